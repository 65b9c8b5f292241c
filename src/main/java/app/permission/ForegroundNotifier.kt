package app.permission

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import androidx.media3.common.v0_2
import com.ironsource.mediationsdk.a0_2
import com.mbridge.msdk.video.bt.component.e_2
import com.torteren.batman.app.CleanService
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.push.PushConfig
import com.torteren.batman.lib.utils.ContextHolder
import config.InstallSourceUtils
import logging.AppLogger

object ForegroundNotifier {

    val channelTag = StringDecoder.decryptString("", "")
    val notificationManager = lazy(a0_2<Any>(15))

    @JvmField
    var lastShownTime: Long = 0L

    @JvmStatic
    fun showForegroundNotification() {
        val mode = getNotificationMode()
        if (mode <= 0) {
            val logger = AppLogger.tree
            logger.log(
                e_2.f(
                    "",
                    "",
                    logger,
                    "",
                    ""
                )
            )
        } else {
            updateForeground(null, mode)
        }
    }

    fun updateForeground(service: Service?, mode: Int) {
        val logger = AppLogger.tree
        logger.log(
            v0_2.q(
                "",
                "",
                logger
            ).append(StringDecoder.decryptString("", ""))
                .append(service)
                .toString()
        )

        // Build the notification based on the current mode
        val notification: Notification? = when (mode) {
            1 -> NotificationHelper.createSecondaryNotification()
            2 -> {
                val itemList = FileScanner.getInstance().getNotificationItems()
                if (itemList!!.size > 0) NotificationHelper.createMainNotification() else null
            }

            else -> null
        }

        // Update or dismiss the foreground notification
        if (notification == null) {
            ContextHolder.context
                .stopService(
                    Intent(
                        ContextHolder.context,
                        CleanService::class.java
                    )
                )
            getNotificationManager().cancel(8001)
        } else {
            if (service != null) {
                try {
                    logger.warn(StringDecoder.decryptString("", ""))
                    logger.log(StringDecoder.decryptString("", ""))
                    service.startForeground(8001, notification)
                } catch (e: Exception) {
                    val errorLogger = AppLogger.tree
                    errorLogger.log(
                        v0_2.q("", "", errorLogger)
                            .append(StringDecoder.decryptString("", ""))
                            .append(e)
                            .toString()
                    )
                    getNotificationManager().notify(8001, notification)
                }
            } else {
                getNotificationManager().notify(8001, notification)
            }

            // Mode 2 clears the extra notification, mode 1 may show it
            if (mode != 1) {
                if (mode == 2) {
                    getNotificationManager().cancel(8002)
                }
            } else if (InstallSourceUtils.isSourceValid()) {
                // Check if there are collected notification items
                val itemList = FileScanner.getInstance().getNotificationItems()
                if (itemList!!.size > 0) {
                    // Show the item notification as an additional notification
                    val mainNotification = NotificationHelper.createMainNotification()
                    getNotificationManager().notify(8002, mainNotification!!)
                }
            }
        }
    }

    /**
     * Returns the notification mode: 1 when the push state is on, 2 when collected items exist, else 0.
     */
    fun getNotificationMode(): Int {
        if (PushConfig.syncPushState()) {
            return 1
        }
        if (InstallSourceUtils.isSourceValid()) {
            val itemList = FileScanner.getInstance().getNotificationItems()
            if (itemList!!.size > 0) {
                return 2
            }
        }
        return 0
    }

    fun getNotificationManager(): NotificationManager {
        return notificationManager.value as NotificationManager
    }

    fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                ContextHolder.context.getSystemService(NotificationManager::class.java)
            val channel = NotificationChannel(
                StringDecoder.decryptString(
                    "",
                    ""
                ), StringDecoder.decryptString("", ""), NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.enableLights(false)
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
