/*
 * Handles the two buttons of the notification-clean screen's confirm dialog according to the
 * action code. Code 0 reports a cancel and only dismisses the dialog, while any other code reports
 * a confirm, dismisses it, starts MainActivity and finishes the screen.
 */
package com.torteren.batman.app.clean.ui

import android.view.View
import com.torteren.batman.app.StringResolver
import com.torteren.batman.app.fc.ui.NotificationCleanActivity
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter

class DialogActionListener(val activity: NotificationCleanActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                StatsReporter.reportDialogCancel(activity)
                // The confirmDialog must still be set when the button fires, because the !! throws
                // otherwise.
                activity.confirmDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatsReporter.reportDialogConfirm(activity)
                activity.confirmDialog!!.dismissAllowingStateLoss()
                activity.startActivity(MainActivity.createIntent(activity, StringResolver.decryptString("", "")))
                activity.finish()
            }
        }
    }
}
