/*
 * Handles key presses on a dialog tied to a TrashClearPresenter: mode 0 closes the presenter's
 * warnDialog, and any other mode closes the dialog that received the key.
 */
package app.clean.flow

import android.content.DialogInterface
import android.view.KeyEvent
import com.torteren.batman.app.tool.StatsReporter

class DialogKeyListener3(
    val owner: TrashClearPresenter,
    val mode: Int
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is consumed by returning true; every other key returns false so the
        // dialog's default handling runs.
        when (mode) {
            0 -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    StatsReporter.reportInfoSeventh(owner.activity)
                    owner.warnDialog!!.dismissAllowingStateLoss()
                    owner.warnDialog = null
                    return true
                }
                return false
            }
            else -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    StatsReporter.reportInfoFifth(owner.activity)
                    dialog?.dismiss()
                    return true
                }
                return false
            }
        }
    }
}
