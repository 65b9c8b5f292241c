/*
 * Drives a notification-permission prompt. A shared PermissionHelper builds one PermissionDialog
 * lazily and shows it over an activity. It also keeps the activity, source label and pending
 * callback that ButtonClickListener reads when a button is tapped. checkAndCountRequest counts
 * requests in ConfigStore while notifications are off and signals when the stored limit is
 * reached. openPermissionSettings opens a system settings screen and, if that launch throws, tries
 * a second intent that carries the package name in a URI.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import app.analytics.StatisticsReporter
import config.ConfigStore
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.PermissionDialog
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R

class PermissionHelper {

    val tag = StringDecoder.decode("", "")

    // 弹框
    var dialog: PermissionDialog? = null
    /**
     * Set by each show call; the settings button runs it at most once and then clears it.
     */
    var onGranted: (() -> Unit)? = null

    // 不使用弱引用
    var activity: AppCompatActivity? = null
    /**
     * Used as the value of every analytics event and as the dialog's cancel text.
     */
    var source: String? = null

    /**
     * When notifications are disabled, increments the stored request counter.
     * Returns true (and resets the counter) once the counter has reached the stored limit.
     */
    fun checkAndCountRequest(): Boolean {

        val notificationsEnabled = isNotificationsEnabled()


        // With notifications enabled nothing is counted and the method returns false.
        if (!notificationsEnabled) {

            var count =
                ConfigStore.getInt(ConfigStore.getInt(5, "", null), "", null)
            val maxCount = ConfigStore.getInt(5, "", null)

            // Example: a count of 2 and a limit of 3 logs progress, stores 3 and returns false. A
            // count of 3 or more stores 0 and returns true.
            if (count >= maxCount) {

                AppLog.debug(tag, StringDecoder.decode("", ""))

                // 🔥 关键：请求次数用完，下次重新开始
                ConfigStore.putInt(0, "", null)

                // Returning here skips the increment below, so the stored value stays at the reset
                // 0.
                return true
            } else {
                AppLog.debug(
                    tag,
                    StringDecoder.decode("", "") + count
                            + StringDecoder.decode("", "")
                            + maxCount
                            + StringDecoder.decode("", "")
                )
            }

            ConfigStore.putInt(count + 1, "", null)

        } else {

            AppLog.debug(tag, StringDecoder.decode("", ""))

        }
        return false
    }


    fun show(activity: AppCompatActivity, source: String?, onGranted: (() -> Unit)?) {
        this.activity = activity
        this.source = source
        this.onGranted = onGranted

        // The dialog and its two listeners are built only once and reused afterwards. The cancel
        // text keeps the source from the first call, while the listeners read the helper's current
        // source.
        if (dialog == null) {
            dialog = PermissionDialog()
            dialog!!.isCancelable = false
            dialog!!.messageText = ContextHolder.getContext().getString(R.string.i4)
            dialog!!.confirmText = ContextHolder.getContext().getString(R.string.i5)
            dialog!!.titleText = ContextHolder.getContext().getString(R.string.i6)
            dialog!!.cancelText = this.source
            // Mode 0 is wired to the title slot and performs the settings action; mode 1 performs
            // cancel.
            dialog!!.titleClickListener = ButtonClickListener(this, 0)
            dialog!!.cancelClickListener = ButtonClickListener(this, 1)
        }

        // The fields above are updated even when this check skips showing the dialog, so a visible
        // dialog's listeners use the newest callback and source.
        if (dialog!!.isVisible || activity.isFinishing) return

        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            this.source
        )

        val fm = activity.getSupportFragmentManager()
        dialog!!.show(fm, StringDecoder.decode("", ""))
    }

    fun isShowing(context: Context): Boolean {
        // Identity comparison: true only for the exact activity object stored by the last show
        // call, and only while the dialog reports itself as showing.
        if (activity === context && dialog != null && dialog!!.isDialogShowing()) {
            return true
        }
        return false
    }


    companion object {

        // ========================
        // Singleton instance
        // ========================
        private var instance: PermissionHelper? = null

        /**
         * Lazily creates one shared helper, checking again inside a lock so that concurrent first
         * calls create a single instance.
         */
        fun getInstance(): PermissionHelper? {
            if (instance == null) {
                synchronized(PermissionHelper::class.java) {
                    if (instance == null) {
                        instance = PermissionHelper()
                    }
                }
            }
            return instance
        }


        fun isNotificationsEnabled(): Boolean {
            // Reads the app-wide notification switch through the compat library, using the global
            // context rather than any activity.
            return NotificationManagerCompat.from(ContextHolder.getContext()).areNotificationsEnabled()
        }

        fun openPermissionSettings(activity: Activity?) {
            try {
                val localIntent: Intent = Intent()
                // Android 8.0 and later get one action with the package name as an extra. Older
                // versions get another action with both the package name and the app's uid as
                // extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    localIntent.setAction(StringDecoder.decode("", ""))
                    localIntent.putExtra(StringDecoder.decode("", ""), activity!!.getPackageName())
                } else {
                    localIntent.setAction(StringDecoder.decode("", ""))
                    localIntent.putExtra(StringDecoder.decode("", ""), activity!!.getPackageName())
                    localIntent.putExtra(
                        StringDecoder.decode("", ""),
                        activity.getApplicationInfo().uid
                    )
                }
                // Started for a result with request code 1005, which the activity's result
                // callback receives.
                activity.startActivityForResult(localIntent, 1005)
            } catch (e: Exception) {
                // Any exception from the first attempt, including a null activity, leads to this
                // second intent. It uses NEW_TASK and puts the package name in the URI's
                // scheme-specific part. runCatching discards any failure of this second attempt.
                e.printStackTrace()
                val localIntent: Intent = Intent()
                runCatching {
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    localIntent.setAction(StringDecoder.decode("", ""))
                    localIntent.setData(
                        Uri.fromParts(StringDecoder.decode("", ""), activity!!.getPackageName(), null)
                    )
                    activity.startActivityForResult(localIntent, 1005)
                }
            }
        }

    }
}
