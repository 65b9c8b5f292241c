/*
 * Handles a click on a photo-screen dialog button according to the action code fixed at
 * construction. Code 0 restarts the scan and closes the size dialog, 1 records a stat and closes
 * the scan dialog, and any other code also finishes the activity.
 */
package com.torteren.batman.app.cleanup.ui.photo

import android.view.View
import com.torteren.batman.app.tool.StatsReporter

class DialogButtonListener(private val fragment: BasePhotoActivity<*, *>, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // start scanning again
            0 -> {
                fragment.onScanStart2()
                fragment.hideContentPanel()
                // The !! requires sizeDialog to be set when this button is clicked; a null here
                // throws.
                fragment.sizeDialog!!.dismissAllowingStateLoss()
            }
            // stay on the screen
            1 -> {
                StatsReporter.reportInfoFirst(fragment)
                fragment.scanDialog!!.dismissAllowingStateLoss()
            }
            // leave the screen
            else -> {
                StatsReporter.reportInfoSecond(fragment)
                fragment.scanDialog!!.dismissAllowingStateLoss()
                fragment.finish()
            }
        }
    }
}
