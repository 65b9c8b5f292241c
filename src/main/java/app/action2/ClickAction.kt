/*
 * Defines an action item that, when clicked, opens the scan entry screen, tracks an analytics
 * event whose value is the title passed in, and then closes the host activity. Its title,
 * subtitle, button text and icon are fixed resources, and it always reports itself visible with
 * order 0.
 */
package app.action2

import android.app.Activity
import android.view.View
import app.action.ActionItem
import app.analytics.StatisticsReporter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.ScanEntryActivity
import com.torteren.scan.clean.batman.R

class ClickAction(
    private val activity: Activity,
    private val title: String,
) : ActionItem {
    override val action: String
        get() = StringDecoder.decryptString("", "")

    override val titleRes: Int
        get() = R.string.ms

    override val subtitleRes: Int
        get() = R.string.a7

    override val buttonRes: Int
        get() = R.string.jx

    override val iconRes: Int
        get() = R.drawable.hz


    override val isVisible: Boolean
        get() = true

    override val order: Int
        get() = 0

    override fun onClick(view: View) {
        ScanEntryActivity.start(activity, StringDecoder.decryptString("", ""), title)
        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decryptString("", ""),
            action + StringDecoder.decryptString("", ""),
            title
        )
        // Runs last, so the scan screen is started and the event is tracked before this activity
        // closes.
        activity.finish()
    }
}
