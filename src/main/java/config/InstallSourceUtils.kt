package config

import com.torteren.batman.lib.utils.ContextHolder
import java.util.concurrent.TimeUnit

/** Where and when the app was installed, and the per-function times kept in the global settings file. */
object InstallSourceUtils {
    private const val GLOBAL_FILE = "__global_config__"

    /** The attribution stored when the attribution callback answered; "" while there is none. */
    @JvmStatic
    fun getInstallSource(): String = ConfigStore.getString("key_user_install_attribution", GLOBAL_FILE)

    @JvmStatic
    fun getAttribution(): String = getInstallSource()

    @JvmStatic
    fun getInstallTime(): Long {
        val context = ContextHolder.context
        return context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    }

    /** The time last stored for a function (see recordExcuseTime); 0 when none. */
    @JvmStatic
    fun getInstallTime(key: String): Long = ConfigStore.getLong("key_function_excuse_time_$key", GLOBAL_FILE, 0L)

    @JvmStatic
    fun getSavedTime(key: String): Long = getInstallTime(key)

    @JvmStatic
    fun getLong(key: String): Long = getInstallTime(key)

    /** The least time between two showings of a function, from remote config (120 s by default). */
    @JvmStatic
    fun getIntervalMillis(): Long = ConfigStore.getLong("key_function_1_interval", GLOBAL_FILE, TimeUnit.SECONDS.toMillis(120))

    @JvmStatic
    fun getInterval(): Long = getIntervalMillis()

    /** Installed less than a day ago. */
    @JvmStatic
    fun isNewUser(): Boolean = System.currentTimeMillis() - getInstallTime() < TimeUnit.DAYS.toMillis(1)

    /** Whether the notification cleaner has been used. */
    @JvmStatic
    fun isFirstLaunch(): Boolean = ConfigStore.getBoolean("key_user_is_used_notification_clean", null, false)

    @JvmStatic
    fun setFirstLaunch(used: Boolean) {
        ConfigStore.putBoolean("key_user_is_used_notification_clean", null, used)
    }

    @JvmStatic
    fun isSystemInstall(): Boolean = ConfigStore.isEnabled()

    @JvmStatic
    fun isSourceValid(): Boolean = ConfigStore.isEnabled()

    @JvmStatic
    fun saveWhiteList(packages: String) = ConfigStore.setIgnoredPackages(packages)
}
