/*
 * Adds a newly installed package to the app list. It looks the package up, fills its size and
 * last-use fields through readInfo, waits for the first UI state with content, and then passes the
 * new entry, followed by the current apps, to refreshApps.
 */
package com.torteren.batman.app.fc.uninstallapp

import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.AppListManager
import kotlinx.coroutines.flow.first
import logging.AppLogger

suspend fun UninstallViewModel.onPackageAdd(pkg: String) {
        // An unknown package is logged and dropped, so the list is left unchanged.
        val installed = AppListManager.getInstance().findApp(pkg) ?: run {
            AppLogger.e(StringDecoder.decryptString("", "") + StringDecoder.decryptString("", "") + pkg + StringDecoder.decryptString("", ""))
            return
        }
        val item = AppInfo(installed.appName, installed.packageName, installed.icon)
        val items = listOf(item)
        val hasUsageAccess = AppOpsChecker.isOpAllowed()
        readInfo(items, hasUsageAccess)
        // Wait for a state with content, then put the new app in front of the current ones
        val current = uiState.first { it.hasContent() }
        // If that first state is not Loaded, refreshApps receives an empty list.
        val merged = if (current is ScanState.Loaded) items + current.apps.toMutableList() else emptyList()
        refreshApps(merged)
    }
