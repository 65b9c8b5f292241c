/*
 * Reads an Android system property by reflecting into the hidden android.os.SystemProperties.get
 * method. When the lookup fails or yields an empty value, it returns fourthKey instead.
 */
package com.torteren.batman.app.fc.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.torteren.batman.app.StringDecoder;

import androidx.annotation.NonNull;

public class SystemPropertyUtils {
    public static final String firstKey = StringDecoder.decryptString("", "");
    public static final String secondKey = StringDecoder.decryptString("", "");
    public static final String thirdKey = StringDecoder.decryptString("", "");
    public static final String fourthKey = StringDecoder.decryptString("", "");
    public static final String fifthKey = StringDecoder.decryptString("", "");
    public static final String sixthKey = StringDecoder.decryptString("", "");

    @SuppressLint({"PrivateApi"})
    @NonNull
    public static String getSystemProperty(String key) {
        String property;
        try {
            property = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, key);
        } catch (ReflectiveOperationException e) {
            // A reflection failure is treated like an absent property and handled by the fallback
            // below.
            property = null;
        }
        if (TextUtils.isEmpty(property)) {
            // The fallback is a fixed constant, so the result cannot tell a missing property from
            // one set to that value.
            property = fourthKey;
        }
        return property;
    }
}
