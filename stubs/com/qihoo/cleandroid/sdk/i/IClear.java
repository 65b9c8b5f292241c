/* Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) trash scan and clear callbacks. */
package com.qihoo.cleandroid.sdk.i;

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

public interface IClear {
    interface ICallbackScan {
        void onStart();

        /** done / total steps of the scan and the folder being looked at. */
        void onProgressUpdate(int done, int total, String path);

        /** a category is done: total size found so far, size of this category. */
        void onSingleTaskEnd(int category, long totalSize, long categorySize);

        void onFoundJunk(int category, long categorySize, long totalSize, TrashInfo info);

        void onFoundJunk(long categorySize, long totalSize, TrashInfo info);

        /** true when the scan was canceled. */
        void onAllTaskEnd(boolean canceled);
    }

    interface ICallbackClear {
        void onStart();

        void onProgressUpdate(int done, int total, TrashInfo info);

        /** true when the clear was canceled. */
        void onFinish(boolean canceled);
    }
}
