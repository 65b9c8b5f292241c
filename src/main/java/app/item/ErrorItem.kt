/*
 * A CleanItem with no icon or title resources (each getter returns 0) whose apply reports its
 * activity to ProviderSingleton.onItemApplied.
 */
package app.item

import actions.CleanItem
import android.app.Activity
import app.provider.ProviderSingleton

class ErrorItem(activity: Activity) : CleanItem(activity) {
    override fun getActiveIconRes(): Int = 0

    override fun getIconRes(): Int = 0

    override fun getTitleRes(): Int = 0

    /**
     * The size flag is ignored.
     */
    override fun apply(size: Boolean) {
        ProviderSingleton.onItemApplied(activity)
    }
}
