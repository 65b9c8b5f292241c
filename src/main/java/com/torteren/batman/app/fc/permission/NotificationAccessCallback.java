/*
 * Handles the result of the notification listener poller. On success it brings the waiting
 * PermissionRequestActivity back to the front and finishes it with a positive result; a timeout
 * does nothing.
 */
package com.torteren.batman.app.fc.permission;

import android.content.Intent;

class NotificationAccessCallback implements PermissionCallback {

    public final PermissionRequestActivity activity;

    public NotificationAccessCallback(PermissionRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success() {
        final Intent intent = new Intent();
        intent.setClass(activity, PermissionRequestActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings the existing request activity instance back rather than
        // starting a new one. It also removes whatever sits above it in its task, such as the hint
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(intent);
        activity.finishWithResult(true);
    }

    @Override
    public final void onTimeout() {

    }

}
