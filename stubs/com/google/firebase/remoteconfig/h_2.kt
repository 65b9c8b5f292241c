// Stand-in for Firebase Remote Config's main class under the obfuscated name RemoteConfigHandler calls
// (com.google.firebase.remoteconfig.h_2; FirebaseRemoteConfig is the same object). No server: values
// are a plain in-memory map, filled by setDefaults or by a test through put; fetchAndActivate finishes
// at once with success and changes nothing, so the code keeps its defaults unless a value was put.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

open class h_2 {
    /** Executor of the settings and fetch work: runs the work at once on the calling thread. */
    @JvmField
    val c: Executor = Executor { it.run() }

    private val values = ConcurrentHashMap<String, String>()

    @Volatile
    var settings: n_2? = null
        private set

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    fun getString(key: String): String = values[key] ?: ""

    fun setDefaults(defaults: Map<String, Any>) {
        defaults.forEach { (k, v) -> values[k] = v.toString() }
    }

    /** Sets one value, as a fetched parameter would. */
    fun put(key: String, value: String) {
        values[key] = value
    }

    fun setConfigSettingsAsync(settings: n_2): Task<Void?> = Tasks.call(c) {
        this.settings = settings
        null
    }
}
