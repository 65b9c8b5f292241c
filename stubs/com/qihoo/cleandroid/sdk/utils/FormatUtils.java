/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) size formatting. */
package com.qihoo.cleandroid.sdk.utils;

import java.util.Locale;

public final class FormatUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** e.g. "12.3 MB". */
    public static String formatTrashSize(long size) {
        String[] parts = getFormatSizeSource(size);
        return parts[0] + " " + parts[1];
    }

    /** {number, unit}, e.g. {"12.3", "MB"}. */
    public static String[] getFormatSizeSource(long size) {
        double value = Math.max(size, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String number = unit == 0 ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
        return new String[]{number, UNITS[unit]};
    }
}
