package com.applovin.mediation.adapters;

import app.analytics.StatisticsReporter;
import com.torteren.batman.app.StringDecoder;

import java.util.concurrent.ThreadLocalRandom;

/** The app's shared helpers: report an event with a value, pick a message number. */
public final class a_2 {
    public static void v(String s1, String s2, StatisticsReporter reporter, String action, Object value) {
        reporter.trackEventWithValue(StringDecoder.decryptString(s1, s2), action, String.valueOf(value));
    }

    /** A number from 0 to bound - 1. */
    public static int d(int bound) {
        return ThreadLocalRandom.current().nextInt(bound);
    }
}
