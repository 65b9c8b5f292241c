/*
 * A CleanItem with no icon or title resources whose child items come from config.gridItemKeys;
 * apply does nothing.
 */
package app.item

import actions.CleanItem
import android.app.Activity
import settings.ItemConfig

class GridItem(activity: Activity, val config: ItemConfig) : CleanItem(activity) {
    override fun getActiveIconRes(): Int = 0

    override fun getIconRes(): Int = 0

    override fun getTitleRes(): Int = 0

    /**
     * Keys for which createItem returns null are dropped, so three keys may yield fewer items.
     */
    override fun defaultItems() = config.gridItemKeys.mapNotNullTo(ArrayList<CleanItem>()) { createItem(it) }

    override fun apply(size: Boolean) {

    }
}
