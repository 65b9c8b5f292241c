/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) photo-compressor callback and option types. */
package com.qihoo.cleandroid.sdk.i;

import java.util.ArrayList;
import java.util.List;

public interface IPhotoCompressBase {
    interface CompressCallback<T> {
        /** 0..100. */
        void onProgress(int progress, ProgressResultInfo info);

        void onComplete(CompleteResultInfo<T> result);

        void onError(Exception e, int errorCode);
    }

    class CompleteResultInfo<T> {
        public List<T> mList = new ArrayList<>();
        public T data;
        /** Bytes freed on the storage. */
        public long mSavedSize;
    }

    class ProgressResultInfo {
        public int mDone;
        public int mTotal;
    }

    class PhotoCompressOption {
        /** Write the compressed photo over the original. */
        public boolean mDeleteOriginal = true;
    }
}
