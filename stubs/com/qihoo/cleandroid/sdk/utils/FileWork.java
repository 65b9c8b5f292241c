/* Part of the stand-in for the cleaning engine (com.qihoo.cleandroid.sdk): shared file helpers of the replacement. */
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FileWork {
    /** One background thread (daemon) that runs the tasks in turn. */
    public static ExecutorService worker(String name) {
        return Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        });
    }

    public static File storageRoot() {
        return Environment.getExternalStorageDirectory();
    }

    public static boolean isLink(File f) {
        return Files.isSymbolicLink(f.toPath());
    }

    public static long sizeOf(File f) {
        if (f == null || isLink(f)) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long sum = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                sum += sizeOf(c);
            }
        }
        return sum;
    }

    /** Deletes a file or a folder with all it holds; true when it is gone. */
    public static boolean deleteTree(File f) {
        if (f == null || !f.exists()) {
            return true;
        }
        if (f.isDirectory() && !isLink(f)) {
            File[] children = f.listFiles();
            if (children != null) {
                for (File c : children) {
                    deleteTree(c);
                }
            }
        }
        return f.delete();
    }

    /** Deletes a folder only as far as it holds no files; true when it is gone. */
    public static boolean deleteEmptyTree(File dir) {
        if (!dir.isDirectory() || isLink(dir)) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteEmptyTree(c);
            }
        }
        String[] left = dir.list();
        return left != null && left.length == 0 && dir.delete();
    }

    /** Drops the MediaStore rows of a deleted file. */
    public static void forgetMedia(Context context, String path) {
        try {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (Exception ignored) {
        }
    }

    public static Set<String> installedPackages(Context context) {
        Set<String> set = new HashSet<>();
        List<ApplicationInfo> apps = context.getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo a : apps) {
            set.add(a.packageName);
        }
        set.add(context.getPackageName());
        return set;
    }

    /** Hex digest (e.g. "MD5", "SHA-256") of a file's content, null when it can't be read. */
    public static String digest(File f, String algorithm) {
        try (InputStream in = new FileInputStream(f)) {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
