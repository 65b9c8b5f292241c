/*
 * Decides whether to show the rating prompt, counting its calls in ConfigStore. It returns false
 * when the com.android.vending app is missing, when BoolConstants.TRUE_FLAG is off, or when
 * user_already_scored is set. Otherwise it returns true once the stored count reaches the
 * interval, which defaults to 5, and then resets the count to 0.
 */
package com.torteren.batman.app.fc.helper;

import com.torteren.batman.app.BoolConstants;
import com.torteren.batman.app.StringResolver;
import com.torteren.batman.lib.log.AppLog;
import com.torteren.batman.lib.utils.AppUtils;

import config.ConfigStore;

public class FiveStarHelper {
    public static final String LOG_TAG = StringResolver.decryptString("", "");

    public static boolean shouldShowRating() {
        if (!AppUtils.isAppInstalled("com.android.vending")) {
            AppLog.debug(LOG_TAG, StringResolver.decryptString("", ""));
            return false;
        } else if (!BoolConstants.TRUE_FLAG) {
            AppLog.debug(LOG_TAG, StringResolver.decryptString("", ""));
            return false;
        } else if (ConfigStore.getBoolean("user_already_scored", null, false)) {
            AppLog.debug(LOG_TAG, StringResolver.decryptString("", ""));
            return false;
        } else {
            // Every call that reaches this point changes the stored count, so calling this method
            // only to check still moves the counter.
            int showCount = ConfigStore.getInt(0, "five_star_show_count", null);
            // With the default interval of 5, stored counts 0 to 4 each go up by one and return
            // false. The sixth call sees 5, resets the count to 0 and returns true.
            if (showCount >= ConfigStore.getInt(5, "five_star_server_interval_count", null)) {
                AppLog.debug(LOG_TAG, StringResolver.decryptString("", ""));
                ConfigStore.putInt(0, "five_star_show_count", null);
                return true;
            }
            int nextCount = showCount + 1;
            AppLog.debug(LOG_TAG, StringResolver.decryptString("", "") + nextCount);
            ConfigStore.putInt(nextCount, "five_star_show_count", null);
            return false;
        }
    }
}
