/*
 * Reports whether this app may post notifications, whether it is an enabled notification listener
 * and whether it holds storage access, reading state through ContextHolder.
 */
package com.torteren.batman.lib.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.Set;

public class PermissionUtils {
    public static boolean isNotificationEnabled() {
        Context context = ContextHolder.getContext();
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
    /**
     * Any exception while reading the enabled listener set yields false.
     */
    public static boolean isNotificationListenerEnabled() {
        try {
            Set<String> packageNames = NotificationManagerCompat.getEnabledListenerPackages(ContextHolder.context);
            if (packageNames.contains(ContextHolder.context.getPackageName())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static final  String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * From API 30 only all-files access counts and read/write grants are ignored. Below that,
     * every entry in STORAGE_PERMISSIONS must be granted.
     */
    public static boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        String[] permission = STORAGE_PERMISSIONS;
        // Collects the permissions that are not granted, so an empty list means full access.
        ArrayList<String> permissionsNocheck = new ArrayList<String>();
        for (String perm : permission) {
            String packageName = ContextHolder.context.getPackageName();
            if (!(ContextHolder.context.getPackageManager().checkPermission(perm, packageName) == PackageManager.PERMISSION_GRANTED)) {
                permissionsNocheck.add(perm);
            }
        }
        return permissionsNocheck.size()==0;
    }
}
