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
    override fun getName(): String {
        return StringDecoder.decryptString("", "")
    }

    override fun getTitleRes(): Int {
        return R.string.ms
    }

    override fun getSummaryRes(): Int {
        return R.string.a7
    }

    override fun getHintRes(): Int {
        return R.string.jx
    }

    override fun getIconRes(): Int {
        return R.drawable.hz
    }


    override fun isEnabled(): Boolean {
        return true
    }

    override fun getOrder(): Int {
        return 0
    }

    override fun onClick(view: View) {
        ScanEntryActivity.start(activity, StringDecoder.decryptString("", ""), title)
        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decryptString("", ""),
            getName() + StringDecoder.decryptString("", ""),
            title
        )
        activity.finish()
    }
}
