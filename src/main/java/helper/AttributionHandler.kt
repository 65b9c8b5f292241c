package helper

/**
 * Called after the install attribution was stored ("key_user_install_attribution"). The readers take it
 * from the settings store when they need it (InstallSourceUtils.getAttribution), so there is nothing to push.
 */
object AttributionHandler {
    fun sync() {}
}
