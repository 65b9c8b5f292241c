/*
 * File helpers built on java.io. canAccessPath gates reads: paths outside external storage pass,
 * and paths inside it need mounted storage and storage permission. readLineStartingWith and
 * readFirstLine return "" rather than null on every failure and close their reader through
 * closeQuietly. moveFile and deleteFile share deleteRecursively, which also clears an existing
 * destination before a rename.
 */
package com.torteren.batman.lib.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.torteren.batman.lib.log.AppLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;

public class FileUtils {

    public static boolean canAccessPath(String path) {
        // An empty path counts as a caller error and throws instead of returning false.
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("File Path is Empty");
        } else if (!path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
            return true;
        } else {
            // Any state other than "mounted", such as read-only or removed, denies access to
            // external paths.
            if (!"mounted".equals(Environment.getExternalStorageState())) {
                return false;
            }
            return PermissionUtils.hasStoragePermission();
        }
    }


    public static void closeQuietly(BufferedReader bufferedReader) {
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static File moveFile(String srcPath, String destPath) {
        // A null or empty source or destination skips all work and returns null.
        if (!(srcPath == null || srcPath.length() == 0 || destPath == null || destPath.length() == 0)) {
            try {
                File file = new File(srcPath);
                File destFile = new File(destPath);
                // getParentFile is null for a bare name, which makes this throw into the catch
                // below, so null is returned.
                if (!destFile.getParentFile().exists()) {
                    destFile.getParentFile().mkdirs();
                }
                if (destFile.exists()) {
                    // Clears whatever sits at the destination, even a whole directory tree, so the
                    // rename does not meet an existing entry.
                    deleteFile(destFile.getAbsolutePath());
                }
                // renameTo reports failure by returning false, not by throwing; a rename across
                // file systems can fail this way, and null is then returned.
                boolean renameTo = file.renameTo(destFile);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("----");
                stringBuilder.append(destFile.getName());
                stringBuilder.append("---");
                stringBuilder.append(file.exists());
                stringBuilder.append("---");
                stringBuilder.append(file.getAbsolutePath());
                stringBuilder.append(" ----");
                stringBuilder.append(destFile.getAbsolutePath());
                stringBuilder.append("----");
                stringBuilder.append(renameTo);
                stringBuilder.append(" ----");
                stringBuilder.append(destFile.exists());
                stringBuilder.append("---");
                stringBuilder.append(destFile.getName().length());
                AppLog.debug("FileUtil", stringBuilder.toString());
                if (renameTo) {
                    destFile.setLastModified(System.currentTimeMillis());
                    return destFile;
                }
            } catch (Exception e) {
                e.printStackTrace();
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("----");
                stringBuilder2.append(e.getMessage());
                stringBuilder2.append("---");
                stringBuilder2.append(e);
                AppLog.debug("FileUtil", stringBuilder2.toString());
            }
        }
        return null;
    }


    public static String readLineStartingWith(String path, String prefix) {
        // An empty path throws IllegalArgumentException from canAccessPath here, before the
        // emptiness check below runs.
        if (!canAccessPath(path)) {
            return "";
        }
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                try {
                    FileReader fileReader = new FileReader(file);
                    BufferedReader bufferedReader = null;
                    try {
                        bufferedReader = new BufferedReader(fileReader);
                        String line;
                        // Scans line by line and returns the whole first line that begins with
                        // prefix; end of file without a match gives "".
                        do {
                            line = bufferedReader.readLine();
                            if (line == null) {
                                return "";
                            }
                        } while (!line.startsWith(prefix));
                        return line;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    } finally {
                        // Runs after the return value is chosen, so the reader is closed on a
                        // match, at end of file and on an exception alike.
                        closeQuietly(bufferedReader);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    public static String readFirstLine(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // Unlike readLineStartingWith, the emptiness check comes first here, so an empty path
            // returns "" instead of throwing.
            if (canAccessPath(file.getAbsolutePath())) {
                if (file.exists()) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        BufferedReader bufferedReader = null;
                        try {
                            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                            String readLine = bufferedReader.readLine();
                            if (readLine != null) {
                                return readLine;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            closeQuietly(bufferedReader);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return "";
    }


    public static void deleteRecursively(File file) {
        // Files are deleted directly; a path that is neither a file nor a directory, such as a
        // missing one, is left alone.
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles is null on an I/O error, so deleting the directory is attempted directly.
            if (listFiles == null || listFiles.length == 0) {
                file.delete();
                return;
            }
            for (File child : listFiles) {
                deleteRecursively(child);
            }
            // Runs after the loop because File.delete fails on a non-empty directory; all delete
            // results are ignored.
            file.delete();
        }
    }

    public static void deleteFile(String path) {
        if (!(path == null || path.length() == 0)) {
            try {
                File file = new File(path);
                if (file.exists()) {
                    deleteRecursively(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
