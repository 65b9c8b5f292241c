/*
 * Shared threading helpers: a lazily built pool runs background work and a main-looper Handler
 * runs UI work.
 */
package com.torteren.batman.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    public static final int CORE_POOL_SIZE;
    public static ThreadPoolExecutor executor;
    public static final Looper MAIN_LOOPER = Looper.getMainLooper();
    public static final Handler MAIN_HANDLER = new Handler(MAIN_LOOPER);
    public static final int MAX_POOL_SIZE;
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger threadCount = new AtomicInteger(1);

        public Thread newThread(Runnable runnable) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ThreadUtil #");
            stringBuilder.append(this.threadCount.getAndIncrement());
            return new Thread(runnable, stringBuilder.toString());
        }
    };

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // The core size is availableProcessors - 1 clamped to 2..4, so 8 cores give 4 and 2 give
        // 2; the maximum is 2n + 1, so 17 for 8 cores.
        CORE_POOL_SIZE = Math.max(2, Math.min(availableProcessors - 1, 4));
        MAX_POOL_SIZE = (availableProcessors * 2) + 1;
    }

    public static void execute(Runnable runnable) {
        ThreadPoolExecutor pool;
        synchronized (ThreadUtils.class) {
            if (executor == null) {
                // Created once under the class lock. Threads beyond the core count start only when
                // the 128-slot queue is full, and idle extra threads end after 30 s. When both the
                // queue and the threads are exhausted, execute throws RejectedExecutionException.
                executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 30, TimeUnit.SECONDS, new LinkedBlockingDeque(128), THREAD_FACTORY);
            }
            pool = executor;
        }
        pool.execute(runnable);
    }

    /** The same as execute. */
    public static void runOnBackground(Runnable runnable) {
        execute(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs inline and synchronously; on any other thread it is
        // queued.
        if (Thread.currentThread() == MAIN_LOOPER.getThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // Always posts, even on the main thread, so the task never runs inline.
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
