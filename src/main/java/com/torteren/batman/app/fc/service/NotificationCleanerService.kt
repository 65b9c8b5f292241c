/*
 * Listens to the notification system and, while ConfigStore reports it enabled, removes clearable
 * notifications from other apps. Connecting the listener and each posted notification both queue a
 * scan task on a single-thread executor. The task walks all active notifications and skips ongoing
 * and no-clear ones, whitelisted packages and this app's own. It records the rest that have a
 * title or text in the FileScanner store, cancels them and sends a local broadcast. A
 * CleanNotifyReceiver, registered in onCreate for four actions and holding a weak reference to the
 * service, is unregistered in onDestroy along with the executor shutdown.
 */
package com.torteren.batman.app.fc.service

import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.mbridge.msdk.video.bt.component.e_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ContextHolder
import app.permission.FileScanner
import app.permission.NotificationChannelHelper
import app.permission.NotificationItem
import app.receiver.CleanNotifyReceiver
import config.ConfigStore as PreferenceUtil
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NotificationCleanerService : NotificationListenerService() {

    /**
     * Shared with the receiver and the scan tasks so they can reach the service.
     */
    var serviceRef: WeakReference<NotificationCleanerService?>? = null

    var receiver: CleanNotifyReceiver? = null
    /**
     * A single thread means scans run one after another, never at the same time.
     */
    var executor: ExecutorService? = null

    override fun onCreate() {
        e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
        super.onCreate()
        this.serviceRef = WeakReference(this)
        // The guard stops the same receiver from being registered twice.
        if (this.receiver == null) {
            this.receiver = CleanNotifyReceiver(this.serviceRef)
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decryptString("", ""))
            filter.addAction(StringDecoder.decryptString("", ""))
            filter.addAction(StringDecoder.decryptString("", ""))
            filter.addAction(StringDecoder.decryptString("", ""))
            LocalBroadcastManager.getInstance(
                this.applicationContext
            ).registerReceiver(
                this.receiver!!,
                filter
            )
        }
        this.executor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
        super.onDestroy()
        // shutdown lets queued scans finish but refuses new ones, and the null makes later
        // scanNotifications calls do nothing through the safe call.
        this.executor?.shutdown()
        this.executor = null
        if (this.receiver != null) {
            LocalBroadcastManager.getInstance(
                this.applicationContext
            ).unregisterReceiver(
                this.receiver!!
            )
        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot gives the boot moment; for example 1,000,000 minus
        // 400,000 gives 600,000 ms.
        val bootTime = currentTimeMillis - elapsedRealtime
        val sb = StringBuilder()
        sb.append(currentTimeMillis)
        sb.append(' ')
        sb.append(elapsedRealtime)
        sb.append(' ')
        sb.append(bootTime)
        Log.d(bootTime.toString(), sb.toString())
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Does nothing when the preference is off or the executor is gone.
     */
    fun scanNotifications() {
        if (PreferenceUtil.isEnabled()) {
            this.executor?.submit(NotificationScanTask(this.serviceRef))
        }
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        AppLog.debug(TAG, StringDecoder.decryptString("", ""))
        // A scan on connect clears notifications that were already showing.
        this.scanNotifications()
    }

    /**
     * Each post triggers a full scan of all active notifications, not just the posted one.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        this.scanNotifications()
    }

    public class NotificationScanTask constructor(
        reference: WeakReference<NotificationCleanerService?>?
    ) : Runnable {

        @JvmField
        val service: NotificationCleanerService? = reference?.get()

        public override fun run() {
            val serviceVal = this.service
            if (serviceVal != null) {
                val activeNotifications = serviceVal.activeNotifications
                // A null or empty array ends the task at once.
                if (activeNotifications != null && activeNotifications.isEmpty().not()) {
                    val notifications = activeNotifications
                    val count = activeNotifications.size
                    for (index in 0 until count) {
                        val sbn = notifications[index]
                        if (sbn != null) {
                            // Entries with no package name or no Notification object are left
                            // alone.
                            if (TextUtils.isEmpty(sbn.packageName) || sbn.notification == null) {
                                continue
                            }
                            val flags = sbn.notification.flags
                            val channelHelper = NotificationChannelHelper
                            // Skip ongoing and no-clear notifications
                            if ((flags and 32) == 32 || (flags and 2) == 2) {
                                continue
                            }
                            val packageName = sbn.packageName
                            // The whitelist is read again for each notification, so a change takes
                            // effect within a running scan.
                            val whitelistValue = PreferenceUtil.getString("key_user_notification_whit_list", null)
                            val whitelist = Regex(StringDecoder.decryptString("", "")).split(whitelistValue)
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            // Notifications from this app itself are always kept.
                            if (HashSet(listOf(*whitelist)).contains(packageName)
                                || ContextHolder.getContext().packageName == sbn.packageName) {
                                continue
                            }
                        }
                        val item = NotificationItem(sbn)
                        // Only notifications with a non-empty title or text are recorded and
                        // cancelled.
                        if (!TextUtils.isEmpty(item.title) || !TextUtils.isEmpty(item.text)) {
                            val store = FileScanner.instance()
                            // The store's list is locked on the store, and contains relies on
                            // NotificationItem equality, so equal items are stored once.
                            synchronized(store) {
                                if (!store.items.contains(item)) {
                                    store.items.add(item)
                                }
                            }
                            // One broadcast is sent for each cancelled notification, so a scan
                            // that clears three sends three.
                            serviceVal.cancelNotification(sbn.key)
                            NotificationCleanerService.sendCleanBroadcast()
                        }
                    }

                }
            }
        }
    }

    public companion object {
        @JvmField
        val TAG: String = StringDecoder.decryptString("", "")

        @JvmStatic
        public fun sendCleanBroadcast() {
            val intent = Intent(StringDecoder.decryptString("", ""))
            LocalBroadcastManager.getInstance(ContextHolder.getContext()).sendBroadcast(intent)
        }

        @JvmStatic
        public fun sendUpdateBroadcast() {
            // Works like sendCleanBroadcast but uses its own action string.
            val intent = Intent(StringDecoder.decryptString("", ""))
            LocalBroadcastManager.getInstance(ContextHolder.getContext()).sendBroadcast(intent)
        }
    }
}
