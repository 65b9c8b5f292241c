/*
 * Runs a sticky foreground service whose notification mode comes from the start intent or, after a
 * restart with no intent, from ForegroundNotifier. The companion object is the entry point:
 * startOrStopService reads the current mode and stops the service and its notification when the
 * mode is zero or below, or starts it with the mode as an extra. On Android 12 and later a refused
 * start falls back to a unique periodic WorkManager job. onCreate and onDestroy each post a
 * message to the main looper, and scheduleIdleWork queues a task to run when the caller's looper
 * is idle.
 */
package com.torteren.batman.app

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.applovin.impl.sdk.y_2
import com.torteren.batman.lib.utils.IdleRunnable
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.ThreadUtils
import logging.AppLogger
import app.permission.ForegroundNotifier
import app.init.WorkManagerHolder
import com.torteren.batman.app.task.workers.ReplaceForegroundServiceWorker
import java.util.concurrent.TimeUnit

class CleanService : Service() {
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var currentTime = System.currentTimeMillis()
        var elapsedTime = SystemClock.elapsedRealtime()
        // diff is wall-clock time minus time since boot, e.g. 1,000,000 − 400,000 = 600,000 ms. It
        // is logged with diff itself as the tag.
        var diff = currentTime - elapsedTime
        Log.d(diff.toString(), "$currentTime ${elapsedTime} ${diff}")
        
        // A START_STICKY restart delivers a null intent, so the mode then comes from
        // ForegroundNotifier. An intent without the extra yields 1.
        val notifyType = if (intent != null) {
            intent.getIntExtra(
                StringDecoder.decryptString("", ""),
                1
            )
        } else {
            ForegroundNotifier.getNotificationMode()
        }
        
        ForegroundNotifier.updateForeground(this, notifyType)
        // Asks the system to recreate the service after it is killed; the recreation arrives with
        // a null intent, handled above.
        return Service.START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        // The message is posted both when the service starts and when it is destroyed, each time
        // before the super call.
        sendTickMessage()
        super.onCreate()
    }

    override fun onDestroy() {
        sendTickMessage()
        super.onDestroy()
    }

    companion object {
        fun sendTickMessage() {
            val msg = Message.obtain()
            msg.obj = ""
            msg.what = com.applovin.mediation.adapters.a_2.d(100000)
            // A new Handler bound to the main looper is used, so the message is queued on the main
            // thread whatever thread calls this.
            Handler(Looper.getMainLooper()).sendMessage(msg)
        }

        fun scheduleIdleWork() {
            val preloadTask = y_2(16)
            
            ThreadUtils.CORE_POOL_SIZE
            
            // Looper.myQueue needs a Looper on the calling thread. The task runs when that queue
            // has no pending messages.
            Looper.myQueue().addIdleHandler(IdleRunnable(preloadTask))
        }
        
        fun startOrStopService() {
            val notificationMode = ForegroundNotifier.getNotificationMode()
            
            // A mode of zero or below stops the service, cancels notification 8001 and returns
            // without starting anything.
            if (notificationMode <= 0) {
                val logger = AppLogger
                val stopMessage = ""
                val stopTag = ""
                val stopEvent = ""
                logger.log(com.mbridge.msdk.video.bt.component.e_2.f(stopEvent, stopTag, logger, stopMessage, ""))
                
                ContextHolder.getContext().stopService(
                    Intent(ContextHolder.getContext(), CleanService::class.java)
                )
                
                val notificationService = ContextHolder.getContext().getSystemService(
                    NotificationManager::class.java
                )
                notificationService.cancel(8001)
                return
            }
            
            val serviceIntent = Intent(ContextHolder.context, CleanService::class.java)
            // The mode travels as an extra under the same key that onStartCommand reads back.
            serviceIntent.putExtra(
                StringDecoder.decryptString("", ""),
                notificationMode
            )
            
            // Below Android 12 the start is not wrapped in try, so an exception from it propagates
            // to the caller.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                ContextCompat.startForegroundService(
                    ContextHolder.getContext(),
                    serviceIntent
                )
                
                val logger = AppLogger
                val startMessage = ""
                val startTag = ""
                val startEvent = ""
                logger.log(com.mbridge.msdk.video.bt.component.e_2.f(startEvent, startTag, logger, startMessage, ""))
                return
            }

            // From Android 12 the system may refuse a foreground start from the background by
            // throwing. The catch below schedules periodic work instead.
            try {
                ContextCompat.startForegroundService(
                    ContextHolder.getContext(),
                    serviceIntent
                )
                
                val logger = AppLogger
                logger.tag(StringDecoder.decryptString("", ""))
                logger.log(StringDecoder.decryptString("", ""))
                return
            } catch (e: Exception) {
                val logger = AppLogger
                val scheduleMessage = ""
                val scheduleTag = ""
                val scheduleEvent = ""
                logger.log(com.mbridge.msdk.video.bt.component.e_2.f(scheduleEvent, scheduleTag, logger, scheduleMessage, ""))
                
                // Foreground start refused: fall back to periodic background work
                val inputKey = StringDecoder.decryptString("", "")
                val inputValue = StringDecoder.decryptString("", "")
                val inputData = Data.Builder()
                inputData.putString(inputKey, inputValue)
                
                val workerInputData = inputData.build()
                val workManager = WorkManagerHolder.getInstance()
                
                // Every constraint is off, so the worker runs whatever the idle, charging,
                // battery, storage and network state.
                val constraints = Constraints.Builder()
                    .setRequiresDeviceIdle(false)
                    .setRequiresCharging(false)
                    .setRequiresBatteryNotLow(false)
                    .setRequiresStorageNotLow(false)
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .build()
                
                // MIN_PERIODIC_INTERVAL_MILLIS is 900,000 ms; divided by 60,000 that is 15, i.e.
                // the shortest allowed period expressed in minutes.
                val longTimeout = PeriodicWorkRequest.Builder(
                    ReplaceForegroundServiceWorker::class.java,
                    PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS / 60000,
                    TimeUnit.MINUTES
                )
                val targetTag = StringDecoder.decryptString("", "")

                longTimeout.setInputData(workerInputData)
                longTimeout.setConstraints(constraints)
                longTimeout.addTag(targetTag)
                
                val task = longTimeout.build()
                
                // KEEP leaves an already enqueued job with this unique name untouched, so repeated
                // refusals do not reset its schedule.
                workManager.workManager.enqueueUniquePeriodicWork(
                    StringDecoder.decryptString("", ""),
                    ExistingPeriodicWorkPolicy.KEEP,
                    task
                )
            }
        }
    }
}
