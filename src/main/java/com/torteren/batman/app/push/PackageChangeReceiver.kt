/*
 * Receives package install and removal broadcasts, ignores the app's own package and broadcasts
 * whose boolean extra is set, then branches on the action. Two branches save the affected app's
 * label and package name to the PushConfig preferences; the first of them and a third branch also
 * invoke the callback with a fixed string. Callers attach it with registerSelf, and the callback
 * then runs on the main thread.
 */
package com.torteren.batman.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.torteren.batman.app.StringDecoder

class PackageChangeReceiver(val callback: (String) -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // These broadcasts carry a package: URI whose scheme-specific part is the package name; a
        // missing URI throws here.
        val packageName = intent.data!!.schemeSpecificPart!!
        if (packageName.equals(context.packageName, ignoreCase = false)) {
            return
        }
        // A missing extra counts as false, so only an explicit true stops handling.
        val skipEvent = intent.getBooleanExtra(StringDecoder.decryptString("", ""), false)
        if (skipEvent) {
            return
        }
        when (intent.action) {
            StringDecoder.decryptString("", "") -> {
                val packageManager = context.packageManager
                // If lookup fails, for example because the package is already gone, the label
                // becomes an empty string and is still stored.
                val appName = try {
                    val ai = packageManager.getApplicationInfo(packageName, 0)
                    ai.loadLabel(packageManager).toString()
                } catch (e: Throwable) {
                    ""
                }
                // Two separate asynchronous edits, so a reader between them may see the new label
                // with the previous package name.
                PushConfig.getPrefs()
                    .edit().putString(StringDecoder.decryptString("", ""), appName)
                    .apply()
                PushConfig.getPrefs()
                    .edit().putString(StringDecoder.decryptString("", ""), packageName)
                    .apply()
                callback(StringDecoder.decryptString("", ""))
            }
            // Stores the same two values as the branch above but invokes no callback.
            StringDecoder.decryptString("", "") -> {
                val packageManager = context.packageManager
                val appName = try {
                    val ai = packageManager.getApplicationInfo(packageName, 0)
                    ai.loadLabel(packageManager).toString()
                } catch (e: Throwable) {
                    ""
                }
                PushConfig.getPrefs()
                    .edit().putString(StringDecoder.decryptString("", ""), appName)
                    .apply()
                PushConfig.getPrefs()
                    .edit().putString(StringDecoder.decryptString("", ""), packageName)
                    .apply()
            }
            // Only calls the callback; nothing is saved.
            StringDecoder.decryptString("", "") -> {
                callback(StringDecoder.decryptString("", ""))
            }
        }
    }

    /** Listens for apps being installed and removed (broadcasts with a package: data scheme). */
    fun registerSelf(context: Context) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
            addDataScheme("package")
        }
        context.registerReceiver(this, filter)
    }
}
