/*
 * Makes the back key dismiss a dialog after a stats report. Type 0 closes the fragment's progress
 * dialog and clears its field. Any other type dismisses whichever dialog delivered the key.
 */
package app.clean.flow

import android.content.DialogInterface
import android.view.KeyEvent
import com.torteren.batman.app.tool.StatsReporter

class DialogKeyListener(
    private val owner: CleanFragment,
    private val type: Int
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (type) {
            DIALOG_CLEAN_CANCEL -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    StatsReporter.reportInfoSeventh(owner.activity)
                    owner.progressDialog!!.dismissAllowingStateLoss()
                    owner.progressDialog = null
                    // Returning true consumes the back key so the dialog's own back handling does
                    // not run; every other key returns false and passes through.
                    true
                } else {
                    false
                }
            }
            else -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    StatsReporter.reportInfoFifth(owner.activity)
                    // Dismisses the dialog passed in rather than a fragment field, so it works for
                    // any dialog this listener is set on; dialog must not be null.
                    dialog!!.dismiss()
                    true
                } else {
                    false
                }
            }
        }
    }

    companion object {
        private const val DIALOG_CLEAN_CANCEL = 0
    }
}
