package androidx.media3.common;

import android.app.Activity;

import app.analytics.StatisticsReporter;
import com.torteren.batman.app.StringDecoder;
import logger.LogTree;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The app's shared helpers: report an event, start a tagged log message, join parts. */
public final class v0_2 {
    public static void B(String s1, String s2, StatisticsReporter reporter, String action) {
        reporter.trackEvent(StringDecoder.decryptString(s1, s2), action);
    }

    /** Tags the logger with the decoded tag and gives a builder for the message. */
    public static StringBuilder q(String s1, String s2, Object logger) {
        if (logger instanceof LogTree) ((LogTree) logger).tag(StringDecoder.decryptString(s1, s2));
        return new StringBuilder();
    }

    public static String j(String a, long n, String b) {
        return a + n + b;
    }

    public static ArrayList<WeakReference<Activity>> s() {
        return new ArrayList<>();
    }
}
