/*
 * Entry point for app event tracking that sends each event to two places: the report server
 * through StatisticsDispatcher and, for a short list of event types, a FirebaseTracker client. The
 * static fields hold the report URL, app version and channel that NormalStatisticsTask reads when
 * building requests, and the client used here, so they must be set before events are tracked.
 * trackEvent, trackEventWithValue and trackEventWithValues reject empty type or action, mark
 * app_env lifecycle events as daily, and queue a server task. Client events get common device
 * parameters from addCommonParams().
 */
package app.analytics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import analytics.FirebaseTracker;
import com.torteren.batman.lib.log.AppLog;
import com.torteren.batman.lib.utils.ContextHolder;
import com.torteren.batman.lib.utils.DeviceIdUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StatisticsReporter {

    /**
     * Used for every whitelisted event; sendEventToClient() and trackEventWithValues() call it
     * without a null check.
     */
    public static FirebaseTracker client;
    /**
     * An empty URL makes every queued task fail fast and stay queued until it is set.
     */
    public static String reportUrl = "";
    public static int appVersion;
    public static String channel = "";

    /**
     * Volatile so the double-checked locking in getInstance() never hands out a partly built
     * instance.
     */
    public static volatile StatisticsReporter instance = null;

    /**
     * Fills the bundle with region, OS version, app version, device id, brand and model; callers
     * add the event-specific values after it.
     */
    public static void addCommonParams(Bundle params) {
        Context context = ContextHolder.context;
        String countryCode = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without a TelephonyManager the region stays an empty string; any exception while
            // reading it is swallowed with the same result.
            if (telephonyManager != null) {
                // Get the country code
                countryCode = telephonyManager.getSimCountryIso().toUpperCase();

                // An empty SIM country falls back to the default locale's country, also
                // upper-cased.
                if (TextUtils.isEmpty(countryCode)) {
                    // If SIM country is unavailable, fallback to default locale
                    countryCode = Locale.getDefault().getCountry().toUpperCase();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Add parameters to the bundle
        params.putString("region", countryCode);
        params.putString("android_version", Build.VERSION.RELEASE);
        params.putInt("app_version", StatisticsReporter.appVersion);
        params.putString("mid", DeviceIdUtils.getDeviceId());
        params.putString("brand", Build.BRAND);
        params.putString("model", Build.MODEL);
    }

    public static Boolean isWhitelistedEvent(String event) {
        // The list is rebuilt on each call; matching is exact and case-sensitive against five
        // event names.
        List whitelist = new ArrayList();

        whitelist.add("ad_impression");
        whitelist.add("Ad_Impression_Revenue");
        whitelist.add("Total_Ads_Revenue_001");
        whitelist.add("first_open");
        whitelist.add("session_start");

        return whitelist.contains(event);
    }

    public static void sendEventToClient(String type, String action, String value) {
        // Event types outside the whitelist are logged and never reach the client, though the
        // server task is queued by the caller.
        if (!isWhitelistedEvent(type)) {
            AppLog.error("TAG-Statists", "type为 " + type + "");
            return;
        }

        // The client bundle carries the common parameters plus the action and the single value.
        Bundle bundle = new Bundle();
        addCommonParams(bundle);
        bundle.putString("action", action);
        bundle.putString("", value);
        client.logEvent(bundle, type);
    }

    public static StatisticsReporter getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still null.
        if (instance == null) {
            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    instance = new StatisticsReporter();
                }
            }
        }

        return instance;
    }

    /**
     * True only for type app_env with action app_new_install, app_open or update; the result
     * becomes the task's daily flag.
     */
    public static boolean isAppLifecycleEvent(String type, String action) {
        if ("app_env".equals(type) && "app_new_install".equals(action)) {
            return true;
        }

        if ("app_env".equals(type) && "app_open".equals(action)) {
            return true;
        }

        if ("app_env".equals(type) && "update".equals(action)) {
            return true;
        }
        return false;
    }

    public void trackEvent(String type, String action) {
        trackEventWithValue(type, action, "");
    }

    /**
     * Routes to sendStatistics() when value is non-empty, which requires it, and otherwise to
     * sendSimpleStatistics().
     */
    public void trackEventWithValue(String type, String action, String value) {
        boolean isAppLifecycleEvent = isAppLifecycleEvent(type, action);
        AppLog.debug("TAG-Statists", " type: " + type + " , action: " + action + (TextUtils.isEmpty(value) ? "" : "" + value));

        // The check comes after logging, so rejected calls still appear in the debug log.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            AppLog.error("TAG-Statists", "type 或 action 为空，不进行打点");
            return;
        }

        if (!TextUtils.isEmpty(value)) {
            StatisticsDispatcher.getInstance().sendStatistics(type, action, value, isAppLifecycleEvent);
        } else {
            StatisticsDispatcher.getInstance().sendSimpleStatistics(type, action, isAppLifecycleEvent);
        }
        // Runs for every accepted call, including those without a value; the whitelist check
        // happens inside.
        sendEventToClient(type, action, value);
    }

    /* Other names callers use for trackEventWithValues. */
    public void track(String type, String action, String... values) { trackEventWithValues(type, action, values); }

    public void onEvent(String type, String action, String... values) { trackEventWithValues(type, action, values); }

    /**
     * This and the next two aliases take the single-value path, not the varargs one.
     */
    public void onEventValue(String type, String action, String value) { trackEventWithValue(type, action, value); }

    public void logParam(String type, String action, String value) { trackEventWithValue(type, action, value); }

    public void trackPage(String type, String action, String value) { trackEventWithValue(type, action, value); }

    /**
     * Drops empty values first, then chooses by how many remain: none behaves like trackEvent, one
     * like trackEventWithValue, and two or more queue a task holding the whole array.
     */
    public void trackEventWithValues(String type, String action, String... values) {
        boolean isAppLifecycleEvent = isAppLifecycleEvent(type, action);
        List<String> valuesList = new ArrayList<>();
        // Example: values {"", "x", "y"} leave {"x","y"}, so the two-or-more branch runs.
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                valuesList.add(value);
            }
        }
        AppLog.debug("TAG-Statists", " type: " + type + " , action: " + action + "" + valuesList);

        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            AppLog.error("TAG-Statists", "type 或 action 为空，不进行打点");
            return;
        }

        if (valuesList.isEmpty()) {
            // No value remains, so the server task carries only the common parameters.
            StatisticsDispatcher.getInstance().sendSimpleStatistics(type, action, isAppLifecycleEvent);
            // The whitelist check follows queuing, so non-whitelisted types still reach the
            // server.
            if (!isWhitelistedEvent(type)) {
                AppLog.error("TAG-Statists", "type为 " + type + "");
                return;
            }

            Bundle bundle = new Bundle();
            addCommonParams(bundle);
            bundle.putString("action", action);

            // Unlike sendEventToClient(), this bundle gets no value entry.
            client.logEvent(bundle, type);

        } else if (valuesList.size() == 1) {
            // One value is sent the same way as trackEventWithValue() does.
            StatisticsDispatcher.getInstance().sendStatistics(type, action, valuesList.get(0), isAppLifecycleEvent);
            sendEventToClient(type, action, valuesList.get(0));

        } else {
            // The copy to an array keeps the filtered order, which sets the numbering in both the
            // request and the bundle.
            String[] data = valuesList.toArray(new String[valuesList.size()]);
            StatisticsDispatcher dispatcher = StatisticsDispatcher.getInstance();
            // 多个扩展参数时直接把任务加入发送队列
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action) && data != null && data.length > 0) {
                // The joined string is built only for the debug log; the task receives the array
                // itself.
                StringBuilder expand = new StringBuilder();
                for (String value : data) {
                    expand.append(value).append(";");
                }
                AppLog.debug("Statistics", "send type", type + " action :" + action + " expand:"
                        + (expand.length() > 0 ? expand.substring(0, expand.length() - 1) : ""));
                // The task is built here because the dispatcher's send methods take at most one
                // extra string.
                StatisticsTask normalStatisticsTask = new NormalStatisticsTask(action, type, data, isAppLifecycleEvent);
                // Adding to the dispatcher's queue directly still needs scheduleWork() afterwards,
                // or the task waits for another send.
                dispatcher.tasks.add(normalStatisticsTask);
                dispatcher.scheduleWork();
            } else {
                AppLog.error("Statistics", "sendNormalStatistics error!!, type:" + type + " action:" + action);
            }
            // Non-whitelisted types stop here, after the server task has been queued.
            if (!isWhitelistedEvent(type)) {
                AppLog.error("TAG-Statists", "type为 " + type + "");
                return;
            }

            Bundle bundle = new Bundle();
            addCommonParams(bundle);
            bundle.putString("action", action);

            for (int i = 0; i < data.length; i++) {
                // Keys are 1-based strings: {"x","y"} become "1"→x and "2"→y, matching
                // NormalStatisticsTask's numbering.
                bundle.putString(i + 1 + "", data[i]);
            }
            client.logEvent(bundle, type);
        }
    }
}
