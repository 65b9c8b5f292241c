/*
 * Queues statistics tasks and sends them on one background thread, retrying failures with a
 * growing delay. Callers add a task and call scheduleWork(), which starts run() on the
 * single-thread executor unless a run is in progress. run() tries every queued task, drops those
 * that succeed, then posts scheduleWork() back to the UI thread after a short delay on success or
 * a longer one on failure. The cycle stops when scheduleWork() finds the queue empty and restarts
 * with the next added task.
 */
package app.analytics;

import android.text.TextUtils;

import com.torteren.batman.lib.log.AppLog;
import com.torteren.batman.lib.utils.ThreadUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打点统计的发射器
 */
public class StatisticsDispatcher implements Runnable {
    public static StatisticsDispatcher instance;
    /**
     * Copy-on-write lets callers add tasks while drainTasks() walks a snapshot and removes
     * finished ones without a concurrent-modification error.
     */
    public final CopyOnWriteArrayList<StatisticsTask> tasks = new CopyOnWriteArrayList<>();
    public final ExecutorService executor;
    /**
     * True from scheduleWork() submitting run() until run() finishes; prevents a second run from
     * being submitted meanwhile.
     */
    public volatile boolean running = false;
    /**
     * Grows by 300000 on each failed run and is reset to 0 only after a run where all tasks
     * succeed.
     */
    public long retryDelay;

    public StatisticsDispatcher() {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Lazily creates the shared dispatcher; synchronized so concurrent first calls get the same
     * instance and executor.
     */
    public static synchronized StatisticsDispatcher getInstance() {
        if (instance == null) {
            instance = new StatisticsDispatcher();
        }
        return instance;
    }

    /**
     * 执行任务
     *
     * @return 如果所有任务都执行成功，则返回true
     */
    public final boolean drainTasks() {
        // Every task in the snapshot is tried even after a failure; an empty queue returns true.
        CopyOnWriteArrayList<StatisticsTask> tasks = this.tasks;
        boolean drained = true;
        for (StatisticsTask task : tasks) {
            /* 执行成功的任务从队列中移除 */
            if (task.execute()) { // 执行任务
                // Only tasks whose execute() returns true leave the queue; failed ones stay for
                // the next run.
                tasks.remove(task);
            } else {
                drained = false;
            }
        }
        return drained;
    }


    public final void sendStatistics(String type,
                                     String action, String extra, boolean isDayDate) {
        // Requests with an empty type, action or extra are logged and dropped without queuing.
        if (TextUtils.isEmpty(type)
                || TextUtils.isEmpty(action) || TextUtils.isEmpty(extra)) {
            AppLog.error("Statistics", "sendNormalStatistics error!!, type:" + type + " action:" + action);
            return;
        }
        AppLog.debug("Statistics", "send type", type + " action :" + action + extra);
        StatisticsTask normalStatisticsTask = new NormalStatisticsTask(action, type, extra, isDayDate);
        // 收集到任务集合
        tasks.add(normalStatisticsTask);
        // 开启发送
        scheduleWork();
    }

    /**
     * 发送不带扩展参数的统计
     */
    public final void sendSimpleStatistics(String type, String action, boolean isDayDate) {
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(action)) {
            AppLog.error("Statistics", "sendNormalStatistics error!!, type:" + type + " action:" + action);
            return;
        }
        AppLog.debug("Statistics", "send type", type + " action :" + action);
        StatisticsTask normalStatisticsTask = new NormalStatisticsTask(action, type, isDayDate);
        // 收集到任务集合
        tasks.add(normalStatisticsTask);
        // 开启发送
        scheduleWork();
    }

    /**
     * 按需启动执行
     */
    public final synchronized void scheduleWork() {
        // Synchronized so the running check and the submission of run() happen together.
        boolean running = this.running;
        CopyOnWriteArrayList<StatisticsTask> tasks = this.tasks;
        if (!running) {
            if (tasks.isEmpty()) {
                AppLog.debug("Statistics", "type list is empty.");
            } else {
                // The flag is set before submitting, so calls arriving before run() starts do not
                // submit it twice.
                this.running = true;
                executor.execute(this);
            }
        } else {
            AppLog.debug("Statistics", "work thread already started.", tasks.size());
        }
    }

    @Override
    public final void run() {
        AppLog.debug("Statistics", "start work thread", Thread.currentThread().getId(), tasks.size());
        running = true;
        boolean drained = drainTasks();
        // Tasks added during the first pass are not in its snapshot, so one more pass sends them
        // without waiting for the next delay.
        if (drained && !tasks.isEmpty()) {
            // 执行期间有新任务加入，再执行一次
            drained = drainTasks();
        }
        // Any failure leaves retryDelay growing so the next delay is longer.
        if (drained) {
            retryDelay = 0;
        }

        // 失败时每次把重试间隔延长 5 分钟，最长两小时
        ThreadUtils.runOnUiThreadDelayed(this::scheduleWork, drained ? 5 : Math.min(retryDelay += 5 * 60 * 1000, 7200000L));
        // Cleared after posting the next scheduleWork(), which then can start a new run.
        running = false;
        AppLog.debug("Statistics", "end work thread", Thread.currentThread().getId(), tasks.size(), drained);
    }
}
