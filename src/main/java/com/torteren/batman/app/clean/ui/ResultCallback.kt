/*
 * Receives asynchronous results for the tree-clean screen, with the action code telling how to
 * read the untyped value. Code 0 shows a size, code 1 signals the handler that a list arrived, and
 * any other code treats the value as a Long, refreshes the clean button and ends the progress
 * view.
 */
package com.torteren.batman.app.clean.ui

import app.databinding.BaseContentBinding
import com.qihoo.cleandroid.sdk.utils.FormatUtils

class ResultCallback(val activity: TreeCleanActivity, val action: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val size = value as Long
                // A zero or negative size leaves the previous number and unit on screen unchanged.
                if (size > 0L) {
                    // The formatter returns the number at index 0 and the unit at index 1, which
                    // go into separate views.
                    val formatSizeSource = FormatUtils.getFormatSizeSource(size)
                    activity.binding!!.contentBinding.sizeView.text = formatSizeSource[0]
                    activity.binding!!.contentBinding.unitView.text = formatSizeSource[1]
                }
            }
            1 -> {
                value as List<*>
                // The list contents are not used; only message 16 is sent, and it is skipped if
                // the handler is null.
                activity.handler?.sendEmptyMessage(16)
            }
            else -> {
                value as Long
                activity.updateCleanButton()
                activity.binding!!.progressView.finish()
            }
        }
    }
}
