package com.facebook.appevents.codeless

import android.view.View
import app.ralvorio.JsonListLoader
import com.torteren.batman.app.fc.ui.FileListActivity
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.ThreadUtils

/**
 * The app's own merged runnable (a case number and captured values).
 * 11: on a worker, the apps of the ignore list (JsonListLoader) go into [list]; then FileListActivity shows them,
 * its list or its empty layout.
 */
class e_2(private val kind: Int, private val list: ArrayList<Any?>, private val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            11 -> {
                val activity = target as FileListActivity
                val apps = AppListManager.getInstance().getApps()
                for (pkg in JsonListLoader.loadCachedList()) {
                    val app = apps.firstOrNull { it.packageName == pkg }
                    if (app != null) {
                        list.add(app)
                    }
                }
                ThreadUtils.runOnUiThread {
                    activity.results.addAll(list)
                    val adapter = activity.adapter!!
                    adapter.addItems(list)
                    val binding = activity.binding!!
                    if (adapter.itemCount > 0) {
                        binding.listLayout.visibility = View.VISIBLE
                        binding.emptyLayout.visibility = View.GONE
                    } else {
                        binding.listLayout.visibility = View.GONE
                        binding.emptyLayout.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
            }
        }
    }
}
