/*
 * Part of the stand-in for the cleaning engine (com.qihoo.cleandroid.sdk): the similar-photo finder's work.
 * Each photo is decoded small: a 64-bit difference hash (9x8 grey), the mean brightness and the variance of the
 * Laplacian (64x64 grey, low = blurred). Screenshots (by name), blurred and too dark/bright photos are listed
 * flat; of the rest, near-identical photos (hash distance <= NEAR) make SIMPLE groups, edited copies named after
 * their original BEAUTIFY_PHOTO groups, and similar photos taken close together CONTINUOUS_SHOOTING (a burst) or
 * MORE_SHOOTING (one scene, the sharpest and best exposed marked best) groups.
 */
package com.qihoo.cleandroid.sdk.mobilesmart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.sdk.MobileSmart;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar;
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo;
import com.qihoo.cleandroid.sdk.utils.FileWork;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

public final class PhotoSimilar implements IPhotoSimilar {
    public static int NEAR = 4;
    public static int SIMILAR = 12;
    public static int EDITED = 20;
    public static long BURST_MS = 10_000;
    public static long SCENE_MS = 10 * 60_000;
    public static double BLUR_VARIANCE = 40;
    public static int DARK = 35;
    public static int BRIGHT = 225;
    private static final EnumSet<EnumPhotoSimilarType> GROUPED = EnumSet.of(EnumPhotoSimilarType.SIMPLE,
            EnumPhotoSimilarType.CONTINUOUS_SHOOTING, EnumPhotoSimilarType.MORE_SHOOTING,
            EnumPhotoSimilarType.BEAUTIFY_PHOTO);

    private static final class Photo {
        String path;
        long size;
        long taken;
        long hash;
        double sharpness;
        double brightness;
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = FileWork.worker("photo-similar");
    private final List<UiCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Map<EnumPhotoSimilarType, PhotoSimilarCategory> categories = new ConcurrentHashMap<>();
    private final AtomicInteger run = new AtomicInteger();
    private volatile boolean scanning;
    private DorlaTixOption option = new DorlaTixOption();
    private boolean useCache;
    private long cacheExpireTime;
    private long cacheOccurTime;

    public PhotoSimilar(Context context) {
        this.context = context;
    }

    @Override
    public void setOption(DorlaTixOption option) {
        this.option = option;
    }

    @Override
    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    @Override
    public void setCacheExpireTime(long ms) {
        cacheExpireTime = ms;
    }

    @Override
    public void setCacheOccurTime(long ms) {
        cacheOccurTime = ms;
    }

