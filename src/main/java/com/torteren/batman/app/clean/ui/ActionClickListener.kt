package com.torteren.batman.app.clean.ui

import android.view.View
import com.torteren.batman.app.fc.ui.ScanActivity
import com.torteren.batman.app.fc.ui.ScanEntryActivity

/** The virus scan entry's buttons: 0 starts the scan, 1 goes back to the home screen. */
class ActionClickListener(private val activity: ScanEntryActivity, private val entry: String, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> ScanActivity.start(activity, entry, activity.getString(activity.getTitleResId()), true)
            else -> ActivityActionProvider(activity, 1).invoke()
        }
    }
}
