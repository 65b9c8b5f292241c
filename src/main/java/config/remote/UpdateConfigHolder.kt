package config.remote

/** The app-update prompt settings last read from the remote configuration or the stored JSON. */
object UpdateConfigHolder {
    @JvmField
    var instance: ConfigOptions? = null
}
