/*
 * Builds and posts the app's push notifications. buildNotification makes the collapsed and
 * expanded custom views through buildRemoteViews. It stacks up to three activity intents into one
 * tap PendingIntent and adds a dismiss broadcast that uses the same request code. The caller
 * builds the Notification from the returned builder and hands it to showNotification, which posts
 * it only below Android O or when a runtime permission check passes. canShowFullScreenIntent is a
 * separate gate; buildNotification does not call it.
 */
package com.torteren.batman.app.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.widget.RemoteViews

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.torteren.batman.app.PushWindowActivity
import com.torteren.batman.app.StringDecryptor
import com.torteren.batman.app.feature.BatteryFuncFactory
import com.torteren.batman.app.fc.ui.JunkScanActivity as AppDetailActivity
import com.torteren.batman.app.fc.ui.JunkCleanActivity as ApkCleanActivity
import com.torteren.batman.app.fc.ui.JunkCleanActivity as CacheCleanActivity
import com.torteren.batman.app.fc.ui.TrashCleanActivity as FileCleanActivity
import com.torteren.batman.app.fc.ui.JunkCleanActivity
import com.torteren.batman.app.fc.ui.photo.SimilarPhotoActivity as BlurryPhotoActivity
import com.torteren.batman.app.fc.ui.RepeatFileCleanActivity as DuplicatePhotoActivity
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity
import com.torteren.batman.app.fc.ui.photo.SimilarPhotoActivity as ScreenshotActivity
import com.torteren.batman.app.fc.ui.photo.SimilarPhotoActivity
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.lib.utils.AppIconUtils
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.DeviceUtils
import com.torteren.scan.clean.batman.R
import logging.Logger
import app.deviceinfo.navigation.ScanIntentFactory

/**
 * Singleton with no mutable state. Icon loading and the full-screen check use ContextHolder's
 * context rather than the Context argument.
 */
object NotificationHelper {

    @JvmField
    val extraKeyPrimary = StringDecryptor.decryptString("", "")
    @JvmField
    val extraKeySecondary = StringDecryptor.decryptString("", "")

