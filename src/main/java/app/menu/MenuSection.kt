/*
 * A menu section holding ItemGroups in a SparseArray, whose toString writes the key, the label and
 * every group's JSON as one JSONObject.
 */
package app.menu

import android.graphics.drawable.Drawable
import android.util.SparseArray
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.AppLockAppInfo
import org.json.JSONArray
import org.json.JSONObject

data class MenuSection(
    val key: String,
    val label: String,
    val icon: Drawable,
    val groups: SparseArray<ItemGroup>,
    val order: Int,
    val slug: String = AppLockAppInfo.normalize(label),
) {
    /**
     * icon, order and slug are not written. A failing put is swallowed and leaves only the fields
     * written before it.
     */
    override fun toString(): String {
        val json = JSONObject()
        runCatching {
            json.put(StringDecoder.decryptString("", ""), key)
            json.put(StringDecoder.decryptString("", ""), label)
            json.put(StringDecoder.decryptString("", ""), JSONArray().apply {
                // Walking by index with valueAt visits groups in ascending key order, because
                // SparseArray keeps its keys sorted.
                for (i in 0 until groups.size()) {
                    put(groups.valueAt(i).toJson())
                }
            })
        }
        return json.toString()
    }
}
