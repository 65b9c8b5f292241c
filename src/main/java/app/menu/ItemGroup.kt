/*
 * A named group of ActionItems that writes its name, its visibility and each item's JSON, in list
 * order, into one JSONObject, and returns that text as its toString.
 */
package app.menu

import com.torteren.batman.app.StringDecoder
import org.json.JSONArray
import org.json.JSONObject

data class ItemGroup(
    val name: String,
    val visible: Boolean,
    val items: List<ActionItem>,
) : BaseItem(1) {
    /**
     * expanded lives outside the constructor, so it is left out of the JSON, equals and copy.
     */
    var expanded: Boolean = false
    fun toJson(): JSONObject {
        val json = JSONObject()
        runCatching {
            json.put(StringDecoder.decryptString("", ""), name)
            json.put(StringDecoder.decryptString("", ""), visible)
            // The one-element array wrapper is filled and then unwrapped at [0], so the value put
            // is a plain JSONArray. An empty items list gives an empty array.
            json.put(StringDecoder.decryptString("", ""), arrayOf(JSONArray()).also { array ->
                for (i in items) array[0].put(i.toJson())
            }[0])
        }
        return json
    }

    override fun toString(): String {
        return toJson().toString()
    }
}
