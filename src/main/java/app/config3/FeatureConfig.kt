/*
 * Builds the app's ItemConfig (feature-key lists for quick tools, icons, home and tools cards and
 * other groups, plus native tool ids) from JSON or from bundled string-array resources. On first
 * access, stored JSON is passed to applyJson, which saves it, maps tool ids and filters each
 * string list through isEnabled. Any failure falls back to loadDefaults. isEnabled checks a key
 * against four providers' feature-key lists via isAllowed, and callers can call applyJson again to
 * replace and persist config.
 */
package app.config3

import settings.ItemConfig
import actions.ToolCardProvider
import com.torteren.batman.app.StringDecoder
import app.deviceinfo.navigation.ScanIntentFactory
import com.torteren.batman.app.feature.BatteryFuncFactory
import app.provider.ProviderSingleton
import com.torteren.batman.lib.FeatureRegistry
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import config.ConfigStore
import org.json.JSONObject

object  FeatureConfig {
    private val TAG = StringDecoder.decryptString(
        "",
        ""
    )

    /**
     * Assigned on every path through init, by applyJson or by the fallback, unless loadDefaults
     * itself throws; each applyJson call replaces the whole object.
     */
    lateinit var config: ItemConfig

    init {
        // 尝试加载并解析本地配置
        val json = ConfigStore.getString(
            StringDecoder.decryptString("", ""), null
        )
        // Any exception lands in the catch and leaves config holding the resource defaults,
        // whether it comes from building a JSONObject out of missing or malformed text or from
        // inside applyJson.
        try {
            applyJson(JSONObject(json))
        } catch (e: Exception) {
            // 如果解析失败，使用默认配置
            config = loadDefaults()
            AppLog.debug(
                StringDecoder.decryptString(
                    "",
                    ""
                ), StringDecoder.decryptString(
                    "",
                    ""
                )
            )
        }
    }
    @JvmStatic
    fun applyJson(json: JSONObject?) {
        val jsonStr = json?.toString() ?: ""
        // Saved before parsing: a null argument is written as an empty string, and the stored text
        // is replaced even if building config below throws.
        ConfigStore.putString(TAG, jsonStr, null)
        if (json == null) {
            config = loadDefaults()
            AppLog.debug(
                StringDecoder.decryptString(
                    "",
                    ""
                ), StringDecoder.decryptString(
                    "",
                    ""
                )
            )
            return
        }
        // A missing key or a non-array value gives an empty list; ids keep the array's order.
        val nativeToolIds = json.optJSONArray(
            StringDecoder.decryptString(
                "",
                ""
            )
        )?.let { array -> List(array.length()) { array.getString(it) } } ?: emptyList()
        // Ids not in this map are dropped and repeats are kept, so ids [p, unknown, p] with p
        // mapped to TOOL_POWER yield [TOOL_POWER, TOOL_POWER].
        val toolIdMap = mapOf(
            StringDecoder.decryptString(
                "",
                ""
            ) to ToolCardProvider.TOOL_POWER,
            StringDecoder.decryptString(
                "",
                ""
            ) to ToolCardProvider.TOOL_STORAGE,
            StringDecoder.decryptString(
                "",
                ""
            ) to ToolCardProvider.TOOL_MEMORY,
            StringDecoder.decryptString(
                "",
                ""
            ) to ToolCardProvider.TOOL_DEVICE_INFO,
            StringDecoder.decryptString(
                "",
                ""
            ) to ToolCardProvider.TOOL_WIFI_EXCHANGE,
            StringDecoder.decryptString(
                "",
                ""
            ) to ToolCardProvider.TOOL_UNINSTALLER,
            StringDecoder.decryptString(
                "",
                ""
            ) to ToolCardProvider.TOOL_CLEAN,
            StringDecoder.decryptString(
                "",
                ""
            ) to ToolCardProvider.TOOL_BOOST,
            StringDecoder.decryptString(
                "",
                ""
            ) to ToolCardProvider.TOOL_CPU_INFO,
            StringDecoder.decryptString(
                "",
                ""
            ) to ToolCardProvider.TOOL_CPU_TEMP
        )

        // 未知的工具标识会被忽略
        val nativeTools = nativeToolIds.mapNotNull { toolIdMap[it] }

        // Unlike the string lists, nativeTools is not passed through isEnabled.
        config = ItemConfig(
            quickTools = parseFilteredList(StringDecoder.decryptString(
                "",
                ""
            ), json),
            iconItems = parseFilteredList(StringDecoder.decryptString(
                "",
                ""
            ), json),
            nativeTools = nativeTools,
            homeCard1 = parseFilteredList(StringDecoder.decryptString(
                "",
                ""
            ), json),
            homeCard2 = parseFilteredList(StringDecoder.decryptString(
                "",
                ""
            ), json),
            toolsCard1 = parseFilteredList(StringDecoder.decryptString(
                "",
                ""
            ), json),
            toolsCard2 = parseFilteredList(StringDecoder.decryptString(
                "",
                ""
            ), json),
            toolsCard3 = parseFilteredList(StringDecoder.decryptString(
                "",
                ""
            ), json),
            toolsCard4 = parseFilteredList(StringDecoder.decryptString(
                "",
                ""
            ), json),
            green = parseFilteredList(StringDecoder.decryptString(
                "",
                ""
            ), json),
            media = parseFilteredList(StringDecoder.decryptString(
                "",
                ""
            ), json),
            usefulTools = parseFilteredList(StringDecoder.decryptString(
                "",
                ""
            ), json)
        )
        AppLog.debug(
            StringDecoder.decryptString(
                "",
                ""
            ), StringDecoder.decryptString(
                "",
                ""
            ) + json
        )
    }
    /**
     * An absent key or non-array value yields an empty list, so a partial JSON leaves that group
     * empty instead of falling back to the resource defaults.
     */
    private fun parseFilteredList(key: String, json: JSONObject): List<String> {
        return json.optJSONArray(key)?.let { array ->
            val allItems = List(array.length()) { array.getString(it) }
            // Empty strings are dropped before isEnabled runs, so ["", "a", "b"] with b disabled
            // gives ["a"].
            allItems.filter { it.isNotEmpty() }.filter { isEnabled(it) }
        } ?: emptyList()
    }

