/*
 * Runs as a WorkManager job that reads one string from its input data, logs it and asks
 * ForegroundNotifier to show the foreground notification. doWork reports success every time, so
 * WorkManager never retries the job.
 */
package com.torteren.batman.app.task.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.log.AppLog;

import app.permission.ForegroundNotifier;

public class ReplaceForegroundServiceWorker extends Worker {
    public static final String TAG = StringDecoder.decryptString("", "");
    public static final String INPUT_KEY = StringDecoder.decryptString("", "");

    public ReplaceForegroundServiceWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        // getString returns null when the key is absent, and the log line then ends in "null".
        String daemon = getInputData().getString(INPUT_KEY);
        AppLog.debug(TAG, StringDecoder.decryptString("", "") + daemon);
        ForegroundNotifier.showForegroundNotification();
        return ListenableWorker.Result.success();
    }
}
