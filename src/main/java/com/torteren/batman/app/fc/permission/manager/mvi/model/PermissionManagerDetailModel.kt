/*
 * Turns one cached package entry into a detail section and its ordered groups; the Refresh variant
 * calls AppPermissionCache.refreshPackage first so the same lookup then reads updated data.
 */
package com.torteren.batman.app.fc.permission.manager.mvi.model

import app.menu.ActionItem
import app.menu.BaseItem
import app.menu.ItemGroup
import app.menu.MenuSection

internal class PermissionManagerDetailModel {

    suspend fun getAppPermissionInfoByPosition(value: String): Pair<MenuSection, List<ItemGroup>>? {
        val menus = AppPermissionCache.pull(false)
        // Returns null when no cached section's key equals value.
        val menu = menus.find { it.key == value }
        return if (menu == null) {
            null
        } else {
            val result = mutableListOf<ItemGroup>()
            repeat(menu.groups.size()) {
                val kv = menu.groups.keyAt(it)
                val item = menu.groups.valueAt(it)
                // first() and last() throw on an empty group; with a single item both refer to it,
                // so its state ends as 3.
                val start = item.items.first()
                start.state = 1
                val end = item.items.last()
                end.state = 3
                // Every group starts collapsed, whatever its earlier state.
                item.expanded = false
                // The group with key 1 is listed first.
                if (1 == kv) {
                    result.add(0, item)
                } else {
                    result.add(item)
                }
            }
            Pair(menu, result)
        }
    }

    suspend fun getAppPermissionInfoByPositionRefresh(value: String): Pair<MenuSection, List<BaseItem>>? {
        AppPermissionCache.refreshPackage(value)
        return getAppPermissionInfoByPosition(value)
    }
}
