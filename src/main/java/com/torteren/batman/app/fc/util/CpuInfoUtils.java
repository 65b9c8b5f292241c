/*
 * Estimates the highest CPU frequency and the core count from files. getMaxCpuFreq lists the CPU
 * directories matched by CpuDirFilter and reads the first line of a frequency file under each. It
 * takes the largest value through MaxOfListFunction and MaxReducer and divides a non-zero maximum
 * by 1000. When no value is found, it parses the number after the colon in a line of the CPU info
 * file instead. getCpuCoreCount counts the same directories.
 */
package com.torteren.batman.app.fc.util;

import android.text.TextUtils;
import android.util.Pair;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.utils.Converter;
import com.torteren.batman.lib.utils.FileUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CpuInfoUtils {
    public static final String cpuInfoFile;
    /**
     * Appended to each CPU directory's absolute path to name the file holding its frequency.
     */
    public static final String freqFileSuffix;

    static {
        cpuInfoFile = StringDecoder.decryptString("", "");
        freqFileSuffix = StringDecoder.decryptString("", "");
    }

    public static long getMaxCpuFreq() {
        int i;
        Converter maxOfListFunction = new MaxOfListFunction();
        File file = new File(StringDecoder.decryptString("", ""));
        Object apply;
        if (file.exists()) {
            // listFiles returns null on an I/O error or when the path is not a directory; that
            // case and an empty array both reach the fallback below.
            File[] listFiles = file.listFiles(new CpuDirFilter());
            if (listFiles != null) {
                if (listFiles.length >= 1) {
                    List arrayList = new ArrayList();
                    for (File absolutePath : listFiles) {
                        String absolutePath2 = absolutePath.getAbsolutePath();
                        try {
                            // A missing file or a non-integer line is skipped silently, leaving
                            // that core out of the maximum.
                            arrayList.add(new Pair(absolutePath2, Integer.valueOf(Integer.parseInt(FileUtils.readFirstLine(absolutePath2 + freqFileSuffix)))));
                        } catch (Throwable th) {
                        }
                    }
                    apply = maxOfListFunction.apply(arrayList);
                    i = ((Integer) apply).intValue();
                    if (((long) i) != 0) {
                        // Truncating division, e.g. 2208000 becomes 2208.
                        i /= 1000;
                    } else {
                        // No frequency found: take the number after ':' in the matching info line.
                        String readLineStartingWith = FileUtils.readLineStartingWith(cpuInfoFile, StringDecoder.decryptString("", ""));
                        i = 0;
                        if (!TextUtils.isEmpty(readLineStartingWith)) {
                            int indexOf = readLineStartingWith.indexOf(58);
                            if (indexOf >= 0) {
                                // A line ending in ": 1804.8" gives 1804 once the float is
                                // truncated to int, and a line without a colon leaves 0. A
                                // malformed number throws NumberFormatException out of the method.
                                i = (int) Float.parseFloat(readLineStartingWith.substring(indexOf + 1).trim());
                            }
                        }
                    }
                    return (long) i;
                }
            }
            // MaxOfListFunction maps null to 0, so this path always reaches the fallback.
            apply = maxOfListFunction.apply(null);
            i = ((Integer) apply).intValue();
            if (((long) i) != 0) {
                i /= 1000;
            } else {
                String readLineStartingWith2 = FileUtils.readLineStartingWith(cpuInfoFile, StringDecoder.decryptString("", ""));
                i = 0;
                if (!TextUtils.isEmpty(readLineStartingWith2)) {
                    int indexOf2 = readLineStartingWith2.indexOf(58);
                    if (indexOf2 >= 0) {
                        i = (int) Float.parseFloat(readLineStartingWith2.substring(indexOf2 + 1).trim());
                    }
                }
            }
            return (long) i;
        }
        apply = maxOfListFunction.apply(null);
        i = ((Integer) apply).intValue();
        if (((long) i) != 0) {
            i /= 1000;
        } else {
            String readLineStartingWith22 = FileUtils.readLineStartingWith(cpuInfoFile, StringDecoder.decryptString("", ""));
            i = 0;
            if (!TextUtils.isEmpty(readLineStartingWith22)) {
                int indexOf22 = readLineStartingWith22.indexOf(58);
                if (indexOf22 >= 0) {
                    i = (int) Float.parseFloat(readLineStartingWith22.substring(indexOf22 + 1).trim());
                }
            }
        }
        return (long) i;
    }

    public static int getCpuCoreCount() {
        try {
            // Any failure, including a null listFiles result, reports one core; no matching
            // entries gives 0.
            return new File(StringDecoder.decryptString("", "")).listFiles(new CpuDirFilter()).length;
        } catch (Exception e) {
            return 1;
        }
    }

    public static class CpuDirFilter implements FileFilter {
        public CpuDirFilter() {
        }

        @Override
        public final boolean accept(File file) {
            // Matches only the file name against the decoded pattern, not the full path.
            return Pattern.matches(StringDecoder.decryptString("", ""), file.getName());
        }
    }
}
