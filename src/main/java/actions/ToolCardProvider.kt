package actions

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.config3.FeatureConfig
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.log.AppLog

class ToolCardProvider(activity: FragmentActivity) {
    val activity: Activity = activity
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
    }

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
        return tools as ArrayList<CleanItem>
    }
    fun getTools(): ArrayList<CleanItem> {
        val tools: List<String> = config.tools
        val filterTools = filterTools(tools)
        return filterTools
    }
}
