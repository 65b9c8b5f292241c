/*
 * Reads memory figures from /proc/meminfo. readMemInfoValue returns the first line starting with a
 * prefix, or "" on any failure. getTotalMemoryMb parses MemTotal from it, and
 * getAvailableMemoryPercent combines the total, MemFree and ActivityManager's availMem into a
 * clamped percentage.
 */
package com.torteren.batman.lib.utils;

import android.app.ActivityManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class MemoryUtils {
    public static String readMemInfoValue(String prefix) {
        if (!TextUtils.isEmpty("/proc/meminfo")) {
            File file = new File("/proc/meminfo");
            if (file.exists()) {
                try {
                    FileReader fileReader = new FileReader(file);
                    BufferedReader bufferedReader = null;
                    try {
                        bufferedReader = new BufferedReader(fileReader);
                        String readLine;
                        // Same scan as FileUtils.readLineStartingWith, but without the storage
                        // access check.
                        do {
                            readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                return "";
                            }
                        } while (!readLine.startsWith(prefix));
                        return readLine;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    } finally {
                        if (bufferedReader != null) {
                            try {
                                bufferedReader.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public static int getTotalMemoryMb() {
        long totalKb = 0;
        try {
            String readMemInfoValue = readMemInfoValue("MemTotal:");
            if (!TextUtils.isEmpty(readMemInfoValue)) {
                // 58 is ':'; for "MemTotal:  3882000 kB" the text between ':' and "kB" trims to
                // 3882000, and 3882000 / 1024 gives 3791 MB. Any parse failure leaves 0.
                totalKb = Long.parseLong(readMemInfoValue.substring(readMemInfoValue.indexOf(58) + 1, readMemInfoValue.indexOf("kB")).trim());
            }
        } catch (Throwable ignored) {
        }
        return (int) (totalKb / 1024);
    }

    /**
     * Percentage of memory in use, clamped to 0..100.
     */
    public static int getAvailableMemoryPercent() {
        long totalMemoryMb = (long) getTotalMemoryMb();
        long freeMemoryMb = 0;
        try {
            String readMemInfoValue = readMemInfoValue("MemFree:");
            if (!TextUtils.isEmpty(readMemInfoValue)) {
                freeMemoryMb = Long.parseLong(readMemInfoValue.substring(readMemInfoValue.indexOf(58) + 1, readMemInfoValue.indexOf("kB")).trim());
            }
        } catch (Throwable ignored) {
        }
        // Converts MemFree from kB to MB, matching the unit of totalMemoryMb.
        freeMemoryMb /= 1024;
        ActivityManager activityManager = (ActivityManager) ContextHolder.context.getSystemService("activity");
        android.app.ActivityManager.MemoryInfo memoryInfo = new android.app.ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // Uses the larger of the two free figures: a total of 4000 MB, MemFree of 500 MB and
        // availMem of 1500 MB give (4000 - 1500) * 100 / 4000 = 62.
        int percent = (int) ((double) ((totalMemoryMb - (int) Math.max(freeMemoryMb, memoryInfo.availMem / 1024 / 1024)) * 100) / totalMemoryMb);
        // A total of 0 makes the double division give -Infinity or NaN; these cast to
        // Integer.MIN_VALUE or 0 and end here as 0.
        return percent < 0 ? 0 : percent >= 100 ? 100 : percent;
    }
}
