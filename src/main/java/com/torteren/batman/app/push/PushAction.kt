/*
 * Decides whether and when the app shows a local push notification, then builds it, shows it and
 * records when it was shown. initialize must run first: it stores the Application, seeds the
 * channel rotation and wires the receivers and listeners that feed events into onEvent and
 * checkAndSchedule. Every event first passes triggerNotificationIfNeeded (background, permission,
 * allowance and time since install), then either walks the rotation through dispatchEvent or goes
 * straight to checkIfReported. checkIfReported applies per-channel cooldowns, shows the
 * notification, may schedule a delayed message on the shared handler, and writes the shown
 * timestamps that later calls to shouldNotify and checkIfReported read back.
 */
package com.torteren.batman.app.push

import android.annotation.SuppressLint
import android.app.Application
import android.os.Message
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.advertising.provider.AdRequest
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.feature.BatteryFuncFactory
import com.torteren.batman.app.fc.flavor.VirusConfirmHelper
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.batman.lib.utils.PermissionUtils
import com.torteren.scan.clean.batman.R
import config.InstallSourceUtils
import logging.AppLogger
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds

object PushAction {

    /**
     * Log tag shared by most log calls in this object.
     */
    private val TAG = StringDecoder.decryptString("", "")

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException, so
     * every notification path depends on initialize having run.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var app: Application
    /**
     * Registered with the process lifecycle in initialize; its isForeground flag is what
     * triggerNotificationIfNeeded checks first.
     */
    private val lifecycleObserver = PushProcessObserver()
    /**
     * Created on first use. checkIfReported posts delayed messages to it, and cancelNotification
     * removes them, both keyed by PushConfig2.codeOf of the type.
     */
    private val handler by lazy { PushNotificationHandler() }

    /**
     * Walks the push channels in order and tries to show one for the given event.
     * Stops at the first channel still inside the global interval or at the first notification shown;
     * the rotation list advances once per channel that is tried.
     *
     * @param event The push event type.
     */
    fun dispatchEvent(event: PushEventType) {
        // Each pass first checks the global interval, so one recent notification stops the whole
        // walk, not just this channel.
        for (channel in RotatingStringList) {
            if (channel.shouldNotify()) return
            // Worked example: with 3 items and rotationIndex 4, previous is items[1], the index
            // becomes 5 and rotated is items[2].
            val previous = RotatingStringList.items[RotatingStringList.rotationIndex % RotatingStringList.items.size]
            // coerceAtLeast(0) resets the index to 0 if the increment overflows past
            // Int.MAX_VALUE, so the modulo below never sees a negative index.
            RotatingStringList.rotationIndex = (RotatingStringList.rotationIndex + 1).coerceAtLeast(0)
            val rotated = RotatingStringList.items[RotatingStringList.rotationIndex % RotatingStringList.items.size]
            AppLogger.tag(StringDecoder.decryptString("", "")).d(StringDecoder.decryptString("", "") + rotated + StringDecoder.decryptString("", "") + previous)
            // Persists the new head of the rotation so initialize can restore it through
            // RotatingStringList.updateItems after a restart.
            PushConfig.getPrefs().edit().putString(StringDecoder.decryptString("", ""), rotated).apply()
            // The event's appPackage travels on as the notification source; the first channel that
            // actually shows ends the walk.
            if (checkIfReported(channel, event.appPackage)) return
        }
    }

    /**
     * Entry point for PushActionReceiver and AdClickPush. All cases are gated by
     * triggerNotificationIfNeeded, the last one via checkAndSchedule.
     */
    fun onEvent(event: PushEventType) {
        AppLogger.tag(TAG).d(StringDecoder.decryptString("", "") + event + StringDecoder.decryptString("", "") + lifecycleObserver.isForeground)
        when (event) {
            // App, CleanScan and Screen all take the same path and rotate through the channels.
            PushEventType.App -> triggerNotificationIfNeeded { dispatchEvent(event) }

            PushEventType.CleanScan -> triggerNotificationIfNeeded { dispatchEvent(event) }

            PushEventType.Screen -> triggerNotificationIfNeeded { dispatchEvent(event) }

            // VideoScan skips the rotation and targets one fixed type directly.
            PushEventType.VideoScan -> checkAndSchedule(
                StringDecoder.decryptString(
                    "", ""
                )
            )
        }
    }

