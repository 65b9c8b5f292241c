/*
 * Finds the current process name from the first line of /proc/self/cmdline. When the file is
 * missing, empty or unreadable, it falls back to the process name declared in the application
 * info.
 */
package com.torteren.batman.lib.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessUtils {
    public static boolean initialized;
    public static String getCurrentProcessName(Context context) {
        File file = new File("/proc/self/cmdline");
        if (file.exists() && !file.isDirectory()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                String line = reader.readLine();
                if (!TextUtils.isEmpty(line)) {
                    // trim also removes the NUL bytes that pad the name, since it strips every
                    // character up to U+0020.
                    return line.trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The close runs in finally, so the reader is also closed after the early return.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return context.getApplicationInfo().processName;
    }
}