    @Override
    public void registerUiCallback(UiCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void unregisterUiCallback(UiCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void startForceScan() {
        final int id = run.incrementAndGet();
        final Set<EnumPhotoSimilarType> types = option.scanTypes.isEmpty()
                ? EnumSet.allOf(EnumPhotoSimilarType.class) : EnumSet.copyOf(option.scanTypes);
        scanning = true;
        worker.execute(() -> scan(id, types));
    }

    @Override
    public boolean isScanning() {
        return scanning;
    }

    @Override
    public void stop() {
        run.incrementAndGet();
        scanning = false;
    }

    /** Drops the results once no screen listens any more. */
    @Override
    public void destroy() {
        if (callbacks.isEmpty()) {
            stop();
            categories.clear();
        }
    }

    @Override
    public PhotoSimilarCategory getCategory(EnumPhotoSimilarType type) {
        return categories.computeIfAbsent(type, PhotoSimilarCategory::new);
    }

    @Override
    public void selectItem(PhotoSimilarItemInfo item, boolean selected) {
        if (item == null) {
            return;
        }
        item.isSelected = selected;
        getCategory(item.similarType).recount();
        notify(UiCallback::onSelectStateChanged);
    }

    /** Selects or clears the category; for MORE_SHOOTING the best shots are never selected. */
    @Override
    public void selectAll(PhotoSimilarCategory category, boolean selected) {
        if (category == null) {
            return;
        }
        for (PhotoSimilarGroupInfo g : category.mGroupList) {
            for (PhotoSimilarItemInfo item : g.mItemList) {
                item.isSelected = selected && !(item.isBest && category.similarType == EnumPhotoSimilarType.MORE_SHOOTING);
            }
        }
        category.recount();
        notify(UiCallback::onSelectStateChanged);
    }

    @Override
    public void deleteItems(PhotoSimilarCategory category) {
        if (category == null) {
            return;
        }
        final List<PhotoSimilarItemInfo> selected = new ArrayList<>();
        for (PhotoSimilarItemInfo item : category.getSingleList()) {
            if (item.isSelected) {
                selected.add(item);
            }
        }
        worker.execute(() -> {
            final Set<PhotoSimilarItemInfo> deleted = new HashSet<>();
            for (PhotoSimilarItemInfo item : selected) {
                if (MobileSmart.deleteFile(new File(item.imagePath))) {
                    deleted.add(item);
                    FileWork.forgetMedia(context, item.imagePath);
                }
            }
            main.post(() -> {
                for (PhotoSimilarGroupInfo g : category.mGroupList) {
                    g.mItemList.removeAll(deleted);
                    if (g.mItemList.isEmpty() || (g.mItemList.size() < 2 && GROUPED.contains(category.similarType))) {
                        category.mGroupList.remove(g);
                    }
                }
                category.recount();
                boolean ok = deleted.size() == selected.size();
                for (UiCallback cb : callbacks) {
                    cb.onDeleteCompleted(ok);
                }
            });
        });
    }

    private void notify(Consumer<UiCallback> call) {
        for (UiCallback cb : callbacks) {
            call.accept(cb);
        }
    }

    private void post(Consumer<UiCallback> call) {
        main.post(() -> notify(call));
    }

    private void scan(int id, Set<EnumPhotoSimilarType> types) {
        post(UiCallback::onScanStart);
        Map<String, Long> files = FileWork.images(context, "jpg", "jpeg", "png", "webp", "heic", "heif");
        List<Photo> photos = new ArrayList<>();
        int done = 0;
        for (Map.Entry<String, Long> e : files.entrySet()) {
            if (run.get() != id) {
                return;
            }
            Photo p = measure(e.getKey(), e.getValue());
            if (p != null) {
                photos.add(p);
            }
            final int current = ++done;
            post(cb -> cb.onScanProgress(current, files.size(), 0, 0));
        }
        final Map<EnumPhotoSimilarType, PhotoSimilarCategory> found = classify(photos, types);
        main.post(() -> {
            if (run.get() != id) {
                return;
            }
            categories.clear();
            categories.putAll(found);
            scanning = false;
            int groups = 0;
            long size = 0;
            for (PhotoSimilarCategory c : found.values()) {
                for (PhotoSimilarGroupInfo g : c.mGroupList) {
                    groups++;
                    notify(cb -> cb.onScanFoundOneGroup(c.similarType));
                }
                size += c.totalSize;
            }
            final int groupCount = groups;
            final long totalSize = size;
            notify(cb -> cb.onScanProgress(files.size(), files.size(), groupCount, totalSize));
            notify(UiCallback::onScanFinishedAll);
        });
    }

    private static Photo measure(String path, long taken) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = 1;
            while (Math.min(bounds.outWidth, bounds.outHeight) / (o.inSampleSize * 2) >= 64) {
                o.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, o);
            if (bitmap == null) {
                return null;
            }
            Photo p = new Photo();
            p.path = path;
            p.size = new File(path).length();
            p.taken = taken;
            double[] grey = grey(bitmap, 64, 64);
            double sum = 0;
            for (double v : grey) {
                sum += v;
            }
            p.brightness = sum / grey.length;
            double lsum = 0;
            double lsq = 0;
            int n = 0;
            for (int y = 1; y < 63; y++) {
                for (int x = 1; x < 63; x++) {
                    double l = 4 * grey[y * 64 + x] - grey[y * 64 + x - 1] - grey[y * 64 + x + 1]
                            - grey[(y - 1) * 64 + x] - grey[(y + 1) * 64 + x];
                    lsum += l;
                    lsq += l * l;
                    n++;
                }
            }
            p.sharpness = lsq / n - (lsum / n) * (lsum / n);
            double[] small = grey(bitmap, 9, 8);
            for (int y = 0; y < 8; y++) {
                for (int x = 0; x < 8; x++) {
                    p.hash = (p.hash << 1) | (small[y * 9 + x] > small[y * 9 + x + 1] ? 1 : 0);
                }
            }
            bitmap.recycle();
            return p;
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }

    private static double[] grey(Bitmap bitmap, int w, int h) {
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] px = new int[w * h];
        scaled.getPixels(px, 0, w, 0, 0, w, h);
        double[] out = new double[w * h];
        for (int i = 0; i < px.length; i++) {
            out[i] = 0.299 * Color.red(px[i]) + 0.587 * Color.green(px[i]) + 0.114 * Color.blue(px[i]);
        }
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return out;
    }

    private static int distance(Photo a, Photo b) {
        return Long.bitCount(a.hash ^ b.hash);
    }

    private static String baseName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return (dot > 0 ? name.substring(0, dot) : name).toLowerCase(Locale.ROOT);
    }

