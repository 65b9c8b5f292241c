package app.permission

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.flavor.VirusConfirmHelper
import com.torteren.batman.app.clean.ui.PH020b97ec97f205da7d4bce70c39d256dONESCANCLEAN
import com.torteren.batman.lib.utils.AppIconUtils
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R

object NotificationHelper {
    val secondaryNotificationKey = StringDecoder.decryptString("", "")
    val mainNotificationKey = StringDecoder.decryptString("", "")

    fun createMainNotification(): Notification? {
        val mainView = buildRemoteViews(R.layout.fv)
        val expandedView = buildRemoteViews(R.layout.fw)

        val builder = NotificationCompat.Builder(
            ContextHolder.context,
            StringDecoder.decryptString("", "")
        )
        NotificationChannelHelper.createChannel(
            ContextHolder.context,
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "")
        )
        builder.setSmallIcon(R.mipmap.a5)
        builder.setWhen(System.currentTimeMillis())

        // Set remote views
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomContentView(mainView)
            builder.setCustomBigContentView(expandedView)
        } else {
            builder.setCustomContentView(expandedView)
        }

        builder.setGroup(mainNotificationKey)
        builder.setGroupSummary(false)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setOngoing(true)

        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }

    fun createSecondaryNotification(): Notification? {
        val mainView = buildRemoteViewsWithActions(R.layout.ge)
        val expandedView = buildRemoteViewsWithActions(R.layout.gf)

        val builder = NotificationCompat.Builder(
            ContextHolder.context,
            StringDecoder.decryptString("", "")
        )
        NotificationChannelHelper.createChannel(
            ContextHolder.context,
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "")
        )
        builder.setSmallIcon(R.mipmap.a5)
        builder.setWhen(System.currentTimeMillis())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setCustomContentView(mainView)
            builder.setCustomBigContentView(expandedView)
        } else {
            builder.setCustomContentView(expandedView)
        }

        builder.setGroup(secondaryNotificationKey)
        builder.setGroupSummary(false)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setOngoing(true)

        val notification = builder.build()
        notification.flags = notification.flags or Notification.FLAG_FOREGROUND_SERVICE
        return notification
    }

    /**
     * Build RemoteViews showing the count and app icons of the collected notification items.
     */
    fun buildRemoteViews(layoutId: Int): RemoteViews {
        val remoteViews = RemoteViews(ContextHolder.context.getPackageName(), layoutId)

        // Action sent when the notification is clicked
        val checkAction = Intent(StringDecoder.decryptString("", ""))
        checkAction.putExtra(StringDecoder.decryptString("", ""), 5005)
        checkAction.putExtra(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "")
        )

        val checkPendingIntent: PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val noticeIntent =
                Intent(ContextHolder.context, PH020b97ec97f205da7d4bce70c39d256dONESCANCLEAN::class.java)
            noticeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            noticeIntent.putExtra(StringDecoder.decryptString("", ""), checkAction)
            checkPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    ContextHolder.context,
                    10001,
                    noticeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    ContextHolder.context,
                    10001,
                    noticeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        } else {
            checkPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    ContextHolder.context,
                    10001,
                    checkAction,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    ContextHolder.context,
                    10001,
                    checkAction,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }
        remoteViews.setOnClickPendingIntent(R.id.py, checkPendingIntent)

        // Get the collected notification items
        val fileScanner = FileScanner.getInstance()
        val itemList = fileScanner.getNotificationItems()

        // Show the item count
        remoteViews.setTextViewText(R.id.z0, itemList!!.size.toString())

        // Collect package names
        val iconList = ArrayList<String?>()
        for (item in itemList) {
            if (!iconList.contains(item.packageName)) {
                iconList.add(item.packageName)
            }
            if (iconList.size == 4) break
        }

        // Show the "more" text once four packages are found
        remoteViews.setTextViewText(
            R.id.yz,
            if (iconList.size == 4) ContextHolder.context.getString(R.string.nq) else ""
        )

        // Set app icons for up to 3 packages
        for (i in iconList.indices) {
            val packageName = iconList.get(i)
            when (i) {
                0 -> {
                    remoteViews.setImageViewBitmap(R.id.lx, AppIconUtils.getIconBitmap(packageName))
                    remoteViews.setImageViewBitmap(R.id.ly, null)
                    remoteViews.setImageViewBitmap(R.id.lz, null)
                }

                1 -> {
                    remoteViews.setImageViewBitmap(R.id.ly, AppIconUtils.getIconBitmap(packageName))
                    remoteViews.setImageViewBitmap(R.id.lz, null)
                }

                2 -> {
                    remoteViews.setImageViewBitmap(R.id.lz, AppIconUtils.getIconBitmap(packageName))
                }
            }
        }

        remoteViews.setTextViewText(R.id.xo, ContextHolder.context.getString(R.string.nr))
        remoteViews.setTextViewText(R.id.dg, ContextHolder.context.getString(R.string.k_))

        return remoteViews
    }

    /**
     * Build RemoteViews with the four action buttons.
     */
    fun buildRemoteViewsWithActions(layoutId: Int): RemoteViews {
        val remoteViews = RemoteViews(ContextHolder.context.getPackageName(), layoutId)

        remoteViews.setOnClickPendingIntent(R.id.nd, createPendingIntent(5000))
        remoteViews.setOnClickPendingIntent(R.id.na, createPendingIntent(5001))
        remoteViews.setOnClickPendingIntent(R.id.nc, createPendingIntent(5005))
        remoteViews.setOnClickPendingIntent(R.id.nb, createPendingIntent(5009))

        when (layoutId) {
            R.layout.ge -> {
                VirusConfirmHelper
                remoteViews.setImageViewResource(R.id.nb, R.drawable.hz)
            }

            R.layout.gf -> {
                remoteViews.setTextViewText(
                    R.id.zn,
                    ContextHolder.context.getString(R.string.np)
                )
                remoteViews.setTextViewText(
                    R.id.zk,
                    ContextHolder.context.getString(R.string.n2)
                )
                remoteViews.setTextViewText(
                    R.id.zm,
                    ContextHolder.context.getString(R.string.pd)
                )
                VirusConfirmHelper
                remoteViews.setImageViewResource(R.id.jy, R.drawable.hz)

                VirusConfirmHelper
                remoteViews.setTextViewText(
                    R.id.zl,
                    ContextHolder.context.getString(R.string.a7)
                )
            }
        }

        return remoteViews
    }

    /**
     * On Android 12+ the action intent is delivered through an activity, before that as a broadcast.
     */
    fun createPendingIntent(action: Int): PendingIntent? {
        val checkAction = Intent(StringDecoder.decryptString("", ""))
        checkAction.putExtra(StringDecoder.decryptString("", ""), action)

        val pendingIntent: PendingIntent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val noticeIntent =
                Intent(ContextHolder.context, PH020b97ec97f205da7d4bce70c39d256dONESCANCLEAN::class.java)
            noticeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            noticeIntent.putExtra(StringDecoder.decryptString("", ""), checkAction)
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    ContextHolder.context,
                    action,
                    noticeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    ContextHolder.context,
                    action,
                    noticeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        } else {
            pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(
                    ContextHolder.context,
                    action,
                    checkAction,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getBroadcast(
                    ContextHolder.context,
                    action,
                    checkAction,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }

        return pendingIntent
    }
}
