/*
 * A container entry that builds its children from config.pages through the shared factory. It
 * drops one particular page unless a certain app is installed, has no icon, and its own apply does
 * nothing.
 */
package actions

import android.app.Activity
import settings.ItemConfig
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.scan.clean.batman.R

class FilteredCleanItem(activity: Activity,val config: ItemConfig):CleanItem(activity) {

    override fun apply(isActive: Boolean) {

    }

    override fun getIconRes(): Int {
        return 0
    }

    override fun getTitleRes(): Int {
        return R.string.o1
    }

    override fun getActiveIconRes(): Int {
        return 0
    }
    override fun defaultItems(): ArrayList<CleanItem>{
        val items=ArrayList<CleanItem>()
        config.pages.forEach {
            // A page passes if the install check succeeds or if the page is not the gated key.
            // Only that single page is ever filtered out.
            if(AppUtils.isAppInstalled(StringDecoder.decryptString("","")) || it != StringDecoder.decryptString("","")){
                createItem(it)?.apply {
                    items.add(this)
                }
            }
        }
        return  items
    }
}
