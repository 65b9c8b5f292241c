package app.action

import android.app.Activity
import android.view.View
import app.analytics.StatisticsReporter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.feature.BatteryFuncFactory
import com.torteren.batman.app.feature.ScanConfig

internal class ShareClickHandler(private val activity: Activity, override val key: String, private val text: String) : ActionItem {
    private val info: ScanConfig = BatteryFuncFactory.forKey(key)

    override val isSupported: Boolean get() = true

    override val kind: Int get() = 0

    override val width: Int get() = info.colorRes

    override val height: Int get() = info.sizeRes

    override val left: Int get() = info.id

    override val right: Int get() = info.titleRes

    override fun onClick(v: View?) {
        StatisticsReporter.getInstance().trackEventWithValue(StringDecoder.decryptString("", ""), key + StringDecoder.decryptString("", ""), text)
        activity.startActivity(info.onClick(activity, StringDecoder.decryptString("", ""), text))
        activity.finish()
    }
}
