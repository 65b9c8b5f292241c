/*
 * Back-key handler for VideoCleanPresenter's dialogs, picked by actionId. Id 0 reports and
 * dismisses the presenter's pending dialog and clears the field. Any other id reports a
 * scan-dialog dismissal and dismisses the dialog the event came from. Only the back key is
 * consumed by returning true, while other keys return false and keep their default handling.
 */
package app.clean.flow

import android.content.DialogInterface
import android.view.KeyEvent
import com.torteren.batman.app.tool.StatsReporter

class DialogBackKeyListener(
    val owner: VideoCleanPresenter,
    val actionId: Int
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        val presenter = owner
        return when (actionId) {
            0 -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    StatsReporter.reportPendingDialogDismissed(presenter.activity)
                    presenter.pendingDialog!!.dismissAllowingStateLoss()
                    // Clearing the field lets later code treat the pending dialog as gone, just as
                    // DialogClickListener id 0 does.
                    presenter.pendingDialog = null
                    true
                } else {
                    false
                }
            }
            else -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    StatsReporter.reportScanDialogDismissed(presenter.activity)
                    dialog!!.dismiss()
                    true
                } else {
                    false
                }
            }
        }
    }
}
