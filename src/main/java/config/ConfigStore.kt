package config

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.reflect.TypeToken
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.GsonHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's settings store: values kept in SharedPreferences files by name; a null file is the default file.
 * A value stored under another type reads back as the default.
 * Subclasses are groups of settings in one file, declared as delegated fields.
 */
open class ConfigStore(val name: String?) {

    val preferences: SharedPreferences
        get() = getPrefs(name)

    fun preference(): ReadOnlyProperty<Any?, SharedPreferences> = ReadOnlyProperty { _, _ -> preferences }

    fun intField(def: Int, key: String? = null): ReadWriteProperty<Any?, Int> = field(key, { k -> getInt(def, k, name) }, { k, v -> putInt(v, k, name) })

    fun booleanField(def: Boolean, key: String? = null): ReadWriteProperty<Any?, Boolean> =
        field(key, { k -> getBoolean(k, name, def) }, { k, v -> putBoolean(k, name, v) })

    fun stringField(def: String = "", key: String? = null): ReadWriteProperty<Any?, String> =
        field(key, { k -> read(name, k, def) }, { k, v -> putString(k, v, name) })

    fun jsonField(def: String, key: String? = null): ReadWriteProperty<Any?, String> = stringField(def, key)

    // A field's key is the given one, or the property's name where none is given (or the given one is blank).
    private fun <T> field(key: String?, get: (String) -> T, set: (String, T) -> Unit) = object : ReadWriteProperty<Any?, T> {
        private fun keyOf(property: KProperty<*>) = if (key.isNullOrEmpty()) property.name else key
        override fun getValue(thisRef: Any?, property: KProperty<*>): T = get(keyOf(property))
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = set(keyOf(property), value)
    }

    companion object {
        const val KEY_LOCKED_APPS = "key_locked_apps"
        private const val KEY_NOTIFICATION_CLEAN_ENABLED = "key_notification_clean_enabled"
        private const val KEY_NOTIFICATION_WHITE_LIST = "key_user_notification_whit_list"

        @JvmStatic
        fun getPrefs(file: String?): SharedPreferences {
            val context = ContextHolder.context
            return TypedPrefs(context.getSharedPreferences(file ?: (context.packageName + "_preferences"), Context.MODE_PRIVATE))
        }

        // Keys are hidden strings, so in this build several may meet under one name in one file: a value stored
        // there under another type reads back as the default.
        private class TypedPrefs(private val base: SharedPreferences) : SharedPreferences by base {
            override fun getString(key: String?, defValue: String?): String? = base.read(key, defValue)
            override fun getInt(key: String?, defValue: Int): Int = base.read(key, defValue)
            override fun getLong(key: String?, defValue: Long): Long = base.read(key, defValue)
            override fun getFloat(key: String?, defValue: Float): Float = base.read(key, defValue)
            override fun getBoolean(key: String?, defValue: Boolean): Boolean = base.read(key, defValue)
        }


        private inline fun <reified T> SharedPreferences.read(key: String?, def: T): T = all[key] as? T ?: def

        private inline fun <reified T> read(file: String?, key: String, def: T): T = getPrefs(file).read(key, def)

        @JvmStatic
        fun getInt(def: Int, key: String, file: String?): Int = read(file, key, def)

        @JvmStatic
        fun putInt(value: Int, key: String, file: String?) = getPrefs(file).edit().putInt(key, value).apply()

        @JvmStatic
        fun getLong(key: String, file: String?, def: Long): Long = read(file, key, def)

        @JvmStatic
        fun putLong(key: String, file: String?, value: Long) = getPrefs(file).edit().putLong(key, value).apply()

        @JvmStatic
        fun getBoolean(key: String, file: String?, def: Boolean): Boolean = read(file, key, def)

        @JvmStatic
        fun putBoolean(key: String, file: String?, value: Boolean): Boolean = getPrefs(file).edit().putBoolean(key, value).commit()

        /** The stored string, or "" when there is none. */
        @JvmStatic
        fun getString(key: String, file: String?): String = read(file, key, "")

        @JvmStatic
        fun putString(key: String, value: String?, file: String?) = getPrefs(file).edit().putString(key, value).apply()

        @JvmStatic
        fun getLockedApps(): MutableList<String> {
            val json = getString(KEY_LOCKED_APPS, null)
            if (json.isEmpty()) return ArrayList()
            return GsonHolder.GSON.fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
        }

        /** Whether the notification cleaner is switched on. */
        @JvmStatic
        fun isEnabled(): Boolean = getBoolean(KEY_NOTIFICATION_CLEAN_ENABLED, null, true)

        @JvmStatic
        fun setEnabled(enabled: Boolean) {
            putBoolean(KEY_NOTIFICATION_CLEAN_ENABLED, null, enabled)
        }

        /** The notification cleaner's white list: package names joined in one string. */
        @JvmStatic
        fun setIgnoredPackages(packages: String) = putString(KEY_NOTIFICATION_WHITE_LIST, packages, null)
    }
}
