/*
 * Opens the permission hint screen over the uninstall screen, passing a localized message string
 * under the hint activity's message extra key.
 */
package com.torteren.batman.app.fc.uninstallapp;

import android.content.Intent;

import com.torteren.batman.app.fc.permission.PermissionHintActivity;
import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.scan.clean.batman.R;

public final class LaunchActivityRunnable implements Runnable {
    public final UnInstallAppActivity owner;

    public LaunchActivityRunnable(UnInstallAppActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UnInstallAppActivity.Companion companion = UnInstallAppActivity.Companion;
        // Reads the message through the global context holder rather than the activity; the text
        // goes into the intent extra below.
        String string = ContextHolder.getContext().getString(R.string.qu);
        String str = PermissionHintActivity.messageExtra;
        Intent intent = new Intent(owner, PermissionHintActivity.class);
        intent.putExtra(PermissionHintActivity.messageExtra, string);
        owner.startActivity(intent);
    }
}
