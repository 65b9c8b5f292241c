/*
 * Keeps one in-memory list of installed apps with the normal and dangerous permissions each one
 * requests, published through a StateFlow. refreshAllPackages builds the list, reusing entries
 * already present, and sets it as Loaded. refreshPackage and uninstallPackage replace or drop one
 * entry. Both suspend until a Loaded value exists, so they depend on a full refresh having run.
 * pull can trigger a refresh and then returns the loaded items.
 */
package com.torteren.batman.app.fc.permission.manager.mvi.model

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.util.SparseArray
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.AppLockAppInfo
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import app.menu.ActionItem
import app.menu.ItemGroup
import app.menu.MenuSection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import logging.AppLogger

object AppPermissionCache {
    private val TAG = StringDecoder.decryptString("", "")

    /**
     * Starts as Loading, becomes Idle while a full refresh runs and Loaded once a list is ready;
     * suspending readers wait for Loaded.
     */
    val state = MutableStateFlow<PermissionUiState>(PermissionUiState.Loading())

    fun refreshAllPackages() {
        // A refresh is already running
        if (state.value == PermissionUiState.Idle()) return

        val old = (state.value as? PermissionUiState.Loaded)?.items ?: emptyList()
        // Setting Idle before the work makes a nested call return at the guard above, and readers
        // keep waiting until Loaded is set at the end.
        state.value = PermissionUiState.Idle()

        // Both are lazy, so the installed-package query only runs if some app has no cached entry.
        val packageManager = lazy { ContextHolder.context.packageManager }
        val packageInfoList = lazy {
            packageManager.value.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        }
        // Reuse cached entries, build the missing ones
        val apps = AppListManager.getInstance().getApps().mapNotNull { app ->
            val m = old.firstOrNull { it.key == app.packageName }
            // Cached entries are reused as they are, so their grant flags are only as fresh as the
            // last time they were built; apps missing from the installed list are dropped by
            // mapNotNull.
            m ?: packageInfoList.value.firstOrNull { it.packageName == app.packageName }
                ?.let { buildAppPermission(packageManager.value, it, app) }
        }.toMutableList()
        // Sorts ascending by order (the dangerous-permission count), then by label. Example:
        // orders 3 and 1 give a diff of 2 and a result of 1, so the app with 1 comes first.
        apps.sortWith { m1, m2 ->
            val appTimeDiff = m1.order - m2.order
            if (appTimeDiff != 0) {
                return@sortWith appTimeDiff.compareTo(0)
            } else {
                return@sortWith m1.label.compareTo(m2.label)
            }
        }
        state.value = PermissionUiState.Loaded(apps)
    }

    /**
     * Returns null and leaves the state unchanged if the app is unknown to AppListManager or no
     * longer installed.
     */
    suspend fun refreshPackage(packageName: String): MenuSection? {
        AppLogger.log("$TAG${StringDecoder.decryptString("", "")}$packageName")
        val loaded = state.first { it is PermissionUiState.Loaded } as PermissionUiState.Loaded

        val app = AppListManager.getInstance().getApps().firstOrNull { it.packageName == packageName }
            ?: return null

        val packageManager = ContextHolder.context.packageManager
        val packageInfoList = packageManager
            .getInstalledPackages(PackageManager.GET_PERMISSIONS)
        val packageInfo = packageInfoList.firstOrNull { it.packageName == packageName }
            ?: return null

        val newEntry = buildAppPermission(
            packageManager,
            packageInfo,
            app
        )

        val newList = loaded.items.toMutableList().apply {
            val index = indexOfFirst { it.key == packageName }
            if (index >= 0) {
                set(index, newEntry)
            } else {
                add(newEntry)
                // A new entry is sorted by order alone, without the label tie-break used by
                // refreshAllPackages.
                sortBy { it.order }
            }
        }
        state.value = PermissionUiState.Loaded(newList)

        AppLogger.log("$TAG${StringDecoder.decryptString("", "")}$packageName${StringDecoder.decryptString("", "")}${newList.size}")

        return newEntry
    }

    suspend fun uninstallPackage(packageName: String): List<MenuSection> {
        // A StateFlow never completes, so this suspends until a Loaded value appears rather than
        // returning null.
        val loaded = state.firstOrNull { it is PermissionUiState.Loaded }
                as? PermissionUiState.Loaded ?: return emptyList()
        val newList = loaded.items.filterNot { it.key == packageName }
        state.value = PermissionUiState.Loaded(newList)

        AppLogger.log("$TAG${StringDecoder.decryptString("", "")}$packageName${StringDecoder.decryptString("", "")}${newList.size}")

        return newList
    }

    suspend fun pull(refresh: Boolean): List<MenuSection> {
        // refreshAllPackages is not suspending, so the whole rebuild runs on the caller's thread
        // before the wait below.
        if (refresh) refreshAllPackages()
        return (state.first {
            it is PermissionUiState.Loaded
        } as PermissionUiState.Loaded).items
    }

    private fun buildAppPermission(
        packageManager: PackageManager,
        packageInfo: PackageInfo,
        appLockAppInfo: AppLockAppInfo,
    ): MenuSection {
        // An app that requests nothing gets no groups and order 0.
        val permissions = packageInfo.requestedPermissions ?: emptyArray()
        val permissionInfoList = permissions
            .mapNotNull { p ->
                val pInfo = runCatching {
                    // Lookups of permissions unknown to the system throw, and runCatching turns
                    // them into null so they are skipped.
                    packageManager.getPermissionInfo(p, PackageManager.GET_META_DATA)
                }.getOrNull()
                // Only normal and dangerous permissions are listed
                if (pInfo != null && (pInfo.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE) <= PermissionInfo.PROTECTION_DANGEROUS) {
                    // enabled reflects the grant state at build time only.
                    ActionItem(
                        title = pInfo.loadLabel(packageManager) ?: pInfo.name,
                        tag = p,
                        type = pInfo.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE,
                        description = pInfo.loadDescription(packageManager) ?: "",
                        enabled = packageManager.checkPermission(
                            p,
                            packageInfo.packageName
                        ) == PackageManager.PERMISSION_GRANTED
                    )
                } else {
                    null
                }
            }
            .groupBy { it.type }
            .let {
                // Groups keyed by protection level
                val result = SparseArray<ItemGroup>(2)
                it.forEach { (level, items) ->
                    val groupName = ContextHolder.context.getString(
                        if (level == PermissionInfo.PROTECTION_DANGEROUS)
                            R.string.ir
                        else
                            R.string.iq
                    )
                    result.put(
                        level,
                        ItemGroup(
                            name = groupName,
                            visible = level == PermissionInfo.PROTECTION_DANGEROUS,
                            items = items.toMutableList()
                        )
                    )
                }
                result
            }
        // The count of dangerous permissions becomes the sort key. For example, 3 dangerous and 5
        // normal permissions give order 3.
        val spanned = permissionInfoList.get(PermissionInfo.PROTECTION_DANGEROUS)?.items?.size ?: 0
        return MenuSection(
            key = packageInfo.packageName,
            label = appLockAppInfo.appName,
            icon = appLockAppInfo.icon,
            groups = permissionInfoList,
            order = spanned
        )
    }
}
