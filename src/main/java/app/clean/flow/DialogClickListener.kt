/*
 * Click handler for buttons in VideoCleanPresenter's dialogs, with actionId picking the action.
 * Ids 0, 2 and 3 report the event and dismiss the pending, scan or clean dialog, and id 1 runs
 * cleanSelected. Any other id dismisses the clean dialog and leaves for MainActivity. Id 0 matches
 * the back-key path in DialogBackKeyListener, including clearing pendingDialog.
 */
package app.clean.flow

import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.clean.ui.VideoCleanActivity
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter

class DialogClickListener(
    val owner: VideoCleanPresenter,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val presenter = owner
        when (actionId) {
            0 -> {
                StatsReporter.reportPendingDialogDismissed(presenter.activity)
                presenter.pendingDialog!!.dismissAllowingStateLoss()
                presenter.pendingDialog = null
            }
            1 -> presenter.cleanSelected()
            2 -> {
                StatsReporter.reportScanDialogDismissed(presenter.activity)
                // Unlike pendingDialog, the scanDialog field keeps its reference after dismissal.
                presenter.scanDialog!!.dismissAllowingStateLoss()
            }
            3 -> {
                StatsReporter.reportCleanDialogDismissed(presenter.activity)
                // The cleanDialog field also keeps its reference, so it can be dismissed again by
                // the exit branch.
                presenter.cleanDialog!!.dismissAllowingStateLoss()
            }
            else -> {
                StatsReporter.reportCleanDialogExit(presenter.activity)
                presenter.cleanDialog!!.dismissAllowingStateLoss()
                val activity = presenter.activity!!
                // Leave the clean screen and go back to the main screen.
                activity.startActivity(MainActivity.createIntent(activity, StringDecoder.decryptString("", "")))
                // Finishing after starting MainActivity removes the clean screen, so pressing back
                // does not return to it.
                activity.finish()
            }
        }
    }
}
