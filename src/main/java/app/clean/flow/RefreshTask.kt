/*
 * Runs one of two modes on a JunkScanPresenter. Mode 0 passes the model's totalSize and the
 * payload's success flag to setProgress. Any other mode requests a layout of contentLayout and
 * then posts the payload to the presenter's handler 300 ms later.
 */
package app.clean.flow

import viewmodel.ProgressBarController

class RefreshTask(
    private val host: JunkScanPresenter,
    private val payload: JunkScanPresenter.DelayedRemoveTask,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val success = payload.success
                val scanActivity = host.activity!!
                val total = (scanActivity.model!! as ProgressBarController).totalSize.value as Long

                host.setProgress(total, success)
            }
            else -> {
                val scanActivity = host.activity!!
                scanActivity.binding!!.contentLayout.requestLayout()
                host.handler!!.postDelayed(this.payload, 300L)
            }
        }
    }
}
