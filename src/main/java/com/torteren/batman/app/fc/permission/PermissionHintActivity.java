/*
 * Shows a full-screen hint whose text comes from the messageExtra string extra. The permission
 * flow opens it shortly after launching a system settings screen. Tapping a view wired to this
 * listener closes it as if back were pressed.
 */
package com.torteren.batman.app.fc.permission;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.activity.DataBindingActivity;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.scan.clean.batman.R;

import databinding.PermissionHintBinding;

public class PermissionHintActivity extends DataBindingActivity<PermissionHintBinding> implements View.OnClickListener {
    public static final String messageExtra = StringDecoder.decryptString("", "");

    @Override
    public final void setupContent(Bundle savedInstanceState) {
        // Wall-clock time minus time since boot gives the boot moment in epoch milliseconds. For
        // example, 1,000,000 − 400,000 = 600,000. That number is logged both as the tag and in the
        // message.
        long now = System.currentTimeMillis();
        long sysTime = SystemClock.elapsedRealtime();
        long result = now - sysTime;
        Log.d(String.valueOf(result),now+" "+sysTime+" "+result);
        setStatusBar(ContextCompat.getColor(ContextHolder.context, R.color.dg), false);

        Intent intent = getIntent();
        String message = intent.getStringExtra(messageExtra);
        // A missing or empty extra becomes an empty string, so the text view is cleared rather
        // than left showing stale text.
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        binding.messageText.setText(message);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.at;
    }

    @Override
    public final int getTitleResId() {
        return 0;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * Every click routed here behaves like the back key, which finishes this hint screen.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }

}
