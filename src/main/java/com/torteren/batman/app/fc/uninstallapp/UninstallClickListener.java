package com.torteren.batman.app.fc.uninstallapp;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.StatisticsReporter;
import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.app.dialog.BaseDialog;
import com.torteren.batman.app.dialog.CommonDialog;
import com.torteren.batman.lib.utils.ThreadUtils;

import java.util.List;

public final class UninstallClickListener implements View.OnClickListener {
    public final CommonDialog dialog;
    public final UninstallAppActivity owner;
    public final Object payload;
    public final int index;

    public UninstallClickListener(CommonDialog dialog, UninstallAppActivity owner, Object payload, int index) {
        this.index = index;
        this.dialog = dialog;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int current = index;
        UninstallAppActivity owner = this.owner;
        BaseDialog dialog = this.dialog;
        Object payload = this.payload;
        switch (current) {
            case 0:
                List list = (List) payload;
                dialog.dismissAllowingStateLoss();
                StatisticsReporter instance = StatisticsReporter.getInstance();
                String arg0 = StringDecoder.decryptString("", "");
                String arg1 = StringDecoder.decryptString("", "");
                String arg2 = StringDecoder.decryptString("", "");
                StatisticsReporter.getInstance().trackEventWithValue(arg0, arg1, arg2);
                kotlinx.coroutines.k_2.b(LifecycleOwnerKt.getLifecycleScope(owner), null, null,
                        new DeleteItemsCoroutine(list, owner, null), 3);
                return;
            default:
                k9.l_2 callback = (k9.l_2) payload;
                UninstallAppActivity.Companion companion = UninstallAppActivity.COMPANION;
                dialog.dismissAllowingStateLoss();
                owner.restored = true;
                kotlinx.coroutines.k_2.b(LifecycleOwnerKt.getLifecycleScope(owner), null, null,
                        new PermissionRequestJob(callback, owner, null), 3);
                ThreadUtils.runOnUiThreadDelayed(new LaunchActivityRunnable(owner), 600L);
                instance = StatisticsReporter.getInstance();
                arg0 = StringDecoder.decryptString("", "");
                arg1 = StringDecoder.decryptString("", "");
                arg2 = StringDecoder.decryptString("", "");
                StatisticsReporter.getInstance().trackEventWithValue(arg0, arg1, arg2);
        }
    }
}
