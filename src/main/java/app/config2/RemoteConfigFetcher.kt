/*
 * Fetches and activates Firebase Remote Config unless the last fetch time kept in ConfigStore
 * falls inside the cache window. The constructor must run first, since it initializes the Firebase
 * app before asking for the Remote Config instance.
 */
package app.config2

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.log.AppLog
import config.remote.CompletionListener
import config.remote.ConfigSource
import config.ConfigStore
import java.util.concurrent.TimeUnit

class RemoteConfigFetcher(context: Context) : ConfigSource {

    @JvmField
    val remoteConfig: FirebaseRemoteConfig?

    init {
        FirebaseApp.initializeApp(context)
        remoteConfig = FirebaseRemoteConfig.getInstance()
    }

    fun fetchRemoteConfig(handler: CompletionListener) {
        val lastFetchTime =
            ConfigStore.getLong("key_last_get_data_from_service_time", "__global_config__", 0L)
        // The cache time is stored in seconds
        val cacheMillis = TimeUnit.SECONDS.toMillis(
            ConfigStore.getLong("global_data_cache_time", "__global_config__", 300L)
        )
        // With the default 300 s, cacheMillis is 300000, so a fetch 120000 ms ago is skipped; the
        // default last time of 0 makes the first call fetch.
        if (System.currentTimeMillis() - lastFetchTime < cacheMillis) {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "") + cacheMillis
            )
        } else {
            // The handler runs on completion whether or not the task succeeded, and the cached
            // branch above never calls it.
            remoteConfig?.fetchAndActivate()?.addOnCompleteListener { task ->
                handler.onComplete()
            }
        }
    }
}
