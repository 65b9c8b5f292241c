/*
 * A tool card built from the ScanConfig that BatteryFuncFactory returns for key, looked up once at
 * construction: the config's marginBottom serves as both icons and its id as the title.
 */
package actions

import android.app.Activity
import com.torteren.batman.app.feature.BatteryFuncFactory
import com.torteren.batman.app.feature.ScanConfig

/** A tool whose screen, texts and art come from BatteryFuncFactory by its key. */
class ShareAppCard(activity: Activity, val key: String) : CleanItem(activity) {
    val config: ScanConfig = BatteryFuncFactory.forKey(key)

    override fun getIconRes(): Int {
        return config.marginBottom
    }

    override fun getTitleRes(): Int {
        return config.id
    }

    override fun getActiveIconRes(): Int {
        return config.marginBottom
    }

    override fun apply(isActive: Boolean) {
        // isActive is ignored; the card starts whatever intent config.onClick builds for this
        // activity and key.
        activity.startActivity(config.onClick(activity, key, ""))
    }
}
