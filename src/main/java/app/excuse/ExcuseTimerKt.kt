/*
 * Stamps the current time as a channel's excuse time. It writes to that channel's push prefs only
 * when the name is non-empty, and always to the global ConfigStore under a key ending in the
 * channel name, so an empty name still writes the bare prefix key.
 */
package app.excuse

import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.push.PushConfig
import config.ConfigStore

public fun recordExcuseTime(channel: String) {
  if (channel.isNotEmpty()) {
    PushConfig.getChannelPrefs(channel).edit().putLong(StringDecoder.decode("", ""), System.currentTimeMillis()).apply()
  }
  ConfigStore.putLong("key_function_excuse_time_${channel}", "__global_config__", System.currentTimeMillis())
}

/** The same, called on the function's name. */
@JvmName("recordExcuseTimeOf")
fun String.recordExcuseTime() = recordExcuseTime(this)
