/*
 * Reports whether one app-op is granted to this app. It asks AppOpsManager for the op's mode for
 * this process's uid and package, and when the mode is default it falls back to an ordinary
 * permission check.
 */
package com.torteren.batman.app.fc.uninstallapp

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.os.Process
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ContextHolder

object AppOpsChecker {
    /**
     * 检查应用的操作权限是否已授予。
     *
     * @return 如果权限已授予，则返回 true；否则返回 false。
     */
    @JvmStatic
    fun isOpAllowed(): Boolean {
        val context = ContextHolder.getContext()
        // If the system service is missing or is not an AppOpsManager, the method returns false
        // rather than throwing.
        val appOps = context.getSystemService(StringDecoder.decode("", "")) as? AppOpsManager ?: return false
        val mode =
            appOps.checkOpNoThrow(
                StringDecoder.decode("", ""),
                Process.myUid(),
                context.packageName,
            )
        return when (mode) {
            // In default mode the permission grant decides the result; any mode other than default
            // or allowed yields false.
            AppOpsManager.MODE_DEFAULT ->
                context.checkCallingOrSelfPermission(
                    StringDecoder.decode("", ""),
                ) == PackageManager.PERMISSION_GRANTED
            AppOpsManager.MODE_ALLOWED -> true
            else -> false
        }
    }
}
