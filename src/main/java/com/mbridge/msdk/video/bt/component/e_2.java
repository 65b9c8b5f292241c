package com.mbridge.msdk.video.bt.component;

import com.torteren.batman.app.StringDecoder;

import java.util.HashMap;

import timber.log.Timber;

/** The app's merged static helpers: layout-key table, binding tag message, logger tag, clock text. */
public final class e_2 {

    private e_2() {
    }

    /** Registers layoutId under key and returns the next key. */
    public static String a(int layoutId, HashMap<String, Integer> map, String key, String s1, String s2) {
        map.put(key, layoutId);
        return StringDecoder.decryptString(s1, s2);
    }

    /** The message for a layout root whose tag does not match. */
    public static String e(String s1, String s2, StringBuilder sb, Object tag) {
        sb.append(StringDecoder.decryptString(s1, s2));
        sb.append(tag);
        return sb.toString();
    }

    /** Tags the next log line and returns its message. */
    public static String f(String s1, String s2, Object logger, String s3, String s4) {
        Timber.tag(StringDecoder.decryptString(s1, s2));
        return StringDecoder.decryptString(s3, s4);
    }

    public static StringBuilder g(long a, char c, long b) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(c);
        sb.append(b);
        return sb;
    }

    public static void h(String s1, String s2, String s3, String s4, int n) {
    }
}
