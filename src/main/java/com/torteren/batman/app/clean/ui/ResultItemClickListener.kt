/*
 * Handles a click on one of the two buttons of the confirm dialog shown for a single VirusAppItem
 * on the list screen. Type 0 marks the item checked and removes it from the adapter for this
 * screen only. Any other type also adds the item's package name to the JSON list stored under
 * JsonListLoader.cacheKey, which the scan callback reads to decide whether any new items remain.
 * Both paths close the dialog, report an event with the screen's source and entry, and finish once
 * no items are left.
 */
package com.torteren.batman.app.clean.ui

import app.analytics.StatisticsReporter
import android.view.View
import app.ralvorio.JsonListLoader
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.model.data.fc11.VirusAppItem
import com.torteren.batman.app.fc.ui.VirusListActivity
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.GsonHolder
import com.torteren.batman.lib.utils.ToastUtils
import com.torteren.scan.clean.batman.R
import config.ConfigStore

class ResultItemClickListener(private val activity: VirusListActivity, private val item: VirusAppItem, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                activity.confirmDialog!!.dismissAllowingStateLoss()
                // Ignore Logic
                StatisticsReporter.getInstance().trackEventWithValues(StringDecoder.decode("", ""), StringDecoder.decode("", ""), activity.source, activity.entry)
                item.checked = true
                activity.adapter!!.removeItem(item.summary, item)
                // Because the order is remove, refresh, then finishIfNoItems, the emptiness check
                // already sees the item gone.
                activity.refreshList()
                activity.finishIfNoItems()
            }
            else -> {
                activity.confirmDialog!!.dismissAllowingStateLoss()
                // Remember the package in the stored list
                val pkg = item.packageName
                val list = JsonListLoader.loadCachedList()
                // The contains check keeps the stored list free of duplicates: adding b to [a, b]
                // leaves it as [a, b].
                if (!list.contains(pkg)) {
                    list.add(pkg)
                }
                val json = try {
                    GsonHolder.GSON.toJson(list)
                } catch(e: Exception) { AppLog.debug("GsonUtils", e.message); null }
                ConfigStore.putString(JsonListLoader.cacheKey, json, null)
                
                StatisticsReporter.getInstance().trackEventWithValues(StringDecoder.decode("", ""), StringDecoder.decode("", ""), activity.source, activity.entry)
                activity.adapter!!.removeItem(item.summary, item)
                // Unlike type 0, this path shows a toast and does not call refreshList before the
                // emptiness check.
                ToastUtils.showShortToastRes(R.string.q2, activity)
                activity.finishIfNoItems()
            }
        }
    }
}
