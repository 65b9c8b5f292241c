/*
 * Handles clicks for the scan-items screen according to the action code. Code 0 records an event
 * with the page name and source, then starts background work only if no scan is running. Code 1
 * reports a cancel and dismisses the exit dialog. Any other code records an event, opens
 * MainActivity and finishes the screen.
 */
package com.torteren.batman.app.clean.ui

import android.view.View
import app.analytics.StatisticsReporter
import com.torteren.batman.app.StringResolver
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.utils.ThreadUtils

class SecondaryDialogListener(val activity: ScanItemsActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                StatisticsReporter.getInstance().trackEventWithValues(
                    StringResolver.decryptString("", ""),
                    StringResolver.decryptString("", ""),
                    *arrayOf(activity.pageName, activity.source)
                )
                // The isScanning flag keeps a second scan from being started while one is already
                // running.
                if (!activity.isScanning.get()) {
                    // The task receives the activity and the value 9 and is run through
                    // ThreadUtils.runOnBackground, off the UI thread.
                    ThreadUtils.runOnBackground(com.facebook.login.f_2(activity, 9))
                }
            }
            1 -> {
                StatsReporter.reportDialogCancel(activity)
                // The exitDialog must be non-null here, or the !! throws.
                activity.exitDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatisticsReporter.getInstance().trackEventWithValues(
                    StringResolver.decryptString("", ""),
                    StringResolver.decryptString("", ""),
                    *arrayOf(activity.pageName, activity.source)
                )
                // This branch records the event and leaves the screen through finish() without
                // dismissing exitDialog itself.
                activity.startActivity(MainActivity.createIntent(activity, StringResolver.decryptString("", "")))
                activity.finish()
            }
        }
    }
}