    /**
     * 移除指定推送类型的待处理消息
     * @param pkg 推送类型
     */
    fun cancelNotification(pkg: String) {
        // Uses the same code that checkIfReported uses as the Message.what when it schedules a
        // delayed message, so this drops the pending re-post for that type.
        val idKey = PushConfig2.codeOf(pkg)
        handler.removeMessages(idKey)
        AppLogger.tag(TAG).d(StringDecoder.decryptString("", "") + pkg + "," + idKey)
    }

    /**
     * 返回 true 表示距离上次展示仍在全局间隔内，需要拦截；豁免类型不受限制
     */
    fun String.shouldNotify(): Boolean {
        // Exempt types never count as blocked. That lets them through even right after another
        // notification was shown.
        val isExempt = this in PushConfig2.exemptTypes
        if (isExempt.not()) {
            val isNotNaturalUser = AppUtils.isNotNaturalUser()
            val intervalKey = if (isNotNaturalUser) PushConfig.shortIntervalKey else PushConfig.longIntervalKey
            // Defaults in seconds: 1200 (20 minutes) when AppUtils.isNotNaturalUser() is true,
            // otherwise 3600 (one hour). Stored values override them.
            val defaultInterval = if (isNotNaturalUser) 1200L else 3600L
            val interval = TimeUnit.SECONDS.toMillis(PushConfig.getPrefs().getLong(intervalKey, defaultInterval))
            // Reads the global last-shown time, which checkIfReported updates only for
            // non-tertiary types. A missing value of 0 makes diff huge, so nothing is blocked.
            val last = PushConfig.getPrefs().getLong(PushConfig.lastSyncTimeKey, 0)
            val diff = System.currentTimeMillis() - last
            // Example: a 1200 s interval is 1,200,000 ms. A notification shown 900,000 ms ago
            // gives true, so the caller stops.
            val should = diff < interval
            if (should) {
                val target = if (AppUtils.isNotNaturalUser()) StringDecoder.decryptString("", "") else StringDecoder.decryptString("", "")
                AppLogger.tag(TAG).i(target + StringDecoder.decryptString("", "") + PushConfig.getStatusText())
            }
            return should
        }
        return false
    }

    /**
     * 仅在应用处于后台、通知权限已开启、允许推送且已过安装后的最短间隔时执行 [action]
     */
    fun triggerNotificationIfNeeded(action: () -> Unit) {
        // Checks run in this order and only the first failing one is logged. Foreground always
        // blocks, whatever the permission or timing state.
        if (lifecycleObserver.isForeground) {
            AppLogger.tag(TAG).d(StringDecoder.decryptString("", ""))
        } else if (!PermissionUtils.isNotificationEnabled()) {
            AppLogger.tag(TAG).i(StringDecoder.decryptString("", ""))
        } else if (!AppUtils.checkAllowed(
                PushConfig.getPrefs().getInt(PushConfig.retryCountKey, 8),
                StringDecoder.decryptString("", "")
            )
        ) {
            AppLogger.tag(TAG).i(StringDecoder.decryptString("", ""))
        } else {
            val localFirstTime = InstallSourceUtils.getInstallTime()
            // Minimum seconds that must pass after install before any push; the default 0 lets the
            // action run at once.
            val intervalSeconds = PushConfig.getPrefs().getLong(PushConfig.minIntervalKey, 0)
            val intervalMs = TimeUnit.SECONDS.toMillis(intervalSeconds)
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - localFirstTime
            // Example: a stored 86400 s is 86,400,000 ms. An install 10 hours (36,000,000 ms) ago
            // is still inside it, so the action is skipped.
            val timeout = timeDiff < intervalMs
            if (timeout) {
                AppLogger.tag(TAG).i(StringDecoder.decryptString("", "") + PushConfig.getStatusText())
            } else {
                action()
            }
        }
    }

    /**
     * Called from onEvent and from PackageChangeReceiver. The type also serves as the source
     * passed to checkIfReported.
     */
    fun checkAndSchedule(eventType: String) {
        AppLogger.tag(TAG).d(StringDecoder.decryptString("", "") + eventType)
        triggerNotificationIfNeeded { checkIfReported(eventType, eventType) }
    }

