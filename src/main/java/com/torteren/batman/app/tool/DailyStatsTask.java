/*
 * Timer task that, once per new calendar day, queues a daily statistics task and sends events for
 * the notification and storage permission states. Each run compares today's day of year with the
 * last send time kept in ConfigStore and returns early if they match. On a new day it saves the
 * current time first and builds a yyyy-MM-dd date. It then queues a NormalStatisticsTask unless a
 * matching one is already waiting, and reports three permission-state events that all carry that
 * date.
 */
package com.torteren.batman.app.tool;

import android.text.TextUtils;

import com.torteren.batman.app.StringDecoder;
import com.torteren.batman.lib.log.AppLog;
import com.torteren.batman.lib.utils.PermissionUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import config.ConfigStore;
import app.permission.PermissionHelper;
import app.analytics.NormalStatisticsTask;
import app.analytics.StatisticsDispatcher;
import app.analytics.StatisticsReporter;
import app.analytics.StatisticsTask;

/**
 * Periodic statistics task that runs every 5 minutes.
 * Checks if it's a new day and sends daily statistics if needed.
 */
class DailyStatsTask extends TimerTask {

    @Override
    public final void run() {
        String dayKey = StringDecoder.decryptString("", "");
        // With no stored time the default 0 is read as the epoch, so the first run compares
        // against the epoch's day.
        long lastTime = ConfigStore.getLong(dayKey, null, 0L);

        Calendar now = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastTime);

        boolean isNewDay = (now.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR));
        if (!isNewDay) {
            return;
        }
        // The time is saved before anything is sent, so a failure later in this run does not cause
        // a second send on the same day.
        ConfigStore.putLong(dayKey, null, now.getTimeInMillis());

        Date today = new Date();
        Calendar todayCal = Calendar.getInstance();
        todayCal.setTime(today);
        todayCal.set(Calendar.HOUR_OF_DAY, 0);
        todayCal.set(Calendar.MINUTE, 0);
        todayCal.set(Calendar.SECOND, 0);
        // The formatter uses the default locale and time zone, and only the date fields reach the
        // output.
        String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(todayCal.getTime());

        // Send normal statistics, queued once per type, action and day
        StatisticsDispatcher dispatcher = StatisticsDispatcher.getInstance();
        String type = StringDecoder.decryptString("", "");
        String action = StringDecoder.decryptString("", "");
        sendNormal:
        {
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(todayDate)) {
                // Scans the dispatcher's shared queue for a task with the same action, type and
                // date, casting every element to NormalStatisticsTask.
                CopyOnWriteArrayList<StatisticsTask> tasks = dispatcher.tasks;
                boolean alreadyQueued = false;
                for (int i = 0; i < tasks.size(); i++) {
                    NormalStatisticsTask task = (NormalStatisticsTask) tasks.get(i);
                    if (task.action.equals(action) && task.type.equals(type) && todayDate.equals(task.extra)) {
                        alreadyQueued = true;
                        break;
                    }
                }
                if (!alreadyQueued) {
                    AppLog.debug("Statistics", "send type",
                            android.support.v4.media.h_2.C(type, " action :", action));
                    // After adding the task and calling scheduleWork, the break leaves the block
                    // so the error log below is skipped.
                    tasks.add(new NormalStatisticsTask(action, type, todayDate, true));
                    dispatcher.scheduleWork();
                    break sendNormal;
                }
            }
            // Reached when type, action or date is empty, or when a matching task is already
            // queued, and scheduleWork still runs in both cases.
            AppLog.error("Statistics",
                    android.support.v4.media.h_2.l("sendNormalStatistics error!!, type:", type, " action:", action));
            dispatcher.scheduleWork();
        }

        String notificationState;
        // This first event takes the notification state from PermissionUtils, and the second below
        // takes it from PermissionHelper, so the two checks are recorded as separate events.
        if (PermissionUtils.isNotificationEnabled()) {
            notificationState = StringDecoder.decryptString("", "");
        } else {
            notificationState = StringDecoder.decryptString("", "");
        }
        StatisticsReporter.getInstance().trackEventWithValues(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", ""),
                notificationState, todayDate);

        StatisticsReporter.getInstance().trackEventWithValues(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", ""),
                PermissionHelper.Companion.isNotificationsEnabled()
                        ? StringDecoder.decryptString("", "")
                        : StringDecoder.decryptString("", ""),
                todayDate);

        String storageState;
        // Storage permission state is reported the same way, as the third event, with today's date
        // as the last value.
        if (PermissionUtils.hasStoragePermission()) {
            storageState = StringDecoder.decryptString("", "");
        } else {
            storageState = StringDecoder.decryptString("", "");
        }
        StatisticsReporter.getInstance().trackEventWithValues(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", ""),
                storageState, todayDate);
    }
}
