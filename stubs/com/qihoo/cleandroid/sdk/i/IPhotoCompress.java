/*
 * Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) photo compressor: finds large JPEG photos not yet
 * compressed, grouped by folder, and re-encodes them for real. The work is in photocompress.PhotoCompress; the
 * callbacks come on the main thread.
 */
package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo;
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo;

import java.util.ArrayList;
import java.util.List;

public interface IPhotoCompress extends IPhotoCompressBase {
    /** The selection: the selected photos not compressed yet and the bytes compressing them should free. */
    class SelectedList {
        public int mSelectedCount;
        /** Estimated. */
        public long mFreedSpaceSizes;
        public List<ImageInfo> mImageList = new ArrayList<>();
        public int mUnCompressedCount;
    }

    void scan(CompressCallback<PhotoCompressImageGroupInfo> callback, boolean useCache);

    List<PhotoCompressImageGroupInfo> getCanCompressGroupList();

    SelectedList getSelectedList();

    void onSelectedChanged(ImageInfo image, PhotoCompressImageGroupInfo group);

    /** All selected: none; else every photo not compressed yet. */
    void onSelectedChanged(PhotoCompressImageGroupInfo group);

    PhotoCompressOption getOption();

    void setOption(PhotoCompressOption option);

    void compress(CompressCallback<ImageInfo> callback, List<ImageInfo> images, boolean deleteOriginal);

    void cancelCompress();

    /** Writes a compressed copy to a temp file: result.data is the image with mCompressPath set. */
    void showCompressedPreview(CompressCallback<ImageInfo> callback, ImageInfo image, int quality);

    void destroy(String from);
}
