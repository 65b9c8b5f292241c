/*
 * Handles a row click by switching on type and running one of five list actions: flipping an app's
 * checked flag, unlocking an app and saving the remaining locked list, expanding or collapsing a
 * trash group, forwarding an uninstall item click, or opening a scan result. Every constructor
 * fills the same four fields. onClick casts first and second back to whatever that type's branch
 * expects, so a mismatch throws ClassCastException only at click time. position is fixed when the
 * listener is built.
 */
package app.clean.ui

import android.view.View
import config.ConfigStore
import com.torteren.batman.app.fc.uninstallapp.AppInfo
import com.torteren.batman.app.fc.uninstallapp.UnInstallAppAdapter
import com.torteren.batman.app.main.HomeFragment2
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.AppLockAppInfo
import com.torteren.batman.lib.utils.GsonHolder
import app.ralvorio.JsonListLoader
import app.databinding.BaseNestedScrollRecyclerBinding
import config.ConfigStore as PrefsUtils
import model.TrashGroup

class ActionClickListener : View.OnClickListener {
    // Selects which adapter and action this listener serves
    val type: Int
    val position: Int
    val second: Any?
    val first: Any?

    constructor(fragment: HomeFragment2?, i: Int, data: List<*>?) {
        type = 4
        first = fragment
        position = i
        second = data
    }

    /**
     * General form, used for types 0, 2 and 3; CleanItemAdapter passes the app info first and
     * itself second.
     */
    constructor(c: Any?, d: Any?, i: Int, actionType: Int) {
        type = actionType
        first = c
        second = d
        position = i
    }

    constructor(i: Int, adapter: ImageTextBinder?, info: AppLockAppInfo?) {
        type = 1
        position = i
        second = adapter
        first = info
    }

    override fun onClick(v: View?) {
        // Any type other than 0 to 3 falls to the last branch, which expects a HomeFragment2 and a
        // list.
        when (type) {
            0 -> {
                val clean = first as AppLockAppInfo
                val adapter = second as CleanItemAdapter
                // isHidden doubles as the row's checked state; only the clicked row is redrawn.
                clean.isHidden = !clean.isHidden
                val checked = clean.isHidden
                val clickListener = adapter.listener
                clickListener?.onItemChecked(clean.packageName, checked)
                adapter.notifyItemChanged(position)
            }
            1 -> {
                val binder = second as ImageTextBinder
                val appInfo = first as AppLockAppInfo
                val locker = JsonListLoader.loadCachedList()
                // Skips negative or stale positions, such as a second click on a row already
                // removed.
                if (position >= 0 && binder.itemCount > position) {
                    binder.notifyItemRemoved(position)
                    val list = binder.items
                    if (position != list.size) {
                        binder.notifyDataSetChanged()
                    }
                    list.removeAt(position)
                    // Also clears the flag on the shared app list entry so it no longer shows as
                    // hidden.
                    val salInfo = AppListManager.getInstance().findApp(appInfo.packageName)
                    if (salInfo != null) {
                        salInfo.isHidden = false
                    }
                    locker.remove(appInfo.packageName)
                    var str: String?
                    try {
                        str = GsonHolder.GSON.toJson(locker)
                    } catch (e2: Exception) {
                        AppLog.error("GsonUtils", e2.message)
                        str = null
                    }
                    // str is null when serialisation throws, and that null is what gets stored
                    // under the cache key.
                    PrefsUtils.putString(JsonListLoader.cacheKey, str, null)
                    binder.clickHandler.onItemChecked(appInfo.packageName, false)
                }
            }
            2 -> {
                val group = first as TrashGroup
                val adapter = second as TrashItemAdapter
                if (group.expanded) {
                    adapter.items.removeAll(group.children)
                } else {
                    // Children go right after the group row, so a group at 3 with two children
                    // puts them at 4 and 5; collapsing removes them by value.
                    adapter.items.addAll(position + 1, group.children)
                }
                group.expanded = !group.expanded
                adapter.notifyDataSetChanged()
            }
            3 -> {
                val adapter = first as UnInstallAppAdapter
                val info = second as AppInfo?
                val onItemClick = adapter.onItemClick
                // Throws NullPointerException when the item is null.
                onItemClick.invoke(info!!)
                adapter.notifyItemChanged(position)
            }
            else -> {
                val app = first as HomeFragment2
                val data = second as List<*>
                // Acts only when the pager is showing the page at this position, then uses that
                // index to pick the result key.
                if ((app.binding as BaseNestedScrollRecyclerBinding).tabPagerBinding.r.getCurrentItem() == position) {
                    val key = data[position] as String
                    app.showScanResult(key)
                }
            }
        }
    }
}
