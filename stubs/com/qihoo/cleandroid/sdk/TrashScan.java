/*
 * Part of the stand-in for the cleaning engine (com.qihoo.cleandroid.sdk): the trash scan over the device's
 * shared storage, building one TrashCategory per category id.
 */
package com.qihoo.cleandroid.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.utils.FileWork;
import com.qihoo.cleandroid.sdk.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

final class TrashScan {
    static final long BIG_FILE = 10L * 1024 * 1024;
    private static final int MAX_DEPTH = 16;
    /** Folder names that hold ad caches and logs. */
    private static final Set<String> AD_LOG_DIRS = new HashSet<>(Arrays.asList(
            "ad", "ads", ".ad", ".ads", "adcache", ".adcache", "ad_cache", "splashcache", ".splashcache",
            "log", "logs", ".log", ".logs", "crash", "crashlog", "crashlogs"));
    /** Top folders of the storage that stay even when empty. */
    private static final Set<String> KEEP_DIRS = new HashSet<>(Arrays.asList(
            "Android", Environment.DIRECTORY_ALARMS, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_DOCUMENTS,
            Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC,
            Environment.DIRECTORY_NOTIFICATIONS, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_PODCASTS,
            Environment.DIRECTORY_RINGTONES, "Audiobooks", "Recordings"));

    interface Sink {
        void progress(int done, int total, String path);
    }

    private final Context context;
    private final PackageManager pm;
    private final File root;
    private final Set<String> installed;
    private final BooleanSupplier canceled;
    private final Sink sink;

    private final List<File> apks = new ArrayList<>();
    private final List<File> bigFiles = new ArrayList<>();
    private final List<File> tempFiles = new ArrayList<>();
    private final List<String> emptyDirs = new ArrayList<>();

    TrashScan(Context context, BooleanSupplier canceled, Sink sink) {
        this.context = context;
        this.pm = context.getPackageManager();
        this.root = FileWork.storageRoot();
        this.installed = FileWork.installedPackages(context);
        this.canceled = canceled;
        this.sink = sink;
    }

    /** Builds the asked categories; null when canceled. */
    Map<Integer, TrashCategory> run(int[] ids) {
        Set<Integer> wanted = new HashSet<>();
        for (int id : ids) {
            wanted.add(id);
        }
        if (wanted.contains(34) || wanted.contains(35) || wanted.contains(36)) {
            File[] top = root.listFiles();
            if (top != null) {
                Arrays.sort(top);
                for (int i = 0; i < top.length; i++) {
                    if (canceled.getAsBoolean()) {
                        return null;
                    }
                    sink.progress(i, top.length, top[i].getAbsolutePath());
                    if (top[i].isDirectory()) {
                        String name = top[i].getName();
                        if (!walk(top[i], 1, name.equals("Android")) && !name.equals("Android")) {
                            if (!KEEP_DIRS.contains(name)) {
                                emptyDirs.add(top[i].getAbsolutePath());
                            } else {
                                for (File d : dirs(top[i])) {
                                    emptyDirs.add(d.getAbsolutePath());
                                }
                            }
                        }
                    } else {
                        look(top[i], false);
                    }
                }
            }
        }
        Map<Integer, TrashCategory> out = new LinkedHashMap<>();
        for (int id : ids) {
            if (canceled.getAsBoolean()) {
                return null;
            }
            TrashCategory c = new TrashCategory(id);
            fill(id, c.trashInfoList);
            for (TrashInfo info : c.trashInfoList) {
                c.size += info.size;
                info.isSelected = id != 35;
            }
            c.count = c.trashInfoList.size();
            c.isSelectedAll = id != 35;
            out.put(id, c);
        }
        return out;
    }

    /** Walks a folder; returns whether it holds any file. */
    private boolean walk(File dir, int depth, boolean underAndroid) {
        if (FileWork.isLink(dir) || depth > MAX_DEPTH || canceled.getAsBoolean()) {
            return true;
        }
        if (dir.getName().equals(".thumbnails")) {
            tempFiles.add(dir);
            return true;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return true;
        }
        boolean hasFiles = false;
        List<File> empty = new ArrayList<>();
        for (File c : children) {
            if (c.isDirectory()) {
                if (walk(c, depth + 1, underAndroid)) {
                    hasFiles = true;
                } else {
                    empty.add(c);
                }
            } else {
                hasFiles = true;
                look(c, underAndroid);
            }
        }
        if (hasFiles && !underAndroid) {
            for (File e : empty) {
                emptyDirs.add(e.getAbsolutePath());
            }
        }
        return hasFiles;
    }

