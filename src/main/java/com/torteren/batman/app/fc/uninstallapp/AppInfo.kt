/*
 * Holds one app's label, package, icon, derived sort key, sizes and selection state.
 */
package com.torteren.batman.app.fc.uninstallapp

import android.graphics.drawable.Drawable
import com.torteren.batman.lib.utils.AppLockAppInfo

class AppInfo(val label: String, val packageName: String, val icon: Drawable) {
    val sortKey: String = AppLockAppInfo.normalize(label)
    /**
     * Both sizes start at -1.
     */
    var dataSize: Long = -1
    var cacheSize: Long = -1
    var selected: Boolean = false
}
