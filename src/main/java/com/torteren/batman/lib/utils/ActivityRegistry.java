/*
 * Holds process-wide static state: a list of weak activity references that the lifecycle monitor
 * fills and prunes, and the simple name of the last paused activity.
 */
package com.torteren.batman.lib.utils;

import android.app.Activity;

import androidx.media3.common.v0_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityRegistry {
    public static final List<WeakReference<Activity>> activityRefs;
    public static String lastPausedActivity;

    static {
        new ArrayList<>(2);
        lastPausedActivity = "";
        activityRefs = v0_2.s();
    }
}