    /**
     * Each group comes from its own string-array resource. Unlike parseFilteredList, empty strings
     * are not removed here, and tool ids go through toInt, which throws on a non-integer entry.
     */
    private fun loadDefaults(): ItemConfig = ItemConfig(
        quickTools = ContextHolder.getContext().resources.getStringArray(R.array.f).toList().applyFilter(),
        iconItems = ContextHolder.getContext().resources.getStringArray(R.array.g).toList().applyFilter(),

        nativeTools = ContextHolder.getContext().resources.getStringArray(R.array.n)
            .map { it.toInt() },

        homeCard1 = ContextHolder.getContext().resources.getStringArray(R.array.l).toList().applyFilter(),
        homeCard2 = ContextHolder.getContext().resources.getStringArray(R.array.d).toList().applyFilter(),
        toolsCard1 = ContextHolder.getContext().resources.getStringArray(R.array.h).toList().applyFilter(),
        toolsCard2 = ContextHolder.getContext().resources.getStringArray(R.array.o).toList().applyFilter(),
        toolsCard3 = ContextHolder.getContext().resources.getStringArray(R.array.e).toList().applyFilter(),
        toolsCard4 = ContextHolder.getContext().resources.getStringArray(R.array.k).toList().applyFilter(),
        green = ContextHolder.getContext().resources.getStringArray(R.array.i).toList().applyFilter(),
        media = ContextHolder.getContext().resources.getStringArray(R.array.c).toList().applyFilter(),
        usefulTools = ContextHolder.getContext().resources.getStringArray(R.array.m).toList().applyFilter()
    )

    /**
     * Keeps enabled keys in their original order in a new ArrayList.
     */
    private fun List<String>.applyFilter(): ArrayList<String> =
        filterTo(arrayListOf()) { isEnabled(it) }

    /**
     * Only the first check, with default false, can reject a key: a key in ProviderSingleton's
     * list is disabled. The other three pass true, so isAllowed returns true for them whether or
     * not the key is listed. Because && short-circuits, a rejected key never queries the other
     * three sources.
     */
    fun isEnabled(featureKey: String): Boolean {
        return ProviderSingleton.getFeatureKeys()
            .let { isAllowed(featureKey, it, false) } &&
                ScanIntentFactory.getFeatureKeys()
                    .let { isAllowed(featureKey, it, true) } &&
                BatteryFuncFactory.getFeatureKeys()
                    .let { isAllowed(featureKey, it, true) } &&
                FeatureRegistry.getFeatureKeys()
                    .let { isAllowed(featureKey, it, true) }
    }
    // 不在列表中的功能始终允许，列表中的功能取 defaultValue
    private fun isAllowed(
        featureKey: String,
        keys: List<String>,
        defaultValue: Boolean
    ): Boolean = when {
        featureKey !in keys -> true
        else -> defaultValue.also {
            // Logged only when a listed key's default is false, with the key in the message.
            if (!it) AppLog.warn(
                StringDecoder.decryptString(
                    "",
                    ""
                ), "$featureKey${StringDecoder.decryptString(
                    "",
                    ""
                )}"
            )
        }
    }
}