    private Map<EnumPhotoSimilarType, PhotoSimilarCategory> classify(List<Photo> photos, Set<EnumPhotoSimilarType> types) {
        Map<EnumPhotoSimilarType, PhotoSimilarCategory> out = new ConcurrentHashMap<>();
        for (EnumPhotoSimilarType t : EnumPhotoSimilarType.values()) {
            out.put(t, new PhotoSimilarCategory(t));
        }
        photos.sort((a, b) -> Long.compare(a.taken, b.taken));
        List<Photo> snapshot = new ArrayList<>();
        List<Photo> blur = new ArrayList<>();
        List<Photo> darkBright = new ArrayList<>();
        List<Photo> rest = new ArrayList<>();
        for (Photo p : photos) {
            if (p.path.toLowerCase(Locale.ROOT).contains("screenshot")) {
                snapshot.add(p);
            } else if (p.sharpness < BLUR_VARIANCE) {
                blur.add(p);
            } else if (p.brightness < DARK || p.brightness > BRIGHT) {
                darkBright.add(p);
            } else {
                rest.add(p);
            }
        }
        flat(out, types, EnumPhotoSimilarType.SNAPSHOT, snapshot);
        flat(out, types, EnumPhotoSimilarType.BLUR, blur);
        flat(out, types, EnumPhotoSimilarType.DARK_BRIGHT, darkBright);
        if (types.contains(EnumPhotoSimilarType.SIMPLE)) {
            List<Photo> left = new ArrayList<>(rest);
            while (!left.isEmpty()) {
                Photo first = left.remove(0);
                List<Photo> same = new ArrayList<>(Arrays.asList(first));
                for (int i = left.size() - 1; i >= 0; i--) {
                    if (distance(first, left.get(i)) <= NEAR) {
                        same.add(left.remove(i));
                    }
                }
                if (same.size() > 1) {
                    rest.removeAll(same);
                    group(out, EnumPhotoSimilarType.SIMPLE, same, 0);
                }
            }
        }
        if (types.contains(EnumPhotoSimilarType.BEAUTIFY_PHOTO)) {
            for (Photo original : new ArrayList<>(rest)) {
                if (!rest.contains(original)) {
                    continue;
                }
                String base = baseName(original.path);
                String dir = new File(original.path).getParent();
                List<Photo> copies = new ArrayList<>(Arrays.asList(original));
                for (Photo p : rest) {
                    String name = baseName(p.path);
                    if (p != original && name.length() > base.length() + 1 && name.startsWith(base)
                            && "_- (.".indexOf(name.charAt(base.length())) >= 0
                            && dir.equals(new File(p.path).getParent()) && distance(original, p) <= EDITED) {
                        copies.add(p);
                    }
                }
                if (copies.size() > 1) {
                    rest.removeAll(copies);
                    group(out, EnumPhotoSimilarType.BEAUTIFY_PHOTO, copies, original.taken / 1000);
                }
            }
        }
        List<Photo> run = new ArrayList<>();
        for (Photo p : rest) {
            if (!run.isEmpty() && (p.taken - run.get(run.size() - 1).taken > SCENE_MS || distance(run.get(0), p) > SIMILAR)) {
                shots(out, types, run);
                run = new ArrayList<>();
            }
            run.add(p);
        }
        shots(out, types, run);
        for (PhotoSimilarCategory c : out.values()) {
            c.recount();
        }
        return out;
    }

    private static void shots(Map<EnumPhotoSimilarType, PhotoSimilarCategory> out, Set<EnumPhotoSimilarType> types,
                              List<Photo> run) {
        if (run.size() < 2) {
            return;
        }
        long span = run.get(run.size() - 1).taken - run.get(0).taken;
        EnumPhotoSimilarType type = span <= BURST_MS ? EnumPhotoSimilarType.CONTINUOUS_SHOOTING
                : EnumPhotoSimilarType.MORE_SHOOTING;
        if (types.contains(type)) {
            group(out, type, run, run.get(0).taken / 1000);
        }
    }

    private static void flat(Map<EnumPhotoSimilarType, PhotoSimilarCategory> out, Set<EnumPhotoSimilarType> types,
                             EnumPhotoSimilarType type, List<Photo> photos) {
        if (types.contains(type) && !photos.isEmpty()) {
            group(out, type, photos, 0);
        }
    }

    /** Adds a group: SIMPLE keeps its first photo, CONTINUOUS_SHOOTING its sharpest; MORE_SHOOTING marks the best. */
    private static void group(Map<EnumPhotoSimilarType, PhotoSimilarCategory> out, EnumPhotoSimilarType type,
                              List<Photo> photos, long time) {
        PhotoSimilarGroupInfo g = new PhotoSimilarGroupInfo();
        g.time = time;
        Photo best = photos.get(0);
        for (Photo p : photos) {
            if (score(p) > score(best)) {
                best = p;
            }
        }
        for (Photo p : photos) {
            PhotoSimilarItemInfo item = new PhotoSimilarItemInfo();
            item.imagePath = p.path;
            item.fileSize = p.size;
            item.similarType = type;
            item.isBest = type == EnumPhotoSimilarType.MORE_SHOOTING && p == best;
            item.isSelected = (type == EnumPhotoSimilarType.SIMPLE && p != photos.get(0))
                    || (type == EnumPhotoSimilarType.CONTINUOUS_SHOOTING && p != best);
            g.mItemList.add(item);
        }
        out.get(type).mGroupList.add(g);
    }

    private static double score(Photo p) {
        return p.sharpness * (1 - Math.abs(p.brightness - 128) / 256);
    }
}
