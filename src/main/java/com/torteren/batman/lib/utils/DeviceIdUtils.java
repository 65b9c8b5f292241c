/*
 * Produces a stable device identifier. It returns the value cached in ConfigStore, or on a miss
 * derives one from android_id or from Build fields, MD5-hashes it and stores it for later calls.
 */
package com.torteren.batman.lib.utils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.torteren.batman.lib.log.AppLog;

import config.ConfigStore;

public class DeviceIdUtils {
    public static String getDeviceId() {
        StringBuilder stringBuilder;
        String key = "key_user_mid";
        String namespace = "__global_config__";
        String deviceId = ConfigStore.getString(key, namespace);
        // Only an empty stored value triggers derivation, so a run that ends with an empty hash
        // repeats the work on the next call.
        if (TextUtils.isEmpty(deviceId)) {
            String source = "";
            try {
                // A null context or a failed lookup is swallowed here, leaving source empty so the
                // Build fallback runs.
                source = Settings.Secure.getString(ContextHolder.context.getContentResolver(), "android_id");
            } catch (Throwable ignored) {
            }
            if (TextUtils.isEmpty(source)) {
                // Fallback of 13 digits, each the length of one Build field mod 10; a BRAND of
                // "google" contributes 6.
                stringBuilder = new StringBuilder();
                stringBuilder.append(Build.BOARD.length() % 10);
                stringBuilder.append(Build.BRAND.length() % 10);
                stringBuilder.append(Build.CPU_ABI.length() % 10);
                stringBuilder.append(Build.DEVICE.length() % 10);
                stringBuilder.append(Build.DISPLAY.length() % 10);
                stringBuilder.append(Build.HOST.length() % 10);
                stringBuilder.append(Build.ID.length() % 10);
                stringBuilder.append(Build.MANUFACTURER.length() % 10);
                stringBuilder.append(Build.MODEL.length() % 10);
                stringBuilder.append(Build.PRODUCT.length() % 10);
                stringBuilder.append(Build.TAGS.length() % 10);
                stringBuilder.append(Build.TYPE.length() % 10);
                stringBuilder.append(Build.USER.length() % 10);
                source = stringBuilder.toString();
            }
            // The result of h_2.j replaces source, so the hash below is taken of that result.
            source = android.support.v4.media.h_2.j(source, "02:00:00:00:00:0002:00:00:00:00:00");
            String hashed = "";
            if (!TextUtils.isEmpty(source)) {
                try {
                    hashed = Md5Utils.md5Hex(source.getBytes("UTF-8"));
                } catch (Throwable e) {
                    AppLog.log(AppLog.Level.DEBUG, null, "p", e);
                }
            } else {
                // An empty source is stored as the id as it is, without hashing.
                hashed = source;
            }
            deviceId = hashed;
            ConfigStore.putString(key, deviceId, namespace);
        }
        return deviceId;
    }
}
