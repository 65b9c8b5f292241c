/*
 * Static helpers: y tags a LogTree logger and returns a fresh, empty builder, and the other
 * methods append or concatenate their arguments into one string.
 */
package android.support.v4.media;

import logger.LogTree;

/** The app's shared helpers: start a tagged log message, join parts into a string. */
public final class h_2 {
    public static StringBuilder y(Object logger, String tag) {
        // Any other logger is left untagged; the builder is returned either way.
        if (logger instanceof LogTree) ((LogTree) logger).tag(tag);
        return new StringBuilder();
    }

    public static String r(StringBuilder sb, Object s, String t) {
        return sb.append(s).append(t).toString();
    }

    public static String C(String a, String b, String c) {
        return a + b + c;
    }

    public static String l(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * The int is written in decimal first, so d(3, "MB") gives "3MB".
     */
    public static String d(int n, String s) {
        return n + s;
    }

    public static String j(String a, String b) {
        return a + b;
    }
}
