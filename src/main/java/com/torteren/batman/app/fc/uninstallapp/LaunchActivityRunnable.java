package com.torteren.batman.app.fc.uninstallapp;

import android.content.Intent;

import com.torteren.batman.app.fc.permission.PermissionActivity;
import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.scan.clean.batman.R;

public final class LaunchActivityRunnable implements Runnable {
    public final UninstallAppActivity owner;

    public LaunchActivityRunnable(UninstallAppActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        UninstallAppActivity.Companion companion = UninstallAppActivity.COMPANION;
        String string = ContextHolder.getContext().getString(R.string.qu);
        String str = PermissionActivity.messageExtra;
        Intent intent = new Intent(owner, PermissionActivity.class);
        intent.putExtra(PermissionActivity.messageExtra, string);
        owner.startActivity(intent);
    }
}
