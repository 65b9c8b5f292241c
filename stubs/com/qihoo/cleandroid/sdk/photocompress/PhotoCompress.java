/*
 * Part of the stand-in for the cleaning engine (com.qihoo.cleandroid.sdk): the photo compressor's work. JPEG
 * photos of at least MIN_SIZE not compressed before (their paths are kept in the "photo_compress" preferences)
 * are grouped by folder; compressing re-encodes them with Bitmap.compress at QUALITY, keeps the EXIF tags and
 * either writes over the original or keeps the original and writes name_compressed.jpg beside it.
 */
package com.qihoo.cleandroid.sdk.photocompress;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.sdk.i.IPhotoCompress;
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo;
import com.qihoo.cleandroid.sdk.utils.FileWork;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public final class PhotoCompress implements IPhotoCompress {
    public static long MIN_SIZE = 200 * 1024;
    public static int QUALITY = 70;
    private static final String PREFS = "photo_compress";
    private static final String KEY_DONE = "done";
    private static final String[] EXIF_TAGS = {
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_ORIENTATION,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_GPS_LATITUDE,
            ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_ALTITUDE_REF, ExifInterface.TAG_FOCAL_LENGTH,
            ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_FLASH,
            ExifInterface.TAG_WHITE_BALANCE};

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = FileWork.worker("photo-compress");
    private final AtomicInteger scanRun = new AtomicInteger();
    private final AtomicInteger compressRun = new AtomicInteger();
    private final Map<String, Long> estimates = new ConcurrentHashMap<>();
    private volatile List<PhotoCompressImageGroupInfo> groups = new ArrayList<>();
    private PhotoCompressOption option = new PhotoCompressOption();

    public PhotoCompress(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private synchronized void markDone(String... paths) {
        Set<String> done = new HashSet<>(prefs().getStringSet(KEY_DONE, new HashSet<>()));
        for (String p : paths) {
            done.add(p);
        }
        prefs().edit().putStringSet(KEY_DONE, done).apply();
    }

    @Override
    public void scan(CompressCallback<PhotoCompressImageGroupInfo> callback, boolean useCache) {
        final int run = scanRun.incrementAndGet();
        worker.execute(() -> {
            Set<String> done = prefs().getStringSet(KEY_DONE, new HashSet<>());
            Map<String, Long> files = FileWork.images(context, "jpg", "jpeg");
            Map<String, PhotoCompressImageGroupInfo> byFolder = new LinkedHashMap<>();
            int i = 0;
            for (String path : files.keySet()) {
                if (scanRun.get() != run) {
                    return;
                }
                File f = new File(path);
                if (f.length() >= MIN_SIZE && !done.contains(path)) {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, o);
                    if (o.outWidth > 0 && o.outHeight > 0) {
                        long pixels = (long) o.outWidth * o.outHeight;
                        estimates.put(path, Math.max(0, f.length() - pixels / 5));
                        ImageInfo image = new ImageInfo(path, f.length());
                        image.isSelected = true;
                        String folder = f.getParentFile().getName();
                        byFolder.computeIfAbsent(folder, PhotoCompressImageGroupInfo::new).mImageList.add(image);
                    }
                }
                final int progress = ++i * 100 / files.size();
                main.post(() -> callback.onProgress(progress, new ProgressResultInfo()));
            }
            final List<PhotoCompressImageGroupInfo> found = new ArrayList<>(byFolder.values());
            main.post(() -> {
                if (scanRun.get() != run) {
                    return;
                }
                groups = found;
                CompleteResultInfo<PhotoCompressImageGroupInfo> result = new CompleteResultInfo<>();
                result.mList = found;
                callback.onComplete(result);
            });
        });
    }

    @Override
    public List<PhotoCompressImageGroupInfo> getCanCompressGroupList() {
        return groups;
    }

    @Override
    public SelectedList getSelectedList() {
        SelectedList s = new SelectedList();
        for (PhotoCompressImageGroupInfo g : groups) {
            for (ImageInfo image : g.mImageList) {
                if (image.isCompressed) {
                    continue;
                }
                s.mUnCompressedCount++;
                if (image.isSelected) {
                    s.mImageList.add(image);
                    s.mSelectedCount++;
                    Long estimate = estimates.get(image.mPath);
                    s.mFreedSpaceSizes += estimate != null ? estimate : image.mSize / 2;
                }
            }
        }
        return s;
    }

    @Override
    public void onSelectedChanged(ImageInfo image, PhotoCompressImageGroupInfo group) {
        if (image != null && !image.isCompressed) {
            image.isSelected = !image.isSelected;
        }
    }

    @Override
    public void onSelectedChanged(PhotoCompressImageGroupInfo group) {
        if (group == null) {
            return;
        }
        boolean all = true;
        for (ImageInfo image : group.mImageList) {
            all &= image.isSelected || image.isCompressed;
        }
        for (ImageInfo image : group.mImageList) {
            if (!image.isCompressed) {
                image.isSelected = !all;
            }
        }
    }

    @Override
    public PhotoCompressOption getOption() {
        return option;
    }

    @Override
    public void setOption(PhotoCompressOption option) {
        this.option = option;
    }

    @Override
    public void compress(CompressCallback<ImageInfo> callback, List<ImageInfo> images, boolean deleteOriginal) {
        final int run = compressRun.incrementAndGet();
        final List<ImageInfo> list = new ArrayList<>(images);
        worker.execute(() -> {
            List<ImageInfo> processed = new ArrayList<>();
            long saved = 0;
            Exception error = null;
            for (int i = 0; i < list.size(); i++) {
                if (compressRun.get() != run) {
                    return;
                }
                ImageInfo image = list.get(i);
                try {
                    saved += compressOne(image, deleteOriginal);
                    processed.add(image);
                } catch (Exception | OutOfMemoryError e) {
                    error = e instanceof Exception ? (Exception) e : new IOException(e);
                }
                ProgressResultInfo info = new ProgressResultInfo();
                info.mDone = i + 1;
                info.mTotal = list.size();
                final int progress = (i + 1) * 100 / list.size();
                main.post(() -> callback.onProgress(progress, info));
            }
            final long savedBytes = saved;
            final Exception failure = error;
            main.post(() -> {
                if (compressRun.get() != run) {
                    return;
                }
                if (processed.isEmpty() && failure != null) {
                    callback.onError(failure, 1);
                    return;
                }
                CompleteResultInfo<ImageInfo> result = new CompleteResultInfo<>();
                result.mList = processed;
                result.mSavedSize = savedBytes;
                callback.onComplete(result);
            });
        });
    }

    /** Compresses one photo; returns the bytes freed. */
    private long compressOne(ImageInfo image, boolean deleteOriginal) throws IOException {
        File original = new File(image.mPath);
        long before = original.length();
        File temp = new File(original.getParentFile(), "." + original.getName() + ".tmp");
        encode(original, temp, QUALITY, 1);
        long after = temp.length();
        long saved = 0;
        if (after >= before) {
            temp.delete();
            markDone(image.mPath);
        } else {
            copyExif(original, temp);
            File target = original;
            if (!deleteOriginal) {
                String name = original.getName();
                int dot = name.lastIndexOf('.');
                target = new File(original.getParentFile(), name.substring(0, dot) + "_compressed" + name.substring(dot));
            }
            if (!temp.renameTo(target)) {
                temp.delete();
                throw new IOException("can't write " + target);
            }
            if (deleteOriginal) {
                saved = before - after;
                image.mSize = after;
            }
            image.mCompressPath = target.getAbsolutePath();
            markDone(image.mPath, target.getAbsolutePath());
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        }
        image.isCompressed = true;
        image.isSelected = false;
        return saved;
    }

    private static void encode(File from, File to, int quality, int sample) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(from.getAbsolutePath(), o);
        if (bitmap == null) {
            throw new IOException("can't decode " + from);
        }
        try (OutputStream out = new FileOutputStream(to)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("can't encode " + from);
            }
        } finally {
            bitmap.recycle();
        }
    }

    private static void copyExif(File from, File to) {
        try {
            ExifInterface src = new ExifInterface(from.getAbsolutePath());
            ExifInterface dst = new ExifInterface(to.getAbsolutePath());
            for (String tag : EXIF_TAGS) {
                String value = src.getAttribute(tag);
                if (value != null) {
                    dst.setAttribute(tag, value);
                }
            }
            dst.saveAttributes();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void cancelCompress() {
        compressRun.incrementAndGet();
    }

    @Override
    public void showCompressedPreview(CompressCallback<ImageInfo> callback, ImageInfo image, int quality) {
        worker.execute(() -> {
            try {
                File dir = new File(context.getCacheDir(), "compress_preview");
                dir.mkdirs();
                File out = new File(dir, Integer.toHexString(image.mPath.hashCode()) + ".jpg");
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(image.mPath, o);
                int sample = 1;
                while (Math.max(o.outWidth, o.outHeight) / sample > 2048) {
                    sample *= 2;
                }
                encode(new File(image.mPath), out, quality > 0 && quality <= 100 ? quality : QUALITY, sample);
                image.mCompressPath = out.getAbsolutePath();
                CompleteResultInfo<ImageInfo> result = new CompleteResultInfo<>();
                result.data = image;
                result.mList.add(image);
                main.post(() -> callback.onComplete(result));
            } catch (Exception | OutOfMemoryError e) {
                Exception error = e instanceof Exception ? (Exception) e : new IOException(e);
                main.post(() -> callback.onError(error, 1));
            }
        });
    }

    @Override
    public void destroy(String from) {
        scanRun.incrementAndGet();
        compressRun.incrementAndGet();
    }
}
