/*
 * Reads CPU facts from Linux sysfs and procfs. getMaxCpuFreq collects each core's cpuinfo_max_freq
 * through FileUtils.readFirstLine and reduces them with MaxOfListFunction. When that gives 0, it
 * falls back to the BogoMIPS line of /proc/cpuinfo.
 */
package com.torteren.batman.lib.utils;

import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class CpuUtils {
    public static class CpuDirFilter implements FileFilter {
        public final boolean accept(File file) {
            // Matches "cpu" plus exactly one digit, such as cpu0, so siblings like cpufreq or
            // cpuidle are skipped.
            return Pattern.matches("cpu[0-9]", file.getName());
        }
    }

    /**
     * Highest cpuinfo_max_freq divided by 1000; falls back to the BogoMIPS value of /proc/cpuinfo.
     */
    public static long getMaxCpuFreq() {
        long result = 0;
        File file = new File("/sys/devices/system/cpu");
        MaxOfListFunction maxOfListFunction = new MaxOfListFunction();
        Integer num = 0;
        if (file.exists()) {
            File[] listFiles = file.listFiles(new CpuDirFilter());
            if (listFiles == null || listFiles.length < 1) {
                num = maxOfListFunction.apply(null);
            } else {
                ArrayList arrayList = new ArrayList();
                for (File cpuDir : listFiles) {
                    String absolutePath = cpuDir.getAbsolutePath();
                    try {
                        // A missing or non-integer frequency file makes parseInt throw, so that
                        // core is simply left out of the list.
                        arrayList.add(new Pair(absolutePath, Integer.valueOf(Integer.parseInt(FileUtils.readFirstLine(absolutePath + "/cpufreq/cpuinfo_max_freq")))));
                    } catch (Throwable ignored) {
                    }
                }
                num = maxOfListFunction.apply(arrayList);
            }
        } else {
            num = maxOfListFunction.apply(null);
        }
        long intValue = (long) num.intValue();
        if (intValue != 0) {
            // The sysfs value is in kHz, so 1800000 becomes 1800.
            return intValue / 1000;
        }
        String readLineStartingWith = FileUtils.readLineStartingWith("/proc/cpuinfo", "BogoMIPS");
        if (!TextUtils.isEmpty(readLineStartingWith)) {
            // 58 is ':'; for "BogoMIPS : 38.40" the text after it parses to 38.4, which is
            // truncated to 38.
            int indexOf = readLineStartingWith.indexOf(58);
            if (indexOf >= 0) {
                result = (long) ((int) Float.parseFloat(readLineStartingWith.substring(indexOf + 1).trim()));
            }
        }
        return result;
    }

    public static int getCpuCount() {
        try {
            return new File("/sys/devices/system/cpu/").listFiles(new CpuDirFilter()).length;
        } catch (Exception e) {
            // listFiles returns null for a missing directory, so .length throws and 1 is returned;
            // an existing directory with no matches gives 0 instead.
            return 1;
        }
    }
}
