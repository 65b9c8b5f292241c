package config

import app.config2.RemoteConfigFetcher
import config.remote.RemoteConfigParser

/**
 * The remote config set up at start: its server address and the fetcher RemoteConfigParser reads through.
 */
object RemoteConfig {
    var endpoint: String = ""

    var fetcher: RemoteConfigFetcher
        get() = RemoteConfigParser.remoteConfig
        set(value) {
            RemoteConfigParser.remoteConfig = value
        }
}
