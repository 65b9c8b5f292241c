/*
 * Handles a tap on a permission row by raising the activity's shared open counter, then starting
 * the detail screen with the row's key and the new count as extras.
 */
package com.torteren.batman.app.fc.permission.manager

import android.content.Intent
import com.torteren.batman.app.StringDecoder
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.menu.MenuSection

class PermissionItemClickListener(
    private val activity: PermissionManagerActivity
) : BindingListAdapter.OnItemClickListener<MenuSection> {
    override fun onItemClick(holder: ItemViewHolder, position: Int, item: MenuSection) {
        // The counter is raised before the intent is built, so the first tap sends 1 and each
        // later tap sends one more.
        activity.openCount++
        val intent = Intent(activity, PermissionDetailActivity::class.java)
        intent.putExtra(StringDecoder.decryptString("", ""), item.key)
        intent.putExtra(StringDecoder.decryptString("", ""), activity.openCount)
        activity.startActivity(intent)
    }
}
