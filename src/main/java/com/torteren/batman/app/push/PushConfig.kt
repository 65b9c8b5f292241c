/*
 * Stores push scheduling settings from a remote JSON config in one SharedPreferences file, and
 * reads them back for other push code. applyRemoteConfig writes every field, then hands the
 * allowed channel list to RotatingStringList and saves one string per valid action type in a
 * per-type preferences file. The getters parse the stored JSON channel lists, keep only known
 * action types and fall back to fixed lists from PushConfig2 when nothing valid is left. The
 * defaults in getStatusText match those written by applyRemoteConfig.
 */
package com.torteren.batman.app.push

import android.content.SharedPreferences
import com.torteren.batman.app.StringResolver
import com.torteren.batman.lib.utils.AppUtils
import config.ConfigStore
import org.json.JSONArray
import org.json.JSONObject
import tb.AppLogger
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds

object PushConfig {

    /**
     * Preference keys are resolved once, when the object is first used.
     */
    @JvmField val shortIntervalKey = StringResolver.decryptString("", "")
    @JvmField val minIntervalKey = StringResolver.decryptString("", "")
    @JvmField val longIntervalKey = StringResolver.decryptString("", "")
    @JvmField val channelListKey = StringResolver.decryptString("", "")
    @JvmField val lastSyncTimeKey = StringResolver.decryptString("", "")
    @JvmField val secondaryChannelListKey = StringResolver.decryptString("", "")
    @JvmField val enabledPolicyKey = StringResolver.decryptString("", "")
    @JvmField val prefsName = StringResolver.decryptString("", "")
    @JvmField val retryCountKey = StringResolver.decryptString("", "")
    fun getPrefs(): SharedPreferences = ConfigStore.getPrefs(prefsName)
    fun getChannelPrefs(type: String): SharedPreferences = ConfigStore.getPrefs(StringResolver.decryptString("", "") + type)

    @JvmStatic
    fun applyRemoteConfig(jsonObject: JSONObject) {
        // Without the nested settings object, nothing is written and the rotation list is left as
        // it was.
        val pushManage = jsonObject.optJSONObject(StringResolver.decryptString("", "")) ?: return
        // Fields missing from the JSON are written with their defaults, so each call replaces
        // earlier values rather than merging with them. All puts go through one editor and are
        // saved together by apply().
        getPrefs().edit().apply {
            val pMain = pushManage.optLong(shortIntervalKey, 1200)
            putLong(shortIntervalKey, pMain)
            val pMin = pushManage.optLong(minIntervalKey, 0)
            putLong(minIntervalKey, pMin)
            val pSub = pushManage.optLong(longIntervalKey, 3600)
            putLong(longIntervalKey, pSub)
            val rt = pushManage.optInt(retryCountKey, 8)
            putInt(retryCountKey, rt)
            val ls = pushManage.optString(channelListKey, "")
            putString(channelListKey, ls)
            val pushSub = pushManage.optString(secondaryChannelListKey,"")
            putString(secondaryChannelListKey, pushSub)
            val pushRotation = pushManage.optInt(enabledPolicyKey, 8)
            putInt(enabledPolicyKey, pushRotation)
        }.apply()
        val pushMain = getAllowedChannels()
        // An empty preferred item makes the rotation start at index 0 whenever the channel list
        // changes.
        RotatingStringList.updateItems("", pushMain )
        val array = PushConfig2.validPrimaryActions
        for (t in array) {
            // Each type's value comes from the top-level object, not from the nested one, and a
            // missing key stores an empty string.
            val str = jsonObject.optString(t + StringResolver.decryptString("", ""), "")
            getChannelPrefs(t).edit().putString(StringResolver.decryptString("", ""), str).apply()
        }
    }
    fun syncPushState(): Boolean {
        val ak = StringResolver.decryptString("", "")
        // The policy value falls back to 8 when nothing is stored, the same default used by
        // isEnabledByPolicy.
        val policy = ConfigStore.getInt(8, StringResolver.decryptString("", ""), null)
        val allowed = AppUtils.checkAllowed(policy, StringResolver.decryptString("", ""))
        AppLogger.i("", allowed)
        return ConfigStore.getBoolean(
            ak, prefsName, allowed
        )
    }

    fun getAllowedChannels(): ArrayList<String> {
        val strList = getPrefs().getString(channelListKey, "")!!

        // An empty or malformed stored string gives an empty array instead of an exception, which
        // then leads to the fallback list.
        val jsonArray = runCatching { JSONArray(strList) }.getOrElse { JSONArray() }
        var itemList = ArrayList<String>(jsonArray.length())
        // Entries that aren't strings are turned into their string form by optString.
        for (i in 0 until jsonArray.length()) itemList.add(jsonArray.optString(i, ""))

        itemList =
            itemList.filter {
                it in PushConfig2.validPrimaryActions
            } as ArrayList<String>
        if (itemList.isEmpty()) {
            // When the list is empty or holds only unknown types, the secondary action list is
            // returned in its place.
            itemList = PushConfig2.validSecondaryActions
        }
        return itemList
    }

    fun getSecondaryChannels(): List<String> {
        val strList = getPrefs().getString(secondaryChannelListKey, "")!!
        val jsonArray = runCatching { JSONArray(strList) }.getOrElse { JSONArray() }
        var itemList = ArrayList<String>(jsonArray.length())
        for (i in 0 until jsonArray.length()) itemList.add(jsonArray.optString(i, ""))

        // Entries are filtered against the primary action list here too, but the fallback is
        // primaryTypes.
        val filter = itemList.filter {
            it in PushConfig2.validPrimaryActions
        }
        if (filter.isEmpty()) {
            return PushConfig2.primaryTypes
        }
        return filter
    }

    fun getStatusText(): String {
        val curr = System.currentTimeMillis()
        // Intervals are stored in seconds and turned into milliseconds, so the default 1200
        // becomes 1,200,000 ms and prints as the Duration 20m.
        val pMin = TimeUnit.SECONDS.toMillis(getPrefs().getLong(minIntervalKey, 0))
        val pMain = TimeUnit.SECONDS.toMillis(getPrefs().getLong(shortIntervalKey, 1200))
        val pSub = TimeUnit.SECONDS.toMillis(getPrefs().getLong(longIntervalKey, 3600))
        val builder = StringBuilder()
        builder.append(StringResolver.decryptString("", ""), pMain.milliseconds)
        builder.append(StringResolver.decryptString("", ""))
        builder.append(StringResolver.decryptString("", ""), pSub.milliseconds)
        builder.append(StringResolver.decryptString("", ""))
        // With no recorded sync time the base is 0, so the elapsed value equals the full current
        // epoch time.
        builder.append(StringResolver.decryptString("", ""), (curr - getPrefs().getLong(
            lastSyncTimeKey,
            0
        )).milliseconds)
        builder.append(StringResolver.decryptString("", ""))
        builder.append(StringResolver.decryptString("", ""), pMin.milliseconds)
        return builder.append(StringResolver.decryptString("", "")).toString()
    }

    fun isEnabledByPolicy(): Boolean {
        return AppUtils.checkAllowed(getPrefs().getInt(enabledPolicyKey, 8), StringResolver.decryptString("", ""))
    }

}
