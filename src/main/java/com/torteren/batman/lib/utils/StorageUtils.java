/*
 * Lists mounted storage roots and sums their free and total bytes. getStoragePaths asks
 * StorageManager through reflection for its volume list, first adding mounted emulated volumes and
 * then mounted non-emulated ones. If none are found it falls back to the primary external storage
 * directory and then to the app's files directory, so it returns at least one path.
 * getAvailableSize and getTotalSize call it afresh on each use and add StatFs figures over every
 * path.
 */
package com.torteren.batman.lib.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.torteren.batman.lib.log.AppLog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class StorageUtils {

    public static ArrayList<String> getStoragePaths() {
        ArrayList<String> pathes = new ArrayList<String>();
        try {
            Object storageManager = ContextHolder.context.getSystemService(Context.STORAGE_SERVICE);
            if (storageManager != null) {
                // Both hidden methods are looked up by name at runtime. Any reflection failure
                // jumps to the catch, which keeps the paths added so far.
                Method getVolumeListMethod = storageManager.getClass().getMethod("getVolumeList");
                Method getVolumeStateMethod = storageManager.getClass().getMethod("getVolumeState", String.class);
                if (getVolumeListMethod != null) {
                    Object[] arrayOfStorageVolumes = (Object[]) getVolumeListMethod.invoke(storageManager);
                    if (arrayOfStorageVolumes != null && arrayOfStorageVolumes.length > 0) {
                        // Both methods are resolved once from the first volume's class and then
                        // invoked on every volume in the array.
                        Method isPrimaryMethod = arrayOfStorageVolumes[0].getClass().getMethod("isEmulated");
                        Method getPathMethod = arrayOfStorageVolumes[0].getClass().getMethod("getPath");
                        // Emulated volumes first, then the removable ones
                        for (Object obj : arrayOfStorageVolumes) {
                            boolean isEmulated = (boolean) isPrimaryMethod.invoke(obj);
                            if (isEmulated) {
                                String path = (String) getPathMethod.invoke(obj);
                                // A volume is kept only if its state equals MEDIA_MOUNTED, so
                                // read-only and unmounted volumes are skipped.
                                if (Environment.MEDIA_MOUNTED.equals(getVolumeStateMethod.invoke(storageManager, path))) {
                                    pathes.add(path);
                                }
                            }
                        }
                        for (Object obj : arrayOfStorageVolumes) {
                            boolean isEmulated = (boolean) isPrimaryMethod.invoke(obj);
                            if (!isEmulated) {
                                String path = (String) getPathMethod.invoke(obj);
                                if (Environment.MEDIA_MOUNTED.equals(getVolumeStateMethod.invoke(storageManager, path))) {
                                    pathes.add(path);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when reflection found no mounted volume or threw before adding one.
        if (pathes.size() < 1) {
            boolean isMounted = false;
            try {
                isMounted = TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isMounted) {
                String defaultStorage = Environment.getExternalStorageDirectory().getPath();
                if (!TextUtils.isEmpty(defaultStorage)) {
                    pathes.add(defaultStorage);
                }
            }
        }

        if (pathes.isEmpty()) {
            // As a last resort the internal files directory is used, and StatFs then measures its
            // filesystem.
            String path = ContextHolder.context.getFilesDir().getAbsolutePath();
            pathes.add(path);
        }

        return pathes;
    }

    public static long getAvailableSize() {
        long size = 0L;
        ArrayList<String> storageVolumes = getStoragePaths();
        if (!storageVolumes.isEmpty()) {
            for (String path : storageVolumes) {
                long since;
                if (!TextUtils.isEmpty(path)) {
                    try {
                        StatFs statFs = new StatFs(path);
                        // Free bytes are available blocks times block size: 1,000,000 blocks of
                        // 4096 bytes gives 4,096,000,000.
                        since = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
                    } catch (Throwable t) {
                        // A path that StatFs rejects is logged and adds 0, so one bad volume does
                        // not stop the sum.
                        AppLog.log(AppLog.Level.ERROR, null, "SDCardUtils", t);
                        since = 0L;
                    }
                } else {
                    since = 0L;
                }
                size += since;
            }
        }
        return size;
    }

    public static long getTotalSize() {
        long size = 0L;
        ArrayList<String> storageVolumes = getStoragePaths();
        if (!storageVolumes.isEmpty()) {
            for (String path : storageVolumes) {
                long since;
                if (!TextUtils.isEmpty(path)) {
                    try {
                        StatFs statFs = new StatFs(path);
                        // Capacity is block size times total block count, whatever the usage, and
                        // a failing path again adds 0 (this time without logging).
                        since = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
                    } catch (Throwable t) {
                        since = 0L;
                    }
                } else {
                    since = 0L;
                }
                size += since;
            }
        }
        return size;
    }
}