    /**
     * 构建通知
     */
    fun buildNotification(
        context: Context,
        payload: PushPayload,
        channelId: String,
        type: String,
        isPreNotification: Boolean
    ): NotificationCompat.Builder {

        // True only on API 28 to 30 (S is 31), except API 28 when DeviceUtils.isRom("") returns
        // true. Example: API 29 gives true, API 31 gives false, and API 28 with isRom true gives
        // false.
        val isFoldDevice = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                (!DeviceUtils.isRom("") || Build.VERSION.SDK_INT != 28) &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.S

        // True only when isRom("") is true and the API is 27 or lower.
        val isSmallScreen = DeviceUtils.isRom("") &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1

        // The two flags pick the layouts independently. On API 29 both views use g1. On API 26
        // with isRom true both use g3.
        val customViewId = if (isFoldDevice) R.layout.g1 else R.layout.g3
        val customBigViewId = if (isSmallScreen) R.layout.g3 else R.layout.g1

        // 构建RemoteViews
        val customView = buildRemoteViews(context, customViewId, payload)
        // A second, separate RemoteViews is built from the same payload, so the collapsed and
        // expanded views are distinct instances.
        val customBigView = buildRemoteViews(context, customBigViewId, payload)

        // 构建PendingIntent链
        val action = StringDecryptor.decryptString("", "")


        // Order matters for PendingIntent.getActivities: the last intent is the screen the user
        // sees and the earlier ones form its back stack.
        val intents = mutableListOf<Intent>()

        // Main page as the background page
        val mainIntent = MainActivity.createIntent(context, action)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intents.add(mainIntent)

        // Main page plus the intermediate page
        // Determine the action for the intermediate page
        val pushTitle = if (payload.title == PushConfig2.SECONDARY_KEY) PushConfig2.PRIMARY_KEY else payload.title
        // Each branch compares against a decrypted string. Several import aliases point to the
        // same class: ApkCleanActivity and CacheCleanActivity are JunkCleanActivity,
        // ScreenshotActivity and BlurryPhotoActivity are SimilarPhotoActivity. An unmatched title
        // gives null, and the stack is then just the main page and the push window.
        val lastPageIntent: Intent? = when (pushTitle) {
            StringDecryptor.decryptString("", "") -> {
                ScanIntentFactory.createIntent(context, "")
            }
            StringDecryptor.decryptString("", "") -> {
                // The onClick of the looked-up entry returns the Intent used as the intermediate
                // page.
                BatteryFuncFactory.forKey(StringDecryptor.decryptString("", ""))
                    .onClick.invoke(context, StringDecryptor.decryptString("", ""), "")
            }
            StringDecryptor.decryptString("", "") -> {
                BatteryFuncFactory.forKey(StringDecryptor.decryptString("", ""))
                    .onClick.invoke(context, StringDecryptor.decryptString("", ""), "")
            }
            StringDecryptor.decryptString("", "") -> {
                // The package name comes from PushConfig prefs. This branch and the one further
                // down differ in their keys and in the final boolean, true here and false there.
                AppDetailActivity.newIntent(
                    context,
                    PushConfig.getPrefs().getString(StringDecryptor.decryptString("", ""), "")!!,
                    StringDecryptor.decryptString("", ""),
                    true
                )
            }
            StringDecryptor.decryptString("", "") -> {
                DuplicatePhotoActivity.createIntent(context, StringDecryptor.decryptString("", ""))
            }
            StringDecryptor.decryptString("", "") -> {
                SimilarPhotoActivity.createIntent(context, StringDecryptor.decryptString("", ""))
            }
            StringDecryptor.decryptString("", "") -> {
                AppDetailActivity.newIntent(
                    context,
                    PushConfig.getPrefs().getString(StringDecryptor.decryptString("", ""), "")!!,
                    StringDecryptor.decryptString("", ""),
                    false
                )
            }
            StringDecryptor.decryptString("", "") -> {
                ApkCleanActivity.createIntent(context, StringDecryptor.decryptString("", ""))
            }
            StringDecryptor.decryptString("", "") -> {
                FileCleanActivity.createIntent(context, StringDecryptor.decryptString("", ""))
            }
            StringDecryptor.decryptString("", "") -> {
                CacheCleanActivity.createIntent(context, StringDecryptor.decryptString("", ""))
            }
            StringDecryptor.decryptString("", "") -> {
                val source = StringDecryptor.decryptString("", "")
                Intent(context, PhotoCompressActivity::class.java).apply {
                    // 非Activity上下文启动需要新任务栈
                    if (context !is AppCompatActivity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    putExtra(StringDecryptor.decryptString("", ""), source)
                }
            }
            StringDecryptor.decryptString("", "") -> {
                JunkCleanActivity.createIntent(context, StringDecryptor.decryptString("", ""))
            }
            StringDecryptor.decryptString("", "") -> {
                ScreenshotActivity.createIntent(context, StringDecryptor.decryptString("", ""))
            }
            StringDecryptor.decryptString("", "") -> {
                BlurryPhotoActivity.createIntent(context, StringDecryptor.decryptString("", ""))
            }

            else -> null
        }

        // Only the intermediate page gets these tracking extras; the main and push-window intents
        // do not.
        lastPageIntent?.let {
            it.apply {
                // The id is a decrypted prefix joined to the raw title, so each title yields a
                // different value.
                var taskId = StringDecryptor.decryptString("", "") + payload.title
                putExtra(StringDecryptor.decryptString("", ""), taskId)
                putExtra(StringDecryptor.decryptString("", ""), payload.title)
                putExtra(StringDecryptor.decryptString("", ""), StringDecryptor.decryptString("", ""))
                // Records whether this is the pre-notification variant.
                putExtra(
                    StringDecryptor.decryptString("", ""),
                    if (isPreNotification) StringDecryptor.decryptString("", "") else StringDecryptor.decryptString("", "")
                )
                // Passes type through only when it equals the appPackage of UNLOCK, CHARGE or
                // INSTALL; any other type becomes an empty string.
                putExtra(
                    StringDecryptor.decryptString("", ""),
                    if (listOf(PushEventType.UNLOCK, PushEventType.CHARGE, PushEventType.INSTALL)
                            .any { eventType -> eventType.appPackage == type }
                    ) type else ""
                )
            }
            intents.add(lastPageIntent)
        }


        // Push window page
        val customIntent = PushWindowActivity.createIntent(context, action, payload.title)
        // Added last, so the push window sits on top of the stack and is what a tap opens.
        intents.add(customIntent)

        // Take intent code and navigate to the next page
        val requestCode = PushConfig2.codeOf(payload.title)
        val contentIntent = PendingIntent.getActivities(
            context,
            requestCode,
            intents.toTypedArray(),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // 构建通知
        val builder = NotificationCompat.Builder(context, channelId).apply {
            // The custom layouts replace the standard template in the collapsed and expanded
            // states.
            setCustomContentView(customView)
            setCustomBigContentView(customBigView)
            setContentIntent(contentIntent)

            // 删除Intent配置
            val pid = if (isPreNotification) StringDecryptor.decryptString("", "") else StringDecryptor.decryptString("", "")
            // This is an implicit broadcast identified only by its action; it fires when the user
            // dismisses the notification.
            val deleteIntent = Intent(StringDecryptor.decryptString("", "")).apply {
                putExtra(StringDecryptor.decryptString("", ""), payload.title)
                putExtra(StringDecryptor.decryptString("", ""), pid)
                putExtra(StringDecryptor.decryptString("", ""), type)
            }
            // It shares the content intent's request code, but a broadcast PendingIntent and an
            // activity PendingIntent are separate identities, so they do not replace each other.
            val deletePendingIntent = PendingIntent.getBroadcast(
                context,
                PushConfig2.codeOf(payload.title),
                deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            setDeleteIntent(deletePendingIntent)
            setSmallIcon(R.drawable.im)

            // Groups notifications by channel id. No notification here is marked as the group
            // summary.
            setGroup(channelId)
            setGroupSummary(false)

            // The notification is removed once the user taps it.
            setAutoCancel(true)

            // 全屏通知配置
            if (isPreNotification) {
                // 使用 headUpContentView + 全屏通知显示悬浮通知
                setCustomHeadsUpContentView(buildRemoteViews(context, R.layout.g2, payload))
                // 全屏Intent与点击通知跳转到同一页面
                setFullScreenIntent(contentIntent, true)
            }
            // This timestamp is shown on the notification and used to order it.
            setWhen(System.currentTimeMillis())
        }

        // A builder is returned rather than a Notification, so the caller can still adjust it
        // before build().
        return builder
    }

    /**
     * 构建RemoteViews
     */
    fun buildRemoteViews(
        context: Context,
        layoutId: Int,
        payload: PushPayload
    ): RemoteViews {
        // The layout is inflated from this app's own package in the notification host.
        val remoteViews = RemoteViews(context.packageName, layoutId)
        val action = payload.action

        // 设置级别图标
        val resId = action.level
        // The level resource is the default image; for one title it may be overwritten below with
        // an app icon.
        remoteViews.setImageViewResource(R.id.m1, resId)

        //设置图标 应用的图标
        if(payload.title == StringDecryptor.decryptString("", "")){
            // An empty package name skips icon loading entirely, so the level image stays.
            val pkgName = PushConfig.getPrefs().getString(StringDecryptor.decryptString("", ""), "")!!
            if(pkgName.isNotEmpty()){
                var iconBitmap: Bitmap? = null
                if (TextUtils.isEmpty(pkgName)) {
                    iconBitmap = AppIconUtils.getDefaultIconBitmap()
                } else {
                    try {
                        // On API 26+ AppIconUtils produces the bitmap. Older APIs cast the
                        // drawable to BitmapDrawable; any other drawable type throws, and the
                        // catch below supplies the default icon.
                        iconBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            AppIconUtils.getAppIconBitmap(ContextHolder.context.packageManager, pkgName)
                        } else {
                            (ContextHolder.context.packageManager.getApplicationIcon(pkgName) as BitmapDrawable).bitmap
                        }

                        //如果获取到的iconBitmap为空 设置默认图标
                        if (iconBitmap == null) {
                            iconBitmap = AppIconUtils.getDefaultIconBitmap()
                        } else {
                            // 139 dp is converted to pixels, for example 417 px at a density of
                            // 3.0.
                            val targetSize = 139
                            val dpSize = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                targetSize.toFloat(),
                                ContextHolder.context.resources.displayMetrics
                            ).toInt()
                            val scaledBitmap = AppIconUtils.scaleBitmap(iconBitmap, dpSize, dpSize)
                            if(scaledBitmap != null && !scaledBitmap.isRecycled){
                                val config = scaledBitmap.config
                                // The copy keeps the scaled bitmap's config and is immutable.
                                iconBitmap = scaledBitmap.copy(config, false)
                            }
                            if(iconBitmap == null || iconBitmap.isRecycled) iconBitmap = AppIconUtils.getDefaultIconBitmap()
                        }
                    } catch (e: OutOfMemoryError) {
                        // On out-of-memory the code requests a garbage collection and falls back
                        // to the default icon.
                        e.printStackTrace()
                        System.gc()
                        iconBitmap = AppIconUtils.getDefaultIconBitmap()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        iconBitmap = AppIconUtils.getDefaultIconBitmap()
                    } catch (e: ExceptionInInitializerError) {
                        e.printStackTrace()
                        iconBitmap = AppIconUtils.getDefaultIconBitmap()
                    }
                }

                // If the result compares equal to the default icon, null is passed instead, so the
                // default bitmap is not sent in the RemoteViews.
                val iconToUse = if (iconBitmap == AppIconUtils.getDefaultIconBitmap()) null else iconBitmap
                remoteViews.setImageViewBitmap(R.id.m1, iconToUse)
            }
        }


        // 设置标题和消息
        val safeFromHtml = HtmlCompat.fromHtml(action.name, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The name is parsed as HTML in legacy mode so its markup renders styled; the message is
        // set as plain text.
        remoteViews.setTextViewText(R.id.z_, safeFromHtml)
        remoteViews.setTextViewText(R.id.z9, action.message)

        return remoteViews
    }

    /**
     * 显示通知
     */
    fun showNotification(context: Context, id: Int, notification: Notification) {
        // Below Android O no permission check is made. Otherwise the notification is dropped
        // silently unless the decrypted permission is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
            ContextCompat.checkSelfPermission(
                context,
                StringDecryptor.decryptString("", "")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            NotificationManagerCompat.from(context).notify(id, notification)
        }
    }

    /**
     * 检查全屏通知权限
     * Android 14+ 需要通过系统设置授权
     */
    fun canShowFullScreenIntent(): Boolean {
        // 检查是否启用全屏通知功能
        if (!PushConfig.isEnabledByPolicy()) {
            // The policy flag is checked first and overrides every API level.
            return false
        }

        // Android 14+ 需要检查 canUseFullScreenIntent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34+ the system decides through NotificationManager.canUseFullScreenIntent.
            val notificationManager = ContextHolder.getContext()
                .getSystemService(NotificationManager::class.java)
            val canUse = notificationManager.canUseFullScreenIntent()

            if (!canUse) {
                Logger.log(StringDecryptor.decryptString("", "") + StringDecryptor.decryptString("", ""))
                return false
            }

            Logger.log(StringDecryptor.decryptString("", "") + StringDecryptor.decryptString("", ""))
            return true
        }

        // Below API 34 the result is true with no system check.
        Logger.log(StringDecryptor.decryptString("", "") + StringDecryptor.decryptString("", ""))
        return true
    }
}
