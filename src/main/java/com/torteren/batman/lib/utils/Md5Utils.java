/*
 * Hashes bytes with MD5 into a lowercase hex string; on any failure, null input included, it logs
 * and returns "".
 */
package com.torteren.batman.lib.utils;

import com.torteren.batman.lib.log.AppLog;

import java.security.MessageDigest;

public class Md5Utils {
    public static final int DEFAULT_VALUE = 0;

    public static String md5Hex(byte[] data) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(data);
            byte[] digest = instance.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digest) {
                // b & 255 turns the signed byte into 0..255, so -1 gives "ff"; single digits such
                // as "a" are padded to "0a", giving 32 characters in all.
                String toHexString = Integer.toHexString(b & 255);
                if (toHexString.length() == 1) {
                    stringBuilder.append("0");
                    stringBuilder.append(toHexString);
                } else {
                    stringBuilder.append(toHexString);
                }
            }
            return stringBuilder.toString();
        } catch (Throwable e) {
            AppLog.log(AppLog.Level.DEBUG, null, "p", e);
            return "";
        }
    }

    public interface Marker {
    }
}
