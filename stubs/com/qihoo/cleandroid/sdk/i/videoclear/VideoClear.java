/*
 * Part of the stand-in for the cleaning engine (com.qihoo.cleandroid.sdk): the video cleaner's work. Videos come
 * from the MediaStore and a walk of the shared storage, grouped by owning app (Android/data|media/<package>, or
 * the MediaStore owner) else by the folder they sit in.
 */
package com.qihoo.cleandroid.sdk.i.videoclear;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.qihoo.cleandroid.sdk.utils.FileWork;
import com.qihoo.cleandroid.sdk.utils.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public final class VideoClear implements IVideoClear {
    private static final Set<String> EXTENSIONS = new HashSet<>(Arrays.asList(
            "mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v", "flv", "ts", "wmv"));
    private static final ExecutorService WORKER = FileWork.worker("video");

    private final Context context;
    private volatile List<VideoCategory> categories = new ArrayList<>();

    public VideoClear(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void scan(ICallbackVideoScan callback) {
        WORKER.execute(() -> {
            callback.onStart();
            Map<String, String> owners = new HashMap<>();
            Map<String, VideoInfo> found = new LinkedHashMap<>();
            fromMediaStore(found, owners, callback);
            walk(FileWork.storageRoot(), 0, found, callback);
            categories = group(found, owners);
            callback.onFinished(1);
        });
    }

    private void fromMediaStore(Map<String, VideoInfo> found, Map<String, String> owners, ICallbackVideoScan cb) {
        boolean hasOwner = Build.VERSION.SDK_INT >= 29;
        List<String> columns = new ArrayList<>(Arrays.asList(MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION));
        if (hasOwner) {
            columns.add(MediaStore.Video.Media.OWNER_PACKAGE_NAME);
        }
        try (Cursor c = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns.toArray(new String[0]), null, null, null)) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                VideoInfo v = info(new File(path));
                v.duration = c.getLong(2);
                found.put(path, v);
                if (hasOwner && c.getString(3) != null) {
                    owners.put(path, c.getString(3));
                }
                cb.onProgress(found.size(), 0, path);
            }
        } catch (Exception ignored) {
        }
    }

    private void walk(File dir, int depth, Map<String, VideoInfo> found, ICallbackVideoScan cb) {
        File[] children = dir.listFiles();
        if (children == null || depth > 16) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                if (!FileWork.isLink(f)) {
                    walk(f, depth + 1, found, cb);
                }
            } else if (isVideo(f.getName()) && !found.containsKey(f.getAbsolutePath())) {
                found.put(f.getAbsolutePath(), info(f));
                cb.onProgress(found.size(), 1, f.getAbsolutePath());
            }
        }
    }

    private static boolean isVideo(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 && EXTENSIONS.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private static VideoInfo info(File f) {
        VideoInfo v = new VideoInfo();
        v.path = f.getAbsolutePath();
        v.playPath = v.path;
        v.iconPath = v.path;
        v.title = f.getName();
        v.size = f.length();
        return v;
    }

    private List<VideoCategory> group(Map<String, VideoInfo> found, Map<String, String> owners) {
        String root = FileWork.storageRoot().getAbsolutePath() + "/";
        Map<String, VideoCategory> groups = new LinkedHashMap<>();
        for (VideoInfo v : found.values()) {
            String name = null;
            if (v.path.startsWith(root + "Android/")) {
                String[] parts = v.path.substring(root.length()).split("/");
                if (parts.length > 3) {
                    name = SystemUtils.getAppName(parts[2], context.getPackageManager());
                }
            }
            if (name == null && owners.get(v.path) != null) {
                name = SystemUtils.getAppName(owners.get(v.path), context.getPackageManager());
            }
            if (name == null) {
                name = new File(v.path).getParentFile().getName();
            }
            VideoCategory c = groups.get(name);
            if (c == null) {
                c = new VideoCategory();
                c.id = groups.size() + 1;
                c.name = name;
                groups.put(name, c);
            }
            c.videoList.add(v);
            c.totalSize += v.size;
        }
        return new ArrayList<>(groups.values());
    }

    @Override
    public List<VideoCategory> getAppVideoList() {
        return categories;
    }

    @Override
    public void clear(List<VideoInfo> videos, ICallbackVideoClear callback) {
        final List<VideoInfo> list = new ArrayList<>(videos);
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onStart);
        WORKER.execute(() -> {
            for (int i = 0; i < list.size(); i++) {
                VideoInfo v = list.get(i);
                File f = new File(v.path);
                if (f.delete() || !f.exists()) {
                    FileWork.forgetMedia(context, v.path);
                }
                final int done = i + 1;
                main.post(() -> callback.onProgress(done, list.size(), v));
            }
            main.post(() -> {
                for (VideoCategory c : categories) {
                    if (c.videoList.removeAll(list)) {
                        c.totalSize = 0;
                        c.selectedCount = 0;
                        for (VideoInfo v : c.videoList) {
                            c.totalSize += v.size;
                            c.selectedCount += v.isSelected ? 1 : 0;
                        }
                    }
                }
                callback.onFinished(1);
            });
        });
    }
}
