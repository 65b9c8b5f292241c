/*
 * Handles a click on a confirm dialog button of the scan screen. Type 0 reports and closes the
 * dialog, and any other type reports, closes it and leaves for the main screen.
 */
package com.torteren.batman.app.clean.ui

import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.ScanActivity
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter

class DialogActionClickListener(
    val activity: ScanActivity,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (this.type) {
            0 -> {
                StatsReporter.reportInfoFirst(this.activity)
                // The !! throws if no dialog is set. dismissAllowingStateLoss avoids the exception
                // a plain dismiss raises after the activity's state has been saved.
                this.activity.confirmDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatsReporter.reportInfoSecond(this.activity)
                this.activity.confirmDialog!!.dismissAllowingStateLoss()
                this.activity.startActivity(MainActivity.createIntent(this.activity, StringDecoder.decode("", "")))
                // Calling finish after startActivity keeps Back from returning to the scan screen.
                this.activity.finish()
            }
        }
    }
}
