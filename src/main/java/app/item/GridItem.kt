package app.item

import actions.CleanItem
import android.app.Activity
import settings.ItemConfig

class GridItem(activity: Activity, val config: ItemConfig) : CleanItem(activity) {
    override val activeIconRes: Int
        get() = 0

    override val iconRes: Int
        get() = 0

    override val titleRes: Int
        get() = 0

    override fun defaultItems() = config.gridItemKeys.mapNotNullTo(ArrayList<CleanItem>()) { createItem(it) }

    override fun apply(size: Boolean) {

    }
}
