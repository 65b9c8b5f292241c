/* Part of the stand-in for the cleaning engine (com.qihoo.cleandroid.sdk): shared file helpers of the replacement. */
package com.qihoo.cleandroid.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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

    /**
     * The device's photos with the given extensions: MediaStore rows and a walk of the shared storage (leaving out
     * the Android folder and hidden ones), as path -> time taken (ms).
     */
    public static Map<String, Long> images(Context context, String... extensions) {
        Set<String> exts = new HashSet<>(Arrays.asList(extensions));
        Map<String, Long> out = new LinkedHashMap<>();
        try (Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN}, null, null, null)) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && exts.contains(extension(path)) && new File(path).isFile()) {
                    long taken = c.getLong(1);
                    out.put(path, taken > 0 ? taken : new File(path).lastModified());
                }
            }
        } catch (Exception ignored) {
        }
        walkImages(storageRoot(), 0, exts, out);
        return out;
    }

    private static void walkImages(File dir, int depth, Set<String> exts, Map<String, Long> out) {
        File[] children = dir.listFiles();
        if (children == null || depth > 16) {
            return;
        }
        for (File f : children) {
            if (f.getName().startsWith(".") || isLink(f) || (depth == 0 && f.getName().equals("Android"))) {
                continue;
            }
            if (f.isDirectory()) {
                walkImages(f, depth + 1, exts, out);
            } else if (exts.contains(extension(f.getName())) && !out.containsKey(f.getAbsolutePath())) {
                out.put(f.getAbsolutePath(), f.lastModified());
            }
        }
    }

    public static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
