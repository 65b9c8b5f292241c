/*
 * Part of the stand-in for the cleaning engine (com.qihoo.cleandroid.sdk): finds duplicate files on the shared
 * storage (or under a given folder): files grouped by size, then by the MD5 of their content. scan() blocks and
 * runs on the calling thread; cancel() stops it from another thread. In each group every file but the newest is
 * selected. Hidden files and folders and the Android folder are left out.
 */
package com.qihoo.cleandroid.sdk.i.repeatfileclear;

import com.qihoo.cleandroid.sdk.utils.FileWork;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RepeatFileScanner {
    private volatile boolean canceled;

    public List<RepeatFileGroup> scan() {
        return scan(FileWork.storageRoot());
    }

    public List<RepeatFileGroup> scan(File root) {
        canceled = false;
        Map<Long, List<File>> bySize = new HashMap<>();
        walk(root, 0, bySize);
        List<RepeatFileGroup> groups = new ArrayList<>();
        for (List<File> same : bySize.values()) {
            if (same.size() < 2) {
                continue;
            }
            Map<String, List<File>> byHash = new LinkedHashMap<>();
            for (File f : same) {
                if (canceled) {
                    return new ArrayList<>();
                }
                String hash = FileWork.digest(f, "MD5");
                if (hash != null) {
                    byHash.computeIfAbsent(hash, k -> new ArrayList<>()).add(f);
                }
            }
            for (List<File> equal : byHash.values()) {
                if (equal.size() > 1) {
                    groups.add(group(equal));
                }
            }
        }
        groups.sort((a, b) -> Long.compare(b.totalSize, a.totalSize));
        return groups;
    }

    public void cancel() {
        canceled = true;
    }

    private void walk(File dir, int depth, Map<Long, List<File>> bySize) {
        File[] children = dir.listFiles();
        if (children == null || depth > 16 || canceled) {
            return;
        }
        for (File f : children) {
            if (f.getName().startsWith(".") || FileWork.isLink(f)) {
                continue;
            }
            if (f.isDirectory()) {
                if (!(depth == 0 && f.getName().equals("Android"))) {
                    walk(f, depth + 1, bySize);
                }
            } else if (f.length() > 0) {
                bySize.computeIfAbsent(f.length(), k -> new ArrayList<>()).add(f);
            }
        }
    }

    private static RepeatFileGroup group(List<File> files) {
        RepeatFileGroup g = new RepeatFileGroup();
        RepeatFileInfo newest = null;
        for (File f : files) {
            RepeatFileInfo info = new RepeatFileInfo();
            info.path = f.getParent();
            info.filename = f.getName();
            info.size = f.length();
            info.modifyTime = f.lastModified();
            info.isSelected = true;
            if (newest == null || info.modifyTime > newest.modifyTime) {
                newest = info;
            }
            g.repeatFileList.add(info);
            g.totalSize += info.size;
        }
        newest.isSelected = false;
        g.totalCount = g.repeatFileList.size();
        return g;
    }
}
