/*
 * Declares an abstract formatter base with two subclasses. Each constructor builds a
 * SimpleDateFormat for millisecond timestamps with a zone offset and keeps no reference to it.
 */
package com.torteren.batman.lib.log;

import java.text.SimpleDateFormat;

public abstract class LogFormatter {

    public static class TimestampFormatter extends LogFormatter {
        public TimestampFormatter() {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
        }
    }

    public static class DetailFormatter extends LogFormatter {
        public DetailFormatter() {
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
        }
    }
}
