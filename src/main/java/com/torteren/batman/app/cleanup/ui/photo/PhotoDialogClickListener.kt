package com.torteren.batman.app.cleanup.ui.photo

import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter

class PhotoDialogClickListener(
    val host: PhotoScanActivity,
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
        host.dialog!!.dismissAllowingStateLoss()
        host.startActivity(
            MainActivity.LAUNCHER.createIntent(
                host,
                StringDecoder.decode("", ""),
            ),
        )
        host.finish()
    }

    private fun closeDialog() {
        StatsReporter.reportInfoFirst(host)
        host.dialog!!.dismissAllowingStateLoss()
    }
}
