/*
 * Shares one scan-and-clear engine from BaseClearHelper across callers by counting references.
 * getInstance creates the instance on first use and counts each caller, and release removes one
 * count; at zero it unregisters the callbacks and destroys the engine. Two adapters receive the
 * engine callbacks and forward only start and finish events to the scanCallback and clearCallback
 * fields, ignoring progress and found-junk events. Scans use type 11 with a fixed set of category
 * ids.
 */
package com.torteren.batman.app.fc.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.torteren.batman.app.StringResolver;
import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;

import java.util.Collections;
import java.util.List;

public class JunkScanHelper extends BaseClearHelper {
    public static final String LOG_TAG = StringResolver.decryptString("", "");
    /**
     * Counts getInstance calls not yet matched by a release; it is read and changed only under the
     * class lock.
     */
    public static int refCount = 0;
    public static volatile JunkScanHelper instance;
    /**
     * Bridges engine scan events to scanCallback, reading the field at each event, so a listener
     * set or cleared later takes effect on the next event.
     */
    public final IClear.ICallbackScan scanCallbackAdapter = new IClear.ICallbackScan() {
        @Override
        public final void onAllTaskEnd(boolean result) {
            ScanListener scanListener = JunkScanHelper.this.scanCallback;
            if (scanListener != null) {
                scanListener.onScanFinish(result);
            }
        }

        @Override
        public final void onStart() {
            ScanListener scanListener = JunkScanHelper.this.scanCallback;
            if (scanListener != null) {
                scanListener.onScanStart();
            }
        }

        @Override
        public final void onProgressUpdate(int progress, int max, String path) {
        }

        @Override
        public final void onSingleTaskEnd(int type, long totalJunkSize, long foundTime) {
        }

        @Override
        public final void onFoundJunk(int type, long currentJunkSize, long scanTime, TrashInfo trashInfo) {
        }

        @Override
        public final void onFoundJunk(long currentJunkSize, long scanTime, TrashInfo trashInfo) {
        }
    };
    /**
     * Bridges engine clear events to clearCallback in the same way; progress updates are dropped.
     */
    public final IClear.ICallbackClear clearCallbackAdapter = new IClear.ICallbackClear() {
        @Override
        public final void onProgressUpdate(int progress, int max, TrashInfo trashInfo) {
        }

        @Override
        public final void onStart() {
            ClearListener clearListener = JunkScanHelper.this.clearCallback;
            if (clearListener != null) {
                clearListener.onClearStart();
            }
        }

        @Override
        public final void onFinish(boolean result) {
            ClearListener clearListener = JunkScanHelper.this.clearCallback;
            if (clearListener != null) {
                clearListener.onClearFinish(result);
            }
        }
    };
    /**
     * Callers set these after getInstance. Because the instance is shared, a later assignment
     * replaces the listener of any earlier caller.
     */
    public ScanListener scanCallback;
    public ClearListener clearCallback;

    public interface ClearListener {
        void onClearStart();

        void onClearFinish(boolean finished);
    }

    public interface ScanListener {
        void onScanFinish(boolean abnormal);

        void onScanStart();
    }

    public static JunkScanHelper getInstance(Context context) {
        synchronized (JunkScanHelper.class) {
            if (instance == null) {
                instance = new JunkScanHelper(context);
            }
            // The count rises on every call, including the first, so each getInstance must be
            // paired with exactly one release.
            refCount++;
            return instance;
        }
    }

    public JunkScanHelper(Context context) {
        super(context, StringResolver.decryptString("", ""));
        // The callbacks are registered together with a Handler on the main looper, which the
        // engine is given for delivering them.
        registerCallback(this.scanCallbackAdapter, this.clearCallbackAdapter, new Handler(Looper.getMainLooper()));
    }

    public final void release() {
        synchronized (JunkScanHelper.class) {
            // With two getInstance calls the count is 2. The first release drops it to 1 and
            // returns; the second reaches 0 and tears down.
            int count = refCount - 1;
            refCount = count;
            if (count != 0) {
                return;
            }
            unregisterCallback(this.scanCallbackAdapter, this.clearCallbackAdapter);
            // instance is cleared only when destroy reports success; after a failed destroy the
            // next getInstance reuses the same object.
            if (super.destroy(LOG_TAG)) {
                instance = null;
            }
        }
    }

    @Override
    public final List<TrashCategory> getCategoryList() {
        // Reads through the static instance rather than this, and returns a one-element list for
        // type 11, category 35, which is one of the ids set in init.
        return Collections.singletonList(instance.getTrashCategory(11, 35));
    }

    @Override
    public final void init() {
        // Uses scan type 11 with six category ids, but getCategoryList reports only category 35 of
        // them.
        setScanParams(11, new int[]{36, 32, 323, 33, 34, 35});
    }

    @Override
    public final boolean isContainProcess() {
        return false;
    }
}
