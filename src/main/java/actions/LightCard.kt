/*
 * Card whose child items are built by the inherited createItems from config.lights; apply ignores
 * its flag and both icon getters return 0, so only the title string identifies it.
 */
package actions

import android.app.Activity
import settings.ItemConfig
import com.torteren.scan.clean.batman.R

class LightCard(activity: Activity, val config: ItemConfig) : CleanItem(activity) {
    override fun getTitleRes(): Int {
        return R.string.jh
    }


    override fun apply(boolean: Boolean) {

    }


    override fun defaultItems(): ArrayList<CleanItem> {
        return createItems(config.lights)
    }


    override fun getIconRes(): Int {
        return 0
    }

    override fun getActiveIconRes(): Int {
        return 0
    }
}
