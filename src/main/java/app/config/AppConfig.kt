/*
 * Holds persisted settings as delegated properties of one config group: item and size limits, ttl,
 * an interval in seconds, a JSON array of keywords, the last chosen index and a tag. The keywords
 * default is built from a string-array resource. lastIndex starts at -1, so the first rotation in
 * HandlerLoader begins at index 0.
 */
package app.config

import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import config.ConfigStore as ConfigGroup
import org.json.JSONArray

public object AppConfig : ConfigGroup(StringDecoder.decode("", "")) {
  public var maxItems: Int by intField(8, StringDecoder.decode("", ""))

  public var maxSize: Int by intField(8, StringDecoder.decode("", ""))

  public var ttl: Int by intField(12, StringDecoder.decode("", ""))

  public var intervalSeconds: Int by intField(3600, StringDecoder.decode("", ""))

  public var keywords: String by jsonField(loadKeywordsJson(), StringDecoder.decode("", ""))

  public var lastIndex: Int by intField(-1, StringDecoder.decode("", ""))

  public var tag: String by stringField(StringDecoder.decode("", ""))

  @JvmStatic
  public fun loadKeywordsJson(): String {
    val keys = ContextHolder.context.resources.getStringArray(R.array.p)
    val array = JSONArray()
    // Any exception while filling the array is swallowed, and the entries put so far are still
    // returned as JSON text.
    runCatching {
      keys.forEach {
        array.put(it)
      }
    }
    return array.toString()
  }
}
