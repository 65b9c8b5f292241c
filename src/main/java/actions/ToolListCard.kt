/*
 * Builds a tool-list card whose children come from config.toolListItems in their configured order.
 * Entries for which createItem returns null are skipped, so the card can hold fewer items than the
 * config lists. apply does nothing and both icons are 0.
 */
package actions

import android.app.Activity
import settings.ItemConfig
import com.torteren.scan.clean.batman.R

class ToolListCard(activity: Activity, val config: ItemConfig) : CleanItem(activity) {
    override fun getTitleRes(): Int {
         return R.string.lx
    }

    override fun apply(boolean: Boolean) {

    }


    override fun defaultItems(): ArrayList<CleanItem> {
        val toolListItems = config.toolListItems
        val arrayList = java.util.ArrayList<CleanItem>()
        val iterator = toolListItems.iterator()
        while (iterator.hasNext()) {
            val createItem = createItem(iterator.next())
            if (createItem != null) {
                arrayList.add(createItem)
            }
        }
        return arrayList
    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun getActiveIconRes(): Int {
        return 0
    }



}
