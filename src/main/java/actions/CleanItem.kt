/*
 * Defines the base for entries in the clean list. Each subclass supplies an icon, an active icon,
 * a title resource and an action that runs with an active flag. The companion factory maps a
 * string key to a concrete entry. createItem and createItems route through that factory using this
 * entry's activity, which lets container entries build their children from key lists. Keys that
 * match nothing yield null and are dropped.
 */
package actions

import app.action2.ReportAction
import android.app.Activity
import com.torteren.batman.app.StringDecoder
import app.item.BannerItem
import app.item.EmptyItem
import app.item.ErrorItem
import app.item.FooterItem
import app.item.LoadingItem
import app.item.PlaceholderItem

abstract class CleanItem(val activity: Activity) {


    /**
     * The base has no children. Container subclasses override this to build theirs, and each call
     * returns a new list.
     */
    open fun defaultItems(): ArrayList<CleanItem> {
        return  ArrayList()
    }

    /**
     * Keeps the order of clKeys and skips unknown keys: three keys with one unknown give a list of
     * two. A key that appears twice gives two separate instances.
     */
    fun createItems(clKeys:List<String>):ArrayList<CleanItem>{
        return ArrayList(clKeys.mapNotNull {
            createItem(it)
        })
    }

    /**
     * Each child shares this entry's activity.
     */
    fun createItem(key:String): CleanItem?{
        return ItemFactory.create(activity,key)
    }

    /**
     * Returns drawable ids. Entries with no picture return 0.
     */
    abstract fun getIconRes():Int
    abstract fun getTitleRes():Int
    abstract fun getActiveIconRes(): Int
    /**
     * Each implementation decides from the flag what it reports and what it opens.
     */
    abstract fun apply(isActive:Boolean)

    companion object ItemFactory {
        // Unknown keys give no item
        fun create(activity: Activity,key: String): CleanItem?{
            // Branches are checked from top to bottom and the first equal key wins. Every call
            // builds a fresh instance. Several branches create ShareAppCard and pass it the key
            // itself, so one class serves several entries.
            return when(key){
                StringDecoder.decryptString("","") ->{
                    ReportAction(activity)
                }
                StringDecoder.decryptString("","") ->{
                    ShareAppCard(activity,key)
                }
                StringDecoder.decryptString("","") ->{
                    ShareAppCard(activity,key)
                }
                StringDecoder.decryptString("","") ->{
                    ShareAppCard(activity,key)
                }
                StringDecoder.decryptString("","") ->{
                    AppCleanCard(activity)
                }
                StringDecoder.decryptString("","") ->{
                    BannerItem(activity)
                }
                StringDecoder.decryptString("","") ->{
                    FooterItem(activity)
                }
                StringDecoder.decryptString("","") ->{
                    AudioCleanItem(activity)
                }
                StringDecoder.decryptString("","") ->{
                    EmptyItem(activity)
                }
                StringDecoder.decryptString("","") ->{
                    PhotoCleanItem(activity)
                }
                StringDecoder.decryptString("","") ->{
                    ErrorItem(activity)
                }
                StringDecoder.decryptString("","") ->{
                    BatteryCleanCard(activity)
                }
                StringDecoder.decryptString("","") ->{
                    LoadingItem(activity)
                }
                StringDecoder.decryptString("","") ->{
                    PlaceholderItem(activity)
                }
                StringDecoder.decryptString("","") ->{
                    AdConfigs(activity)
                }
                StringDecoder.decryptString("","") ->{
                    ShareAppCard(activity,key)
                }
                StringDecoder.decryptString("","") ->{
                    VideoCleanCard(activity)
                }
                StringDecoder.decryptString("","") ->{
                    NotificationCleanCard(activity)
                }
                StringDecoder.decryptString("","") ->{
                    JunkCleanCard(activity)
                }
                StringDecoder.decryptString("","") ->{
                    PhotoCleanCard(activity)
                }
                StringDecoder.decryptString("","") ->{
                    ShareAppCard(activity,key)
                }
                StringDecoder.decryptString("","") ->{
                    ShareAppCard(activity,key)
                }
                StringDecoder.decryptString("","") ->{
                    VideoCleanItem(activity)
                }
                StringDecoder.decryptString("","") ->{
                    PermissionGuardCard(activity)
                }
                else ->{
                    null
                }
            }
        }
    }

}
