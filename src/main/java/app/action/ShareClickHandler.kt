/*
 * Wraps one share target as a menu entry. The key picks a ScanConfig whose resource ids fill the
 * button, icon, title and subtitle. A click logs an event, launches the Intent that config builds
 * for the text, and then closes the host activity.
 */
package app.action

import android.app.Activity
import android.view.View
import app.analytics.StatisticsReporter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.feature.BatteryFuncFactory
import com.torteren.batman.app.feature.ScanConfig

internal class ShareClickHandler(private val activity: Activity, private val key: String, private val text: String) : ActionItem {
    /**
     * The config is looked up once at construction, so every resource getter and onClick use the
     * same config for this key.
     */
    private val info: ScanConfig = BatteryFuncFactory.forKey(key)

    override val action: String get() = key

    override val isVisible: Boolean get() = true

    override val order: Int get() = 0

    override val buttonRes: Int get() = info.colorRes

    override val iconRes: Int get() = info.sizeRes

    override val titleRes: Int get() = info.id

    override val subtitleRes: Int get() = info.titleResId

    override fun onClick(v: View) {
        StatisticsReporter.getInstance().trackEventWithValue(StringDecoder.decryptString("", ""), key + StringDecoder.decryptString("", ""), text)
        activity.startActivity(info.onClick(activity, StringDecoder.decryptString("", ""), text))
        // Finishing straight after startActivity means leaving the started screen does not come
        // back to this activity.
        activity.finish()
    }
}
