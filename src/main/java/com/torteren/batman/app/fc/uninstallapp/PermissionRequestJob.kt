package com.torteren.batman.app.fc.uninstallapp

import kotlinx.coroutines.CoroutineScope

// Opens the usage access settings and hands the answer to the callback
internal fun PermissionRequestJob(
    callback: (Boolean) -> Unit,
    owner: UnInstallAppActivity,
): suspend CoroutineScope.() -> Unit = {
    owner.requestPermission(callback)
}
