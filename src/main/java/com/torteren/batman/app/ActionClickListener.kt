/*
 * Handles clicks on settings rows, choosing what to do from the action index fixed at
 * construction. Index 0 either asks PermissionHelper to show its prompt or flips the selection of
 * binding.p, stores the new state in ConfigStore and then calls CleanService.startOrStopService.
 * Indices 1, 3 and 4 report an event through v0_2.B and then open a screen. Index 2 and every
 * other value log an event, then open the market page when the Play Store package is installed and
 * show a toast when it is not.
 */
package com.torteren.batman.app

import app.analytics.StatisticsReporter
import android.content.Intent
import android.view.View
import androidx.media3.common.v0_2
import com.torteren.batman.app.fc.ui.ScanEntryActivity
import com.torteren.batman.app.push.PushConfig
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.batman.lib.utils.MarketUtils
import com.torteren.batman.lib.utils.ToastUtils
import com.torteren.scan.clean.batman.R
import config.ConfigStore
import app.permission.PermissionHelper

/**
 * action selects the branch in onClick; any value outside 0 to 4 falls to the else branch, which
 * does exactly what index 2 does.
 */
class ActionClickListener(
    val activity: SettingsONESCANCLEAN,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The toolbar is only toggled once the helper reports it is allowed
                if (!PermissionHelper.isNotificationsEnabled()) {
                    PermissionHelper.getInstance()!!.show(
                        activity,
                        StringResolver.resolve("", ""),
                        null
                    )
                } else {
                    // Marks that the user changed the toolbar by hand; this is written before the
                    // new toolbar state is saved.
                    ConfigStore.putBoolean("key_user_is_close_toolbar_by_manual", null, true)
                    // The new state is the inverse of the current selection, read before
                    // updateSelection changes it; for example, a selected view gives false to
                    // store.
                    val shouldEnable = !activity.binding!!.p.isSelected
                    ConfigStore.putBoolean(StringResolver.resolve("", ""), PushConfig.prefsName, shouldEnable)
                    // isSelected has not changed yet, so this passes the same inverted value as
                    // shouldEnable.
                    activity.binding!!.p.updateSelection(
                        !activity.binding!!.p.isSelected,
                        true
                    )
                    // Called only in the enabled branch, after both the preference write and the
                    // view update.
                    CleanService.startOrStopService()
                }
            }
            1 -> {
                v0_2.B("", "", StatisticsReporter.getInstance(), StringResolver.resolve("", ""))
                activity.startActivity(Intent(activity, ScanEntryActivity::class.java))
            }
            2 -> {
                StatisticsReporter.getInstance().trackEvent(
                    StringResolver.resolve("", ""),
                    StringResolver.resolve("", "")
                )
                // When the Play Store package is missing, openMarket is never tried and the
                // R.string.pv toast is shown instead.
                if (AppUtils.isAppInstalled("com.android.vending")) {
                    MarketUtils.openMarket(
                        activity,
                        StringResolver.resolve("", ""),
                        StringResolver.resolve("", "")
                    )
                } else {
                    ToastUtils.showShortToast(activity.getString(R.string.pv))
                }
            }
            3 -> {
                v0_2.B("", "", StatisticsReporter.getInstance(), StringResolver.resolve("", ""))
                WebPageONESCANCLEAN.start(activity, StringResolver.resolve("", ""))
            }
            4 -> {
                v0_2.B("", "", StatisticsReporter.getInstance(), StringResolver.resolve("", ""))
                WebPageONESCANCLEAN.start(activity, StringResolver.resolve("", ""))
            }
            else -> {
                StatisticsReporter.getInstance().trackEvent(
                    StringResolver.resolve("", ""),
                    StringResolver.resolve("", "")
                )
                if (AppUtils.isAppInstalled("com.android.vending")) {
                    MarketUtils.openMarket(
                        activity,
                        StringResolver.resolve("", ""),
                        StringResolver.resolve("", "")
                    )
                } else {
                    ToastUtils.showShortToast(activity.getString(R.string.pv))
                }
            }
        }
    }
}
