/*
 * A Runnable that carries a numeric action, so callbacks can post UI work for
 * PhotoCompressActivity. Action 0 hides the loading layout and refreshes the adapter, actions 1
 * and 2 both call showResult, and any other value finishes the activity.
 */
package com.torteren.batman.app.cleanup.ui.photo

import android.view.View
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity

internal class PhotoTask(private val owner: PhotoCompressActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Both binding and adapter must be set when this runs, or the non-null assertions
                // throw.
                owner.binding!!.loadingLayout.visibility = View.INVISIBLE
                owner.adapter!!.notifyDataSetChanged()
            }
            1 -> PhotoCompressActivity.showResult(owner)
            2 -> PhotoCompressActivity.showResult(owner)
            else -> owner.finish()
        }
    }
}
