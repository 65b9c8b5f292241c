package config.remote

/** The app-update settings from remote config, kept for the update prompt. */
object UpdateConfigHolder {
    @JvmField
    var instance: ConfigOptions? = null
}
