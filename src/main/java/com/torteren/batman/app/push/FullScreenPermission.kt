/*
 * Decides whether to ask the user for the full-screen notification permission, and shows a
 * two-button dialog that asks for it. showPermissionDialog first calls canUseFullScreenIntent2
 * with the policy check on. It then uses a counter kept in ConfigStore so that only some eligible
 * calls reach the dialog, and records in fullScreenDialogShown that the dialog went up. The
 * caller's callback runs only from the secondary button.
 */
package com.torteren.batman.app.push

import android.app.NotificationManager
import android.os.Build
import androidx.media3.common.v0_2
import androidx.fragment.app.FragmentActivity
import com.torteren.batman.app.StringResolver
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import app.analytics.StatisticsReporter
import config.ConfigStore
import listener.DismissListener
import tb.AppLogger

object FullScreenPermission {

    /**
     * Set to true each time the dialog is shown; nothing in this object sets it back to false.
     */
    var fullScreenDialogShown = false

    // Returns true when the full-screen intent permission is still missing and may be requested.
    fun canUseFullScreenIntent2(check: Boolean): Boolean {
        // NotificationManager.canUseFullScreenIntent exists only from API 34, so older devices
        // never report the permission as missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppLogger.w("")
            return false
        }
        // The policy gate from PushConfig applies only when check is true; with check false, only
        // the API level and the system grant matter.
        if (check && !com.torteren.batman.app.push.PushConfig.isEnabledByPolicy()) {
            AppLogger.w("")
            return false
        }
        val nm = ContextHolder.getContext().getSystemService(NotificationManager::class.java)
        val allowed = nm.canUseFullScreenIntent()
        if (allowed) {
            AppLogger.i("")
            return false
        }
        AppLogger.i("")
        return true
    }

    fun showPermissionDialog(act: FragmentActivity, cb: () -> Unit) {
        if (!canUseFullScreenIntent2(check = true)) return

        var shown = false
        val thresh = ConfigStore.getInt(0, StringResolver.decryptString("", ""), null)
        val max = ConfigStore.getInt(999, "key_notification_permission_dialog_fsi_interval", null)
        // The counter advances on each eligible call until it reaches max, and then it resets and
        // the dialog shows. With max 3 and a counter starting at 0, calls one to three store 1, 2
        // and 3, and call four resets it to 0 and shows the dialog. The default max of 999 applies
        // when no interval is stored.
        if (thresh >= max) {
            ConfigStore.putInt(0, StringResolver.decryptString("", ""), null)
            AppLogger.i(StringResolver.decryptString("", "") + max)
        } else {
            AppLogger.i(
                StringResolver.decryptString("", "") + thresh + StringResolver.decryptString("", "") +
                    max + StringResolver.decryptString("", "")
            )
            ConfigStore.putInt(thresh + 1, StringResolver.decryptString("", ""), null)
            shown = true
        }
        // Despite its name, shown being true means this call only advanced the counter, so no
        // dialog appears.
        if (shown) return

        val dialogBuilder = CommonDialog.Builder()
        val dialog = dialogBuilder.build()
        val params = dialogBuilder.params
        params.title = act.getString(R.string.f0)
        params.message = act.getString(R.string.ez)
        // Both buttons dismiss with state loss allowed, so a click after the activity saved its
        // state doesn't throw; only this one calls cb.
        dialogBuilder.setSecondaryButton(act.getString(R.string.i6))
             { view ->
                dialog.dismissAllowingStateLoss()
                cb()
            }
        dialogBuilder.setPrimaryButton(act.getString(R.string.px))
            { view ->
                dialog.dismissAllowingStateLoss()
            }
        val fm = act.supportFragmentManager
        dialog.show(fm, StringResolver.decryptString("", ""))
        dialog.dismissListener = DismissListener {}
        fullScreenDialogShown = true
        v0_2.B("", "", StatisticsReporter.getInstance(), StringResolver.decryptString("", ""))
    }



}
