/*
 * Routes a click from one of three dialog buttons by the actionType fixed at construction. Type 0
 * reports a close event and dismisses the dialog. Type 1 reports a home event, dismisses, opens
 * MainActivity and finishes the host activity. Any other type dismisses, asks the view model's
 * service to delete every category it holds, then sets the scan state back to Idle.
 */
package com.torteren.batman.app.cleanup.ui.photo

import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter

class PhotoDeleteDialogListener(
    private val viewCompactActivity: DorlaTixActivity,
    private val dialog: CommonDialog, actionType: Int
) :
    View.OnClickListener {
    private val actionType: Int = actionType


    /**
     * The arguments are in swapped order and actionType is fixed at 2, which falls into the else
     * branch, so listeners built this way run the delete path.
     */
    constructor(
        dialog: CommonDialog,
        viewCompactActivity: DorlaTixActivity
    ) : this(viewCompactActivity, dialog, 2)

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                StatsReporter.reportDialogClose(viewCompactActivity)
                dialog.dismissAllowingStateLoss()
            }

            1 -> {
                StatsReporter.reportDialogHome(viewCompactActivity)
                dialog.dismissAllowingStateLoss()
                viewCompactActivity.startActivity(
                    MainActivity.createIntent(
                        viewCompactActivity,
                        StringDecoder.decryptString("",
                            "")
                    )
                )
                // Finishing after startActivity takes this screen off the back stack, so Back from
                // the main screen does not return here.
                viewCompactActivity.finish()
            }

            else -> {
                dialog.dismissAllowingStateLoss()
                val viewModel: DorlaTixViewModel = viewCompactActivity.viewModel
                for (category in viewModel.categories) {
                    viewModel.service.deleteItems(category)
                }
                // The state is reset only after deleteItems has been called for every category, so
                // observers of stateData see Idle after the deletions are requested.
                viewModel.stateData.value = PhotoScanState.Idle
            }
        }
    }
}
