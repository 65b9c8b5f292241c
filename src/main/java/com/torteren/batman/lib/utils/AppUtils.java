/*
 * Decides whether a feature may run by testing a cloud-control bitmask against the install source,
 * SIM presence, build country and installer package, and checks whether a package is installed.
 * Bit 0 gates SIM with country CN, bit 1 no SIM, bit 2 natural users, bit 3 non-natural users and
 * bit 4 an empty install source. Bit 5 lifts the requirement that the installer be
 * com.android.vending. The two check methods test the same bits in different orders and judge
 * natural users differently.
 */
package com.torteren.batman.lib.utils;

import android.text.TextUtils;

import config.InstallSourceUtils;

import com.torteren.batman.lib.AppBuildConfig;
import com.torteren.batman.lib.log.AppLog;

public class AppUtils {
    /**
     * Any Throwable from the lookup, including NameNotFoundException, counts as not installed.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            ContextHolder.context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }


    /**
     * Returns true only when every applicable condition has its bit set; the first failing check
     * logs text and returns false. With cloudControl 63 (bits 0 to 5) every check passes, while 31
     * also requires the installer to be com.android.vending.
     */
    public static boolean checkAllowed(int cloudControl, String text) {
        // An empty install source is both unknown and natural, so such a user needs bits 4 and 2.
        if (isUnknownSource() && !isBitSet(cloudControl, 4)) {
            AppLog.debug("TAG_AppUtils", "UNKNOWN User，云控关闭，不进行：" + text);
            return false;
        }
        if (isNotNaturalUser() && !isBitSet(cloudControl, 3)) {
            AppLog.debug("TAG_AppUtils", "BUser，云控关闭，不进行：" + text);
            return false;
        }
        if (isNaturalUser() && !isBitSet(cloudControl, 2)) {
            AppLog.debug("TAG_AppUtils", "NUser，云控关闭，不进行：" + text);
            return false;
        }
        if (!SimUtils.hasSim() && !isBitSet(cloudControl, 1)) {
            AppLog.debug("TAG_AppUtils", "没有卡，云控关闭，不进行：" + text);
            return false;
        }
        // Bit 0 matters only with a SIM and a build country of CN, compared case-insensitively.
        if (SimUtils.hasSim() && AppBuildConfig.country.equalsIgnoreCase("CN") && !isBitSet(cloudControl, 0)) {
            AppLog.debug("TAG_AppUtils", "有卡，CN云控关闭，不进行：" + text);
            return false;
        }
        // With bit 5 clear, a null, empty or unreadable installer becomes "unknown" and fails the
        // check.
        if (!isBitSet(cloudControl, 5)) {
            String installerPackageName;
            try {
                installerPackageName = ContextHolder.context.getPackageManager().getInstallerPackageName(ContextHolder.context.getPackageName());
                if (TextUtils.isEmpty(installerPackageName)) {
                    installerPackageName = "unknown";
                }
            } catch (Exception e) {
                installerPackageName = "unknown";
            }
            if (!"com.android.vending".equals(installerPackageName)) {
                AppLog.debug("TAG_AppUtils", "非 gp User，不进行：" + text);
                return false;
            }
        }
        return true;
    }
    /**
     * Applies the same gates but logs under logTag. The natural check here matches only "organic",
     * so an empty install source needs bit 4 but not bit 2.
     */
    public static boolean checkAllowedWithTag(int cloudControl, String logTag, String text) {
        if (isNotNaturalUser() && !isBitSet(cloudControl, 3)) {
            AppLog.debug(logTag, "BUser，云控关闭，不进行：" + text);
            return false;
        }
        String installSource = InstallSourceUtils.getInstallSource();
        AppLog.debug("AppUtils", "isNewNaturalUser: " + installSource);
        if ("organic".equalsIgnoreCase(installSource) && !isBitSet(cloudControl, 2)) {
            AppLog.debug(logTag, "NUser，云控关闭，不进行：" + text);
            return false;
        }
        if (!SimUtils.hasSim() && !isBitSet(cloudControl, 1)) {
            AppLog.debug(logTag, "没有卡，云控关闭，不进行：" + text);
            return false;
        }
        if (SimUtils.hasSim() && AppBuildConfig.country.equalsIgnoreCase("CN") && !isBitSet(cloudControl, 0)) {
            AppLog.debug(logTag, "有卡，CN云控关闭，不进行：" + text);
            return false;
        }
        if (isUnknownSource() && !isBitSet(cloudControl, 4)) {
            AppLog.debug(logTag, "DUser，云控关闭，不进行：" + text);
            return false;
        }
        if (!isBitSet(cloudControl, 5)) {
            String installerPackageName;
            try {
                installerPackageName = ContextHolder.context.getPackageManager().getInstallerPackageName(ContextHolder.context.getPackageName());
                if (TextUtils.isEmpty(installerPackageName)) {
                    installerPackageName = "unknown";
                }
            } catch (Exception e) {
                installerPackageName = "unknown";
            }
            if (!"com.android.vending".equals(installerPackageName)) {
                AppLog.debug(logTag, "非 gp User，不进行：" + text);
                return false;
            }
        }
        return true;
    }
    public static boolean isNaturalUser(){
        String installSource = InstallSourceUtils.getInstallSource();
        AppLog.debug("TAG-OutWindowActivity","isNaturalUser: " + installSource);
        // An empty or null install source counts as natural, as does "organic" in any case.
        return TextUtils.isEmpty(installSource) || installSource.equalsIgnoreCase("organic");
    }
    public static boolean isNotNaturalUser(){
        return !isNaturalUser() ;
    }
    public static boolean isUnknownSource(){
        String installSource = InstallSourceUtils.getInstallSource();
        AppLog.debug("AppUtils", "UnknownSource: " + installSource);
        return TextUtils.isEmpty(installSource);
    }

    /**
     * Tests bit num of the mask passed as bit: isBitSet(4, 2) is true and isBitSet(4, 1) is false.
     */
    public static boolean isBitSet(int bit, int num) {
        return ((bit >> num) & 1) == 1;
    }

}
