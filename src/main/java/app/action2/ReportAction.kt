/*
 * Provides a clean-list item that, when applied, tracks an analytics event and then opens the scan
 * entry screen with an empty title. Its icon, active icon and title are fixed resources.
 */
package app.action2

import actions.CleanItem
import android.app.Activity
import app.analytics.StatisticsReporter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.ScanEntryActivity
import com.torteren.scan.clean.batman.R

class ReportAction(activity: Activity) : CleanItem(activity) {
    override fun apply(enabled: Boolean) {
        // The enabled flag picks which pair of arguments is decoded into the tracked event value.
        val value = StringDecoder.decryptString(if (enabled) "" else "", if (enabled) "" else "")
        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            value
        )
        ScanEntryActivity.start(
            activity,
            StringDecoder.decryptString("", ""),
            ""
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.hz
    }

    override fun getTitleRes(): Int {
        return R.string.a7
    }

    override fun getActiveIconRes(): Int {
        return R.drawable.hz
    }
}
