/*
 * Formats a millisecond timestamp with a fixed pattern and Locale.CHINA, building a new
 * SimpleDateFormat on each call.
 */
package com.torteren.batman.app.tool;

import com.torteren.batman.app.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtils {
    public static String formatDate(long time) {
        return new SimpleDateFormat(StringDecoder.decryptString("", ""), Locale.CHINA).format(time);
    }
}
