/*
 * Fills the item-selection list in two phases using one runnable class. Phase 0 runs off the UI
 * thread, copies the installed-app list, flags apps whose package names appear in the cached list,
 * and adds them to the shared items list. It then posts a phase-1 instance, holding that same
 * list, to the UI thread, which hands the items to the adapter and refreshes the view.
 */
package com.torteren.batman.app.clean.ui

import app.databinding.RecyclerBaseBinding
import com.torteren.batman.app.fc.ui.CleanItemSelectActivity
import app.ralvorio.JsonListLoader
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.AppLockAppInfo
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R

class LoadItemsRunnable private constructor(
    val action: Int,
    val activity: CleanItemSelectActivity,
    val items: MutableList<AppLockAppInfo>
) : Runnable {

    /**
     * The argument order picks the phase: (activity, items) makes a UI-thread phase-1 instance,
     * and (items, activity) below makes a background phase-0 instance.
     */
    constructor(activity: CleanItemSelectActivity, items: MutableList<AppLockAppInfo>) : this(1, activity, items)

    constructor(items: ArrayList<AppLockAppInfo>, activity: CleanItemSelectActivity) : this(0, activity, items)

    override fun run() {
        when (action) {
            0 -> {
                // The manager's list is copied before the loop, so the loop walks its own
                // snapshot.
                val apps = ArrayList(AppListManager.getInstance().getApps())
                val cloudApps = JsonListLoader.loadCachedList()
                val appCount = apps.size
                for (index in 0 until appCount) {
                    val app = apps[index]
                    // The flag is reset first, so an app that has left the cached list loses a
                    // stale hidden mark. Example: apps [a, b] with cached [b] leaves a unhidden
                    // and b hidden.
                    app.isHidden = false
                    val cloudCount = cloudApps.size
                    // The whole cached list is scanned for every app, so the cost grows with apps
                    // times cached entries; a match only sets the flag and never removes the app.
                    for (cloudIndex in 0 until cloudCount) {
                        val cloudApp = cloudApps[cloudIndex]
                        if (app.packageName == cloudApp) {
                            app.isHidden = true
                        }
                    }
                    items.add(app)
                }
                // The UI phase receives the same items list that was just filled, so no copy is
                // made between threads.
                ThreadUtils.runOnUiThread(LoadItemsRunnable(activity, items))
            }
            else -> {
                // This branch touches adapter and views, so it must run on the UI thread; it is
                // posted there by phase 0.
                activity.adapter!!.addItems(items)
                activity.adapter!!.notifyDataSetChanged()
                activity.binding!!.p.setBackgroundResource(R.drawable.ff)
            }
        }
    }
}