    private void look(File f, boolean underAndroid) {
        String name = f.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".apk")) {
            apks.add(f);
        }
        if (f.length() >= BIG_FILE) {
            bigFiles.add(f);
        }
        if (!underAndroid && (name.endsWith(".tmp") || name.endsWith(".temp") || name.endsWith(".log"))) {
            tempFiles.add(f);
        }
    }

    private void fill(int id, List<TrashInfo> list) {
        switch (id) {
            case 32:
                for (File app : dirs(new File(root, "Android/data"))) {
                    if (installed.contains(app.getName())) {
                        add(list, 32, new File(app, "cache"), app.getName());
                    }
                }
                break;
            case 323:
                for (File d : dirs(root)) {
                    if (AD_LOG_DIRS.contains(d.getName().toLowerCase(Locale.ROOT))) {
                        add(list, 323, d, null);
                    }
                }
                for (File app : dirs(new File(root, "Android/data"))) {
                    if (installed.contains(app.getName())) {
                        for (File d : dirs(new File(app, "files"))) {
                            if (AD_LOG_DIRS.contains(d.getName().toLowerCase(Locale.ROOT))) {
                                add(list, 323, d, app.getName());
                            }
                        }
                    }
                }
                break;
            case 33:
                for (String area : new String[]{"data", "media", "obb"}) {
                    for (File app : dirs(new File(root, "Android/" + area))) {
                        if (!installed.contains(app.getName()) && app.getName().contains(".")) {
                            add(list, 33, app, app.getName());
                        }
                    }
                }
                break;
            case 34:
                for (File f : apks) {
                    TrashInfo info = new TrashInfo(34, f.getAbsolutePath(), f.getName(), f.length());
                    try {
                        PackageInfo p = pm.getPackageArchiveInfo(f.getAbsolutePath(), 0);
                        if (p != null) {
                            info.packageName = p.packageName;
                        }
                    } catch (Exception ignored) {
                    }
                    list.add(info);
                }
                break;
            case 35:
                bigFileGroups(list);
                break;
            case 36:
                for (File f : tempFiles) {
                    add(list, 36, f, null);
                }
                if (!emptyDirs.isEmpty()) {
                    TrashInfo info = new TrashInfo(TrashInfo.TYPE_EMPTY_DIRS, "", "", 0);
                    info.bundle.putStringArrayList(TrashInfo.KEY_LIST, new ArrayList<>(emptyDirs));
                    list.add(info);
                }
                break;
            default:
                break;
        }
    }

    /** One group per app (Android/data|media|obb/<package>) or top folder, children = its big files. */
    private void bigFileGroups(List<TrashInfo> list) {
        Map<String, TrashInfo> groups = new LinkedHashMap<>();
        Map<String, ArrayList<TrashInfo>> children = new LinkedHashMap<>();
        String rootPath = root.getAbsolutePath();
        for (File f : bigFiles) {
            String rel = f.getAbsolutePath().substring(rootPath.length() + 1);
            String[] parts = rel.split("/");
            String pkg = null;
            String dir;
            if (parts.length > 3 && parts[0].equals("Android")) {
                pkg = parts[2];
                dir = rootPath + "/Android/" + parts[1] + "/" + pkg;
            } else if (parts.length > 1) {
                dir = rootPath + "/" + parts[0];
            } else {
                dir = rootPath;
            }
            String key = pkg != null ? pkg : dir;
            TrashInfo group = groups.get(key);
            if (group == null) {
                String desc = pkg != null ? SystemUtils.getAppName(pkg, pm) : new File(dir).getName();
                group = new TrashInfo(35, dir, desc, 0);
                group.packageName = pkg;
                groups.put(key, group);
                children.put(key, new ArrayList<>());
            }
            TrashInfo child = new TrashInfo(35, f.getAbsolutePath(), f.getName(), f.length());
            child.packageName = pkg;
            children.get(key).add(child);
            group.size += child.size;
        }
        for (Map.Entry<String, TrashInfo> e : groups.entrySet()) {
            e.getValue().bundle.putParcelableArrayList(TrashInfo.KEY_LIST, children.get(e.getKey()));
            list.add(e.getValue());
        }
    }

    private void add(List<TrashInfo> list, int type, File f, String pkg) {
        long size = FileWork.sizeOf(f);
        if (!f.exists() || (size == 0 && type != 33)) {
            return;
        }
        String desc = pkg != null ? SystemUtils.getAppName(pkg, pm) : f.getName();
        TrashInfo info = new TrashInfo(type, f.getAbsolutePath(), desc, size);
        info.packageName = pkg;
        list.add(info);
    }

    private static List<File> dirs(File parent) {
        List<File> out = new ArrayList<>();
        File[] children = parent.listFiles();
        if (children != null) {
            Arrays.sort(children);
            for (File c : children) {
                if (c.isDirectory() && !FileWork.isLink(c)) {
                    out.add(c);
                }
            }
        }
        return out;
    }
}