    /**
     * 检查指定类型的通知是否应该显示，并尝试显示它
     * @param eventType 通知类型
     * @param source 通知来源，随通知和上报一起传递
     * @return 是否成功显示了通知
     */
    fun checkIfReported(eventType: String, source: String): Boolean {
        // All timing values here come from the preferences of this one channel, apart from the
        // global timestamp written after a show.
        val prefs = PushConfig.getChannelPrefs(eventType)
        val cacheKey = StringDecoder.decryptString("", "")
        // 获取缓存的 JSON 字符串，为空时使用默认值
        val cacheJsonString = prefs.getString(cacheKey, StringDecoder.decryptString("", ""))!!
            .takeIf { it.isNotBlank() } ?: StringDecoder.decryptString("", "")

        // 使用 runCatching 安全地解析 JSON
        val cacheJson = runCatching {
            // Any malformed cached string falls back to an empty object, so every optLong below
            // returns its default.
            JSONObject(cacheJsonString)
        }.onFailure { error ->
            AppLogger.tag(StringDecoder.decryptString("", "")).e(error, StringDecoder.decryptString("", "") + cacheJsonString)
        }.getOrElse { JSONObject() } // 发生异常时提供一个空的 JSONObject
        val priority1CacheSecondsKey = StringDecoder.decryptString("", "")
        // Per-channel cooldown in seconds. It defaults to one hour, or to 0 for tertiary types so
        // they are never held back by it.
        val priority1CacheMs = TimeUnit.SECONDS.toMillis(
            cacheJson.optLong(
                priority1CacheSecondsKey,
                if (eventType in PushConfig2.tertiaryTypes) 0L else 3600L
            )
        )
        // Also one hour by default (0 for tertiary types). It is compared against this channel's
        // own lastSyncTimeKey value, which is written after each show below.
        val priority2CacheMs = TimeUnit.SECONDS.toMillis(
            cacheJson.optLong(
                StringDecoder.decryptString("", ""),
                if (eventType in PushConfig2.tertiaryTypes) 0L else 3600L
            )
        )
        // Defaults to 0. It becomes the payload timestamp and thus the delay for the re-posted
        // handler message; 0 means nothing is re-posted.
        val priority3CacheMs = TimeUnit.SECONDS.toMillis(
            cacheJson.optLong(
                StringDecoder.decryptString("", ""),
                0L
            )
        )

        // Missing timestamps read as 0, so a channel that has never been shown passes both checks
        // below.
        val priority1LastShownMs = prefs.getLong(
            StringDecoder.decryptString("", ""), 0L
        )
        val globalLastShownMs =
            prefs.getLong(PushConfig.lastSyncTimeKey, 0L)
        // Both windows must have passed. Example: with the defaults, a channel last shown 40
        // minutes ago fails because 2,400,000 ms is less than 3,600,000 ms.
        if (System.currentTimeMillis() - priority1LastShownMs >= priority1CacheMs && System.currentTimeMillis() - globalLastShownMs >= priority2CacheMs) {
            AppLogger.tag(TAG).d(StringDecoder.decryptString("", "") + eventType)
            // Reading app here throws if initialize has not run.
            val context = app
            // 定义根据通知类型生成展示的文本列表
            val notificationTexts: List<PushPair> = when (eventType) {
                // Each branch yields a title/body pair. Two types take theirs from
                // BatteryFuncFactory config fields, the rest from fixed string resources.
                StringDecoder.decryptString("", "") -> {
                    VirusConfirmHelper
                    VirusConfirmHelper
                    listOf(PushResources.load(context, R.string.op, R.string.oo))
                }

                StringDecoder.decryptString("", "") -> {
                    val config = BatteryFuncFactory.forKey(StringDecoder.decryptString("", ""))
                    listOf(PushResources.load(context, config.iconRes, config.marginTop))
                }

                StringDecoder.decryptString("", "") -> {
                    val config = BatteryFuncFactory.forKey(StringDecoder.decryptString("", ""))
                    listOf(PushResources.load(context, config.iconRes, config.marginTop))
                }

                StringDecoder.decryptString("", "") -> {
                    PushConfig.getPrefs().getString(StringDecoder.decryptString("", ""), "")!!
                    listOf(PushPair(context.getString(R.string.oi), context.getString(R.string.bx)))
                }

                StringDecoder.decryptString("", "") -> listOf(
                    PushResources.load(context, R.string.om, R.string.bx)
                )

                StringDecoder.decryptString("", "") -> listOf(
                    PushResources.load(context, R.string.oj, R.string.bx)
                )

                StringDecoder.decryptString("", "") -> {
                    PushConfig.getPrefs().getString(StringDecoder.decryptString("", ""), "")!!
                    listOf(PushPair(context.getString(R.string.ok), context.getString(R.string.bx)))
                }

                StringDecoder.decryptString("", "") -> listOf(
                    PushPair(context.getString(R.string.oh), context.getString(R.string.bx))
                )

                StringDecoder.decryptString("", "") -> listOf(
                    PushPair(context.getString(R.string.of), context.getString(R.string.bx))
                )

                StringDecoder.decryptString("", "") -> listOf(
                    PushPair(context.getString(R.string.og), context.getString(R.string.bx))
                )

                StringDecoder.decryptString("", "") -> listOf(
                    PushResources.load(context, R.string.on, R.string.oe)
                )

                StringDecoder.decryptString("", "") -> listOf(
                    PushPair(context.getString(R.string.ol), context.getString(R.string.bx))
                )

                StringDecoder.decryptString("", "") -> listOf(
                    PushResources.load(context, R.string.om, R.string.bx)
                )

                else -> emptyList()
            }

            // 根据通知类型选择图标资源
            val notificationIcons: Int = when (eventType) {
                // The icon choice mirrors the text branches. Unmatched types fall back to the
                // launcher-style mipmap, but they never reach display because their text list is
                // empty.
                StringDecoder.decryptString("", "") -> {
                    VirusConfirmHelper
                    R.drawable.hz
                }
                StringDecoder.decryptString("", "") -> BatteryFuncFactory.forKey(
                    StringDecoder.decryptString(
                        "", ""
                    )
                ).sizeRes
                StringDecoder.decryptString("", "") -> BatteryFuncFactory.forKey(
                    StringDecoder.decryptString(
                        "", ""
                    )
                ).sizeRes
                StringDecoder.decryptString("", "") -> R.drawable.il
                StringDecoder.decryptString("", "") -> R.drawable.i0
                StringDecoder.decryptString("", "") -> R.drawable.`in`
                StringDecoder.decryptString("", "") -> R.drawable.ik
                StringDecoder.decryptString("", "") -> R.drawable.i4
                StringDecoder.decryptString("", "") -> R.drawable.i5
                StringDecoder.decryptString("", "") -> R.drawable.hx
                StringDecoder.decryptString("", "") -> R.drawable.i1
                StringDecoder.decryptString("", "") -> R.drawable.i6
                StringDecoder.decryptString("", "") -> R.drawable.i0

                else -> R.mipmap.a2
            }

            // 如果生成的文本列表不为空
            if (notificationTexts.isNotEmpty()) {
                // 获取第一个通知文本对
                val firstPair = notificationTexts.first()
                // 创建通知操作对象
                val notificationAction = PushPayload.PushAction(
                    notificationIcons,
                    firstPair.name,
                    firstPair.value
                )
                // 创建通知对象
                val notification = PushPayload(
                    title = eventType,
                    timestamp = priority3CacheMs,
                    action = notificationAction,
                    appPackage = source
                )
                // 检查是否可以显示全屏焦点通知
                val fullScreen = NotificationHelper.canShowFullScreenIntent()
                // The channel is created only when it is missing, with high importance, no badge
                // and its id as its name.
                val manager = NotificationManagerCompat.from(app)
                val channelId = NotificationHelper.extraKeyPrimary
                if (manager.getNotificationChannelCompat(channelId) == null) {
                    val channel = NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_HIGH)
                        .setName(channelId)
                        .setShowBadge(false)
                        .build()
                    // A failure to create the channel is logged and the notification is still
                    // built and posted.
                    runCatching {
                        manager.createNotificationChannel(channel)
                    }.onFailure { error ->
                        AppLogger.tag(StringDecoder.decryptString("", "")).e(error, StringDecoder.decryptString("", ""))
                    }
                }
                // fullScreen is checked once and used both for building the notification and for
                // the report, so the two always agree.
                val notificationBuilder = NotificationHelper.buildNotification(
                    app,
                    notification,
                    NotificationHelper.extraKeyPrimary,
                    source,
                    fullScreen
                )
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
                val builtNotification = notificationBuilder.build()
                // The notification id is derived from the type. A new show of the same type
                // therefore replaces the previous one instead of stacking.
                val code = PushConfig2.codeOf(notification.title)
                NotificationHelper.showNotification(app, code, builtNotification)
                // An ad request for the open slot is configured right after each shown
                // notification.
                AdConfigManager.adManager.configure(AdRequest(app, AdSlots.openSlot))
                PushReporter.reportNotificationShown(
                    StringDecoder.decryptString("", ""),
                    notification.title,
                    if (fullScreen) StringDecoder.decryptString("", "") else StringDecoder.decryptString("", ""),
                    source,
                )

                // 重新安排该类型的延时消息
                handler.removeMessages(code)
                // Removing messages first leaves at most one pending message per code. The message
                // carries the payload for PushNotificationHandler to act on after the delay.
                if (notification.timestamp > 0L) {
                    handler.sendMessageDelayed(Message.obtain().apply {
                        what = code
                        obj = notification
                    }, notification.timestamp)
                }
                // Always updates this channel's timestamp, which the priority2 check above reads
                // on the next call.
                PushConfig.getChannelPrefs(eventType).edit()
                    .putLong(PushConfig.lastSyncTimeKey, System.currentTimeMillis()).apply()
                // 次要通知类型不更新全局最后显示时间
                if (eventType !in PushConfig2.tertiaryTypes) {
                    PushConfig.getPrefs().edit().putLong(PushConfig.lastSyncTimeKey, System.currentTimeMillis())
                        .apply()
                }
                // Returning true stops dispatchEvent's walk through the rotation.
                return true
            } else {
                // An unknown type produces no text. It is logged and falls through to false
                // without touching any timestamp, so the rotation moves on.
                AppLogger.tag(TAG).i(StringDecoder.decryptString("", "") + eventType + StringDecoder.decryptString("", ""))
            }
        } else {
            // 记录通知展示间隔未到的日志
            val prefix = StringDecoder.decryptString("", "")
            val currentTime = System.currentTimeMillis()
            // Kotlin's vararg StringBuilder.append writes each label followed by its Duration,
            // giving the elapsed and required time for both windows.
            val builder = StringBuilder(StringDecoder.decryptString("", ""))
                .append(StringDecoder.decryptString("", ""), (currentTime - priority1LastShownMs).milliseconds)
                .append(StringDecoder.decryptString("", ""))
                .append(StringDecoder.decryptString("", ""), priority1CacheMs.milliseconds)
                .append(StringDecoder.decryptString("", ""))
                .append(StringDecoder.decryptString("", ""), (currentTime - globalLastShownMs).milliseconds)
                .append(StringDecoder.decryptString("", ""))
                .append(StringDecoder.decryptString("", ""), priority2CacheMs.milliseconds)
                .append(StringDecoder.decryptString("", ""))
                .toString()
            AppLogger.tag(TAG).i(eventType + prefix + builder)
        }

        // Reached when a window is still closed or the type is unknown, so callers keep trying
        // other channels.
        return false
    }

    /**
     * Must be called once, early, with the Application. Assigning app comes first because every
     * later path reads it.
     */
    fun initialize(context: Application) {
        this.app = context
        val channels = PushConfig.getAllowedChannels()
        val rotation = PushConfig.getPrefs().getString(StringDecoder.decryptString("", ""), "")!!
        // The stored rotation string and the allowed channels together rebuild the list that
        // dispatchEvent walks.
        RotatingStringList.updateItems(rotation, channels)
        // 注册进程生命周期观察者，用于追踪应用前后台状态
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        // 注册推送事件广播接收器，用于接收各种推送相关事件
        PushActionReceiver((this::onEvent)).registerSelf(context)
        // 注册推送消息接收器，处理推送数据和状态变更
        PushReceiver().registerSelf(context)
        // 注册带数据 scheme 的广播接收器，收到后按类型检查推送
        PackageChangeReceiver(this::checkAndSchedule).registerSelf(context)

        // Ad-click pushes reuse onEvent, so they pass through the same gating as broadcast events.
        AdClickPush.listener = PushActionReceiver.PushListener(this::onEvent)
    }
}
