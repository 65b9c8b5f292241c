/*
 * Handles the two buttons of the similar-photo screen's exit dialog. Action 0 reports and only
 * dismisses the dialog, and any other action reports, dismisses it, opens the main activity and
 * finishes the host. Both paths require host.exitDialog to be non-null.
 */
package com.torteren.batman.app.cleanup.ui.photo

import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.app.fc.ui.photo.SimilarPhotoActivity

class PhotoDialogClickListener(
    val host: SimilarPhotoActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> closeDialog()
            else -> launchClean()
        }
    }

    private fun launchClean() {
        StatsReporter.reportInfoSecond(host)
        host.exitDialog!!.dismissAllowingStateLoss()
        host.startActivity(
            MainActivity.createIntent(
                host,
                StringDecoder.decode("", ""),
            ),
        )
        // Finishing the host after starting MainActivity closes the similar-photo screen.
        host.finish()
    }

    private fun closeDialog() {
        StatsReporter.reportInfoFirst(host)
        host.exitDialog!!.dismissAllowingStateLoss()
    }
}
