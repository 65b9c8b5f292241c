package com.torteren.batman.lib;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torteren.batman.lib.utils.ContextHolder;

import java.util.Locale;

/** Build and region values the reports and the region checks read. */
public final class AppBuildConfig {
    public static String channel = "google";
    public static String flavor = "google";
    public static String lang = Locale.getDefault().getLanguage();
    public static String userCountry = Locale.getDefault().getCountry();
    /** The SIM's country, upper case; the locale's where there is none. */
    public static String country = simCountry();

    private static String simCountry() {
        try {
            TelephonyManager tm = (TelephonyManager) ContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE);
            String iso = tm.getSimCountryIso();
            if (!TextUtils.isEmpty(iso)) return iso.toUpperCase(Locale.US);
        } catch (Exception ignored) {
        }
        return userCountry;
    }
}
