package com.torteren.batman.app.fc.uninstallapp

import kotlinx.coroutines.CoroutineScope

// Asks the system to uninstall each app of the list, one after the other
internal fun DeleteItemsCoroutine(
    items: List<AppInfo>,
    owner: UnInstallAppActivity,
): suspend CoroutineScope.() -> Unit = {
    DeleteClickCoroutine(owner).deleteItems(items)
}
