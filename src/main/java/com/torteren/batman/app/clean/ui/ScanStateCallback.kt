/*
 * Serves as one callback for the scan screen, chosen by type. Type 0 shows a message string, type
 * 1 sets the progress bar, and any other type handles the end of the scan. At the end it reads the
 * presenter's items and the stored package list, then opens either the result screen, when nothing
 * new is left, or the list screen with the items. Both outcomes finish the scan screen and set
 * confirmed.
 */
package com.torteren.batman.app.clean.ui

import android.content.Intent
import app.ralvorio.JsonListLoader
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.model.data.fc11.BaseAppItem
import com.torteren.batman.app.fc.model.data.fc11.VirusAppItem
import com.torteren.batman.app.fc.ui.ScanActivity
import com.torteren.batman.app.fc.ui.VirusListActivity
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import app.databinding.BaseProgressBinding
import app.excuse.recordExcuseTime
import app.clean.flow.RalvoRioPresenter
import model.CompressInfo

class ScanStateCallback(val activity: ScanActivity, val type: Int) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (this.type) {
            // Here input must be a String, and for type 1 an Int; any other value throws
            // ClassCastException.
            0 -> (this.activity.binding as BaseProgressBinding).messageView.setText(input as String)
            1 -> (this.activity.binding as BaseProgressBinding).progressBar.setProgress(input as Int)
            else -> {
                input as Boolean
                val items = (this.activity.controller as RalvoRioPresenter).items
                
                val tag = StringDecoder.decode("", "")
                val msg = StringDecoder.decode("", "")
                AppLog.debug(tag, msg + (items.size))

                // An empty item list goes straight to the clean result.
                var showClean = items.isNullOrEmpty()
                
                if (!showClean) {
                    val cachedList = JsonListLoader.loadCachedList()
                    // Nothing left to show when every unchecked item is already in the stored list
                    if (cachedList.isNotEmpty()) {
                        // Items that are not VirusAppItem, or are already checked, never count as
                        // new. For example, with a stored list of [p1] and unchecked items p1 and
                        // p2, p2 is new and the list screen opens; with only p1, the clean result
                        // is shown.
                        val hasNewItem = items.any { (it is VirusAppItem) && !it.checked && !cachedList.contains(it.packageName) }
                        if (!hasNewItem) {
                            showClean = true
                        }
                    }
                }

                if (showClean) {
                     // The result screen gets a CompressInfo built from 0L and the activity's
                     // functionType, plus the source and entry unchanged.
                     ScanResultActivity.start(this.activity, CompressInfo.create(0L, this.activity.functionType), this.activity.source, this.activity.entry)
                     recordExcuseTime(StringDecoder.decode("", ""))
                } else {
                     // The items are copied into an ArrayList because putParcelableArrayListExtra
                     // takes one, which requires BaseAppItem to be Parcelable.
                     val result = ArrayList<BaseAppItem>(items)
                     val entry = this.activity.entry
                     val source = StatsReporter.normalize(this.activity.source)
                     val intent = Intent(this.activity, VirusListActivity::class.java)
                     intent.putExtra(StringDecoder.decode("", ""), StatsReporter.normalize(source))
                     intent.putExtra(StringDecoder.decode("", ""), entry)
                     // The hidden extra names are one name in this build: the list goes in last, so the list screen reads it back
                     intent.putParcelableArrayListExtra(StringDecoder.decode("", ""), result)
                     this.activity.startActivity(intent)
                }
                this.activity.finish()
                // The confirmed flag is set only on this end path, never for the message or
                // progress types.
                this.activity.confirmed = true
            }
        }
        // Every type returns Unit; the Any return type only satisfies the function type.
        return Unit
    }
}
