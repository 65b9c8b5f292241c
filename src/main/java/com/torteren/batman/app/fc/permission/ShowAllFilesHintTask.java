/*
 * Runnable posted by PermissionRequestActivity 600 ms after opening the all-files settings. It
 * opens PermissionHintActivity with string resource m7 as the message.
 */
package com.torteren.batman.app.fc.permission;

import android.content.Intent;

import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.scan.clean.batman.R;

class ShowAllFilesHintTask implements Runnable {

    public final PermissionRequestActivity activity;

    public ShowAllFilesHintTask(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The text is loaded through the app-wide context from ContextHolder, while the activity
        // is used only to start the hint.
        String mes = ContextHolder.getContext().getString(R.string.m7);

        Intent intent = new Intent(activity, PermissionHintActivity.class);
        intent.putExtra(PermissionHintActivity.messageExtra, mes);
        activity.startActivity(intent);
    }
}
