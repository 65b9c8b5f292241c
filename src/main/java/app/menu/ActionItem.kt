/*
 * A menu entry that writes its five constructor values to a JSONObject under decoded keys and
 * returns that JSON text as its toString.
 */
package app.menu

import com.torteren.batman.app.StringDecoder
import org.json.JSONObject

data class ActionItem(
    val title: CharSequence,
    val tag: String,
    val type: Int,
    val description: CharSequence, // Description
    val enabled: Boolean,
) : BaseItem(2) {
    /**
     * state is declared in the class body, so it is left out of the JSON and out of data-class
     * equals, hashCode and copy.
     */
    var state: Int = 2
    fun toJson(): JSONObject {
        val json = JSONObject()
        // Any exception from put is swallowed, so on failure the object holds only the fields put
        // before the one that failed.
        runCatching {
            json.put(StringDecoder.decryptString("", ""), title)
            json.put(StringDecoder.decryptString("", ""), tag)
            json.put(StringDecoder.decryptString("", ""), type)
            json.put(StringDecoder.decryptString("", ""), description)
            json.put(StringDecoder.decryptString("", ""), enabled)
        }
        return json
    }

    override fun toString(): String {
        return toJson().toString()
    }
}
