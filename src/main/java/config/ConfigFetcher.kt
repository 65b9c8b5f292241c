package config

import app.config2.RemoteConfigFetcher

/** Another name callers use for the remote config fetcher. */
object ConfigFetcher {
    val instance: RemoteConfigFetcher
        get() = RemoteConfig.fetcher
}
