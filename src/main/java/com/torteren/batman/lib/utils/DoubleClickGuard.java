/*
 * Throttles clicks app-wide through one lazily created shared instance that remembers the time of
 * the last accepted click.
 */
package com.torteren.batman.lib.utils;

import com.torteren.batman.lib.log.AppLog;

public class DoubleClickGuard {
    private static final long DOUBLE_CLICK_TIME = 800;
    public static DoubleClickGuard instance;
    public long lastClickTime = 0;

    public static DoubleClickGuard getInstance() {
        if (instance == null) {
            instance = new DoubleClickGuard();
        }
        return instance;
    }

    public final boolean isNotDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // Rejected clicks leave lastClickTime unchanged: after a click accepted at 0, a click at
        // 500 ms fails and one at 900 ms passes.
        if (currentTimeMillis - this.lastClickTime < DOUBLE_CLICK_TIME) {
            AppLog.debug("DoubleClick", "DoubleClick!");
            return false;
        }
        this.lastClickTime = currentTimeMillis;
        return true;
    }
}
