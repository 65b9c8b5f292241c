/*
 * Keeps the most recent battery broadcast intent and fans each update out to registered listeners.
 * The first call to getBatteryIntent registers a static receiver with the application context, and
 * that registration returns the current sticky intent. From then on, onReceive stores each new
 * intent and calls every listener in order. getBatteryPercent derives a percentage from two
 * integer extras of that intent, and readBatteryValue reads a double through reflection.
 */
package com.torteren.batman.app.fc.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.log.AppLog;
import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.batman.lib.utils.Converter;

import java.lang.reflect.Method;
import java.util.concurrent.CopyOnWriteArrayList;

public class BatteryStatus {
    public static final IntentFilter batteryFilter = new IntentFilter(StringDecoder.decryptString("", ""));
    public static final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""));
            BatteryStatus.lastBatteryIntent = intent;
            for (Converter<Intent, Void> listener : batteryListeners) {
                listener.apply(intent);
            }
        }
    };
    /**
     * Copy-on-write list, so listeners can be added or removed while onReceive iterates, without a
     * ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList<Converter<Intent, Void>> batteryListeners = new CopyOnWriteArrayList();
    public static Intent lastBatteryIntent;

    public static Intent getBatteryIntent() {
        // Until onReceive has stored an intent, each call registers again; a failed registration
        // falls through and returns the still-null field.
        if (lastBatteryIntent == null) {
            try {
                // Registering returns the current sticky intent; later updates arrive through the receiver.
                return ContextHolder.getContext().registerReceiver(batteryReceiver, batteryFilter);
            } catch (Throwable th) {
            }
        }
        return lastBatteryIntent;
    }

    public static double readBatteryValue() {
        // Read through reflection; 0 when anything fails.
        double d = 0.0;
        try {
            Object newInstance = Class.forName(StringDecoder.decryptString("", "")).getConstructor(new Class[]{Context.class}).newInstance(new Object[]{ContextHolder.getContext()});
            Method method = Class.forName(StringDecoder.decryptString("", "")).getMethod(StringDecoder.decryptString("", ""), new Class[0]);
            d = (Double) method.invoke(newInstance, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    public static int getBatteryPercent() {
        Intent batteryIntent = getBatteryIntent();
        if (batteryIntent != null) {
            int intExtra = batteryIntent.getIntExtra(StringDecoder.decryptString("", ""), 0);
            int intExtra2 = batteryIntent.getIntExtra(StringDecoder.decryptString("", ""), 0);
            if (intExtra > 0) {
                // Integer percentage, truncated: 37 against a divisor of 50 gives 3700 / 50 = 74.
                // A zero or missing divisor extra returns 0 instead of dividing by zero.
                return (intExtra2 * 100) / intExtra;
            }
        }
        return 0;
    }
}
