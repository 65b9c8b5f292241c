/*
 * A container entry that turns every key in source.items into a child entry, in order. It shows
 * only a title, and its apply does nothing.
 */
package actions

import android.app.Activity
import settings.ItemConfig
import com.torteren.scan.clean.batman.R

class ListedCleanItem(activity: Activity,val source: ItemConfig):CleanItem(activity) {

    override fun apply(isActive: Boolean) {

    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun getTitleRes(): Int {
        return R.string.p5
    }

    override fun getActiveIconRes(): Int {
        return 0
    }

    override fun defaultItems(): ArrayList<CleanItem> {
        val items=ArrayList<CleanItem>()
        source.items.forEach {

            // A null from the factory is skipped, so the result can be shorter than source.items.
            createItem(it)?.apply {
                items.add(this)
            }
        }
        return  items
    }
}
