/*
 * Handles key presses on the clean flow's dialogs: mode 0 closes the presenter's tip dialog, and
 * any other mode closes the dialog that received the key.
 */
package app.clean.flow

import android.content.DialogInterface
import android.view.KeyEvent
import com.torteren.batman.app.tool.StatsReporter

class BackKeyListener(private val dialogHost: ClearPresenter, private val mode: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        when (mode) {
            0 -> {
                // Keys other than Back return false, so the dialog handles them itself. Returning
                // true after dismissing marks Back as consumed.
                if (keyCode != KeyEvent.KEYCODE_BACK) return false
                StatsReporter.reportInfoSeventh(dialogHost.activity)
                dialogHost.tipDialog!!.dismissAllowingStateLoss()
                dialogHost.tipDialog = null
                return true
            }
            else -> {
                val dialog = dialogInterface!!
                if (keyCode != KeyEvent.KEYCODE_BACK) return false
                StatsReporter.reportInfoFifth(dialogHost.activity)
                dialog.dismiss()
                return true
            }
        }
    }
}
