/*
 * Reports whether a SIM is present. States 0 (unknown) and 1 (absent), a missing TelephonyManager
 * or any exception give false; every other state, locked ones included, gives true.
 */
package com.torteren.batman.lib.utils;

import android.telephony.TelephonyManager;

public class SimUtils {
    public static boolean hasSim() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) ContextHolder.context.getSystemService("phone");
            int simState = telephonyManager != null ? telephonyManager.getSimState() : 1;
            if (simState != 0) {
                if (simState != 1) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
