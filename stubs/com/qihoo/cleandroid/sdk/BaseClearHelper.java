/*
 * Stand-in for the cleaning engine's (com.qihoo.cleandroid.sdk) trash scan/clear helper. A subclass names the
 * categories in init() (setScanParams); scan() walks the device's storage on a worker thread, clear() deletes
 * the selected entries; the callbacks come on the Handler given to registerCallback.
 */
package com.qihoo.cleandroid.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.sdk.i.IClear;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo;
import com.qihoo.cleandroid.sdk.utils.FileWork;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseClearHelper {
    public final Context mContext;
    public final String TAG;

    private int scanType = 11;
    private int[] categoryIds = new int[0];
    private final Map<String, String> options = new HashMap<>();
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final ExecutorService worker = FileWork.worker("clear");
    private final AtomicInteger scanRun = new AtomicInteger();
    private final AtomicInteger clearRun = new AtomicInteger();
    private volatile Map<Integer, TrashCategory> categories = new ConcurrentHashMap<>();

    /** Size of all found entries and of the selected ones. */
    public static class ResultInfo {
        public long size;
        public long selectedSize;
    }

    private static final class Registration {
        final IClear.ICallbackScan scan;
        final IClear.ICallbackClear clear;
        final Handler handler;

        Registration(IClear.ICallbackScan scan, IClear.ICallbackClear clear, Handler handler) {
            this.scan = scan;
            this.clear = clear;
            this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
        }
    }

    public BaseClearHelper(Context context, String tag) {
        this.mContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.TAG = tag;
    }

    public abstract List<TrashCategory> getCategoryList();

    /** Called before each scan; names the categories through setScanParams. */
    public abstract void init();

    public abstract boolean isContainProcess();

    public void setScanParams(int type, int[] ids) {
        this.scanType = type;
        this.categoryIds = ids == null ? new int[0] : ids.clone();
    }

    public void setOption(String key, String value) {
        synchronized (options) {
            options.put(key, value);
        }
    }

    public void registerCallback(IClear.ICallbackScan scan, IClear.ICallbackClear clear, Handler handler) {
        registrations.add(new Registration(scan, clear, handler));
    }

    public void unregisterCallback(IClear.ICallbackScan scan, IClear.ICallbackClear clear) {
        for (Registration r : registrations) {
            if (r.scan == scan && r.clear == clear) {
                registrations.remove(r);
            }
        }
    }

    /** Stops the work and drops the results; true when this helper is done with. */
    public boolean destroy(String from) {
        scanRun.incrementAndGet();
        clearRun.incrementAndGet();
        categories = new ConcurrentHashMap<>();
        return true;
    }

    /** The category of the last scan, null before it is scanned. */
    public TrashCategory getTrashCategory(int type, int category) {
        return type == scanType ? categories.get(category) : null;
    }

    public ResultInfo getResultInfo() {
        ResultInfo r = new ResultInfo();
        for (TrashCategory c : categories.values()) {
            for (TrashInfo info : c.trashInfoList) {
                r.size += info.size;
                r.selectedSize += selectedSize(info);
            }
        }
        return r;
    }

    public void scan() {
        init();
        final int[] ids = categoryIds.clone();
        final int run = scanRun.incrementAndGet();
        final Map<Integer, TrashCategory> found = new ConcurrentHashMap<>();
        categories = found;
        worker.execute(() -> {
            if (scanRun.get() != run) {
                return;
            }
            post(r -> r.scan != null, r -> r.scan.onStart());
            TrashScan scan = new TrashScan(mContext, () -> scanRun.get() != run,
                    (done, total, path) -> post(r -> r.scan != null, r -> r.scan.onProgressUpdate(done, total, path)));
            Map<Integer, TrashCategory> result = scan.run(ids);
            if (result == null || scanRun.get() != run) {
                post(r -> r.scan != null, r -> r.scan.onAllTaskEnd(true));
                return;
            }
            long total = 0;
            for (TrashCategory c : result.values()) {
                long catSize = 0;
                for (TrashInfo info : c.trashInfoList) {
                    catSize += info.size;
                    total += info.size;
                    final long cs = catSize, ts = total;
                    post(r -> r.scan != null, r -> r.scan.onFoundJunk(c.type, cs, ts, info));
                }
                found.put(c.type, c);
                final long ts = total;
                post(r -> r.scan != null, r -> r.scan.onSingleTaskEnd(c.type, ts, c.size));
            }
            post(r -> r.scan != null, r -> r.scan.onAllTaskEnd(false));
        });
    }

    public void cancelScan() {
        scanRun.incrementAndGet();
    }

    public void cancelClear() {
        clearRun.incrementAndGet();
    }

    /** Clears every selected entry of the last scan. */
    public void clear() {
        List<TrashInfo> whole = new ArrayList<>();
        for (TrashCategory c : categories.values()) {
            for (TrashInfo info : c.trashInfoList) {
                if (info.isSelected) {
                    whole.add(info);
                } else {
                    for (TrashInfo child : children(info)) {
                        if (child.isSelected) {
                            whole.add(child);
                        }
                    }
                }
            }
        }
        runClear(whole);
    }

    /** Clears the given entries. */
    public void clear(List<TrashInfo> infos) {
        runClear(new ArrayList<>(infos));
    }

    private void runClear(final List<TrashInfo> targets) {
        final int run = clearRun.incrementAndGet();
        worker.execute(() -> {
            post(r -> r.clear != null, r -> r.clear.onStart());
            List<TrashInfo> done = new ArrayList<>();
            for (int i = 0; i < targets.size() && clearRun.get() == run; i++) {
                TrashInfo info = targets.get(i);
                delete(info);
                done.add(info);
                final int n = i + 1;
                post(r -> r.clear != null, r -> r.clear.onProgressUpdate(n, targets.size(), info));
            }
            final boolean canceled = clearRun.get() != run;
            new Handler(Looper.getMainLooper()).post(() -> {
                forget(done);
                post(r -> r.clear != null, r -> r.clear.onFinish(canceled));
            });
        });
    }

    private void delete(TrashInfo info) {
        if (info.type == TrashInfo.TYPE_EMPTY_DIRS) {
            ArrayList<String> paths = info.bundle.getStringArrayList(TrashInfo.KEY_LIST);
            if (paths != null) {
                for (String p : paths) {
                    FileWork.deleteEmptyTree(new File(p));
                }
            }
            return;
        }
        List<TrashInfo> children = children(info);
        if (!children.isEmpty()) {
            for (TrashInfo child : children) {
                delete(child);
            }
        } else if (info.path != null && !info.path.isEmpty()) {
            FileWork.deleteTree(new File(info.path));
            FileWork.forgetMedia(mContext, info.path);
        }
    }

    /** Takes the cleared entries out of the results and recomputes the sizes. */
    private void forget(List<TrashInfo> done) {
        for (TrashCategory c : categories.values()) {
            c.trashInfoList.removeAll(done);
            for (int i = c.trashInfoList.size() - 1; i >= 0; i--) {
                TrashInfo info = c.trashInfoList.get(i);
                List<TrashInfo> children = children(info);
                if (!children.isEmpty() && children.removeAll(done)) {
                    if (children.isEmpty()) {
                        c.trashInfoList.remove(i);
                    } else {
                        info.size = 0;
                        for (TrashInfo child : children) {
                            info.size += child.size;
                        }
                    }
                }
            }
            c.size = 0;
            for (TrashInfo info : c.trashInfoList) {
                c.size += info.size;
            }
            c.count = c.trashInfoList.size();
        }
    }

    /** Flips a whole category. */
    public void onCheckedChanged(TrashCategory category) {
        category.isSelectedAll = !category.isSelectedAll;
        for (TrashInfo info : category.trashInfoList) {
            select(info, category.isSelectedAll);
        }
    }

    /** Flips one entry with its children, then sets its group and category from their children. */
    public void onCheckedChanged(TrashInfo info) {
        select(info, !info.isSelected);
        for (TrashCategory c : categories.values()) {
            boolean all = true;
            for (TrashInfo top : c.trashInfoList) {
                List<TrashInfo> children = children(top);
                if (children.contains(info)) {
                    boolean allChildren = true;
                    for (TrashInfo child : children) {
                        allChildren &= child.isSelected;
                    }
                    top.isSelected = allChildren;
                }
                all &= top.isSelected;
            }
            c.isSelectedAll = all;
        }
    }

    private static void select(TrashInfo info, boolean selected) {
        info.isSelected = selected;
        for (TrashInfo child : children(info)) {
            select(child, selected);
        }
    }

    private static long selectedSize(TrashInfo info) {
        if (info.isSelected) {
            return info.size;
        }
        long sum = 0;
        for (TrashInfo child : children(info)) {
            sum += selectedSize(child);
        }
        return sum;
    }

    private static List<TrashInfo> children(TrashInfo info) {
        if (info.type == TrashInfo.TYPE_EMPTY_DIRS || info.bundle == null) {
            return new ArrayList<>();
        }
        ArrayList<TrashInfo> list = info.bundle.getParcelableArrayList(TrashInfo.KEY_LIST);
        return list != null ? list : new ArrayList<>();
    }

    private interface Filter {
        boolean test(Registration r);
    }

    private interface Call {
        void run(Registration r);
    }

    private void post(Filter filter, Call call) {
        for (Registration r : registrations) {
            if (filter.test(r)) {
                r.handler.post(() -> {
                    if (registrations.contains(r)) {
                        call.run(r);
                    }
                });
            }
        }
    }
}
