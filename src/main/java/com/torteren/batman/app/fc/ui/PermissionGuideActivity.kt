/*
 * Guides the user through granting notification access before NotificationCleanActivity opens. A
 * tap runs onClick. It sends the user to system settings when notifications are off, or to
 * PermissionRequestActivity when listener access is missing. Each route sets awaitingResult and
 * comes back through onActivityResult. Once both checks pass, the flow calls
 * InstallSourceUtils.setFirstLaunch(true), starts NotificationCleanActivity, sends the service's
 * update broadcast and finishes. start() and proceed() skip this screen when isFirstLaunch()
 * already reports true.
 */
package com.torteren.batman.app.fc.ui

import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.View
import app.permission.PermissionHelper
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.permission.PermissionRequestActivity
import com.torteren.batman.app.fc.service.NotificationCleanerService
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.PermissionUtils
import com.torteren.scan.clean.batman.R
import viewmodel.BaseViewModel
import app.databinding.BaseLottieItemBinding
import app.analytics.StatisticsReporter
import config.InstallSourceUtils
import app.clean.flow.OnescanCleanStateHolder

class PermissionGuideActivity : BaseFunctionActivity<BaseLottieItemBinding, BaseViewModel>(), View.OnClickListener {
    /**
     * Request code for PermissionRequestActivity. onActivityResult compares against it to tell
     * that result apart from the code-1005 result.
     */
    @JvmField
    val requestCode2 = 1022
    override fun getFunctionType(): String = StringDecoder.decryptString("", "")

    companion object Launcher {
        @JvmStatic
        fun start(activity: Activity, tag: String?, source: String) {
            // The route is chosen before this activity exists: when isFirstLaunch() is true the
            // caller lands on NotificationCleanActivity and this screen is never created.
            val intent = if (InstallSourceUtils.isFirstLaunch()) {
                Intent(activity, NotificationCleanActivity::class.java)
            } else {
                Intent(activity, PermissionGuideActivity::class.java)
            }
            intent.putExtra(StringDecoder.decryptString("", ""), source)
            intent.putExtra(StringDecoder.decryptString("", ""), StatsReporter.normalize(tag))
            activity.startActivity(intent)
        }
    }

    override fun onClick(view: View) {
        StatisticsReporter.getInstance().trackEventWithValues(StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""), *arrayOf(tag, source))
        // The checks run in order and stop at the first missing permission, so one tap handles one
        // step. For example, notifications on but listener access off takes the second branch.
        // When all checks pass but isFirstLaunch() is already true, the tap does nothing beyond
        // the tracking event.
        if (!PermissionHelper.isNotificationsEnabled()) {
            // Set before leaving, so isEnabled() returns false once when the screen comes back.
            awaitingResult = true
            PermissionHelper.openPermissionSettings(this)
            return
        } else if (!PermissionUtils.isNotificationListenerEnabled()) {
            requestPermission()
            return
        } else if (!InstallSourceUtils.isFirstLaunch()) {
            InstallSourceUtils.setFirstLaunch(true)
            NotificationCleanActivity.start(this, tag, source)
            NotificationCleanerService.sendUpdateBroadcast()
            finish()
        }
    }

    fun requestPermission() {
        StatisticsReporter.getInstance().trackEventWithValues(
            StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
            *arrayOf(tag, source)
        )
        // Mode 2 goes to PermissionRequestActivity as an extra, and its result returns under
        // requestCode2.
        awaitingResult = true
        val intent =
            Intent(this, PermissionRequestActivity::class.java)
        intent.putExtra(
            PermissionRequestActivity.modeExtra,
            2
        )
        startActivityForResult(
            intent, requestCode2
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val message = Message.obtain()
        message.obj = ""
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        super.onActivityResult(requestCode, resultCode, data)
        // Result from PermissionRequestActivity: anything but RESULT_OK stops here and leaves this
        // screen open, while OK falls through to the completion steps below.
        if (requestCode == requestCode2) {
            if (resultCode != RESULT_OK) {
                AppLog.debug(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
                return
            }
            StatisticsReporter.getInstance().trackEventWithValues(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", ""), *arrayOf(tag, source)
            )
        } else {
            // Only code 1005 continues, and only while notifications are enabled. With
            // notifications on but listener access off, it chains into requestPermission(), and
            // that request's OK result later reaches the completion steps through the requestCode2
            // branch.
            if (requestCode != 1005) {
                return
            }
            if (!PermissionHelper.isNotificationsEnabled()) {
                return
            }
            if (!PermissionUtils.isNotificationListenerEnabled()) {
                requestPermission()
                return
            }
        }
        // Completion steps shared by both branches, the same sequence as the last branch of
        // onClick.
        InstallSourceUtils.setFirstLaunch(true)
        NotificationCleanActivity.start(this, tag, source)
        NotificationCleanerService.sendUpdateBroadcast()
        finish()
    }

    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot gives the epoch time at which the device booted;
        // the inputs and the result are logged.
        val bootTime = currentTimeMillis - elapsedRealtime
        Log.d(bootTime.toString(), com.mbridge.msdk.video.bt.component.e_2.g(currentTimeMillis, ' ', elapsedRealtime).append(' ').append(bootTime).toString())
        // The parent's back handling runs first and MainActivity is started afterwards, so leaving
        // this screen by back opens the main screen.
        super.onBackPressed()
        val activity: Activity = this
        val intent = MainActivity.createIntent(
            activity,
            StringDecoder.decryptString("", "")
        )
        startActivity(intent)
    }

    override fun getLayoutId(): Int {
        return R.layout.aj
    }

    override fun getTitleResId(): Int {
        return R.string.pd
    }

    override fun createModel(): BaseViewModel? {
        return null
    }

    override fun createController(): OnescanCleanStateHolder {
        return OnescanCleanStateHolder(this)
    }


    override fun isEnabled(): Boolean {
        // One-shot gate: awaitingResult true gives false and clears the flag, so the next call
        // gives true unless another settings or request trip sets it again.
        return if (awaitingResult) {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
            awaitingResult = false
            false
        } else {
            true
        }
    }



    override fun proceed() {
        // When isFirstLaunch() is true, NotificationCleanActivity opens with the tag only and this
        // screen finishes, skipping super.proceed() and its tracking event.
        if (InstallSourceUtils.isFirstLaunch()) {
            val activity: Activity = this
            startActivity(
                NotificationCleanActivity.createIntent(
                    activity,
                    tag
                )
            )
            finish()
            return
        }
        super.proceed()
        StatisticsReporter.getInstance().trackEventWithValues(
            StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
            *arrayOf(tag, source)
        )
    }
}
