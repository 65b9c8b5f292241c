/*
 * Handles clicks on the fragment's dialog buttons, choosing by the type given at construction.
 * Type 0 reports and discards the progress dialog, type 1 starts cleaning the selection, and any
 * other value reports and closes the confirm dialog.
 */
package app.clean.flow

import android.view.View
import com.torteren.batman.app.tool.StatsReporter

class DialogButtonListener(
    private val owner: CleanFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            DIALOG_CANCEL -> {
                StatsReporter.reportInfoSeventh(owner.activity)
                // progressDialog must still be set here, or the !! throws; nulling it afterwards
                // marks the dialog as gone for later checks.
                owner.progressDialog!!.dismissAllowingStateLoss()
                owner.progressDialog = null
            }
            DIALOG_CLEAN -> CleanFragment.cleanSelected(owner)
            // Any other type closes the confirm dialog.
            else -> {
                StatsReporter.reportInfoFifth(owner.activity)
                owner.confirmDialog!!.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val DIALOG_CANCEL = 0
        private const val DIALOG_CLEAN = 1
    }
}
