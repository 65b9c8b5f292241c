/*
 * Turns the tool names from FeatureConfig into CleanItem cards for a fragment activity. getTools
 * reads config.tools and passes it to filterTools, which drops the names in a fixed exclusion
 * list, builds an item for each remaining name through CleanItem.create and logs the result. The
 * companion gives ten shared numbers two sets of aliases, one for card kinds and one for tool ids,
 * so a card constant and a tool constant with the same TYPE compare equal.
 */
package actions

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.config3.FeatureConfig
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.log.AppLog

class ToolCardProvider(activity: FragmentActivity) {
    val activity: Activity = activity
    /**
     * The reference is read once, when the provider is constructed; getTools always uses that same
     * reference.
     */
    val config=FeatureConfig.config
    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3
        const val TYPE_4 = 4
        const val TYPE_5 = 5
        const val TYPE_6 = 6
        const val TYPE_7 = 7
        const val TYPE_8 = 8
        const val TYPE_9 = 9
        const val TYPE_10 = 10

        // The tool tab's card types (ToolFragment) and the remote config's tool ids (FeatureConfig) name
        // the same ten types; they are paired with TYPE_1..TYPE_10 in the order the code lists them.
        const val CARD_LIST = TYPE_1
        const val CARD_GRID = TYPE_2
        const val CARD_LISTED_CLEAN = TYPE_3
        const val CARD_EMPTY_CLEAN = TYPE_4
        const val CARD_SHORTCUT = TYPE_5
        const val CARD_CONVERTER = TYPE_6
        const val CARD_LIGHT = TYPE_7
        const val CARD_TOOL_LIST = TYPE_8
        const val CARD_FILTERED_CLEAN = TYPE_9
        const val CARD_CALCULATOR = TYPE_10

        const val TOOL_POWER = TYPE_1
        const val TOOL_STORAGE = TYPE_2
        const val TOOL_MEMORY = TYPE_3
        const val TOOL_DEVICE_INFO = TYPE_4
        const val TOOL_WIFI_EXCHANGE = TYPE_5
        const val TOOL_UNINSTALLER = TYPE_6
        const val TOOL_CLEAN = TYPE_7
        const val TOOL_BOOST = TYPE_8
        const val TOOL_CPU_INFO = TYPE_9
        const val TOOL_CPU_TEMP = TYPE_10
    }

    /**
     * Names are matched exactly, so "calculator" is dropped while any other spelling passes. The
     * remaining names keep their order. mapNotNull silently skips each name for which
     * CleanItem.create returns null.
     */
    fun filterTools(tools: List<String>): ArrayList<CleanItem> {
        val tools = tools.filter {
            it !in listOf(
                "",
                "",
                "unit_converter",
                "led_light",
                "flashlight",
                "calculator"
            )
        }.mapNotNull { CleanItem.create(activity,it) }.toMutableList()
        AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + tools)
        // toMutableList builds a new list, so callers can change the result without touching
        // config.tools.
        return tools as ArrayList<CleanItem>
    }
    /**
     * An empty config.tools, or one holding only excluded or unknown names, gives an empty list.
     */
    fun getTools(): ArrayList<CleanItem> {
        val tools: List<String> = config.tools
        val filterTools = filterTools(tools)
        return filterTools
    }
}
