/*
 * Handles three click actions for the tree-clean screen, chosen by the action code fixed at
 * construction. Action 0 builds and shows the clean-confirmation dialog on the screen's
 * CleanFragment, with the currently selected size as the positive button text. Action 1 reports a
 * cancel and closes the activity's dialog3. Any other code reports a confirm, closes dialog3,
 * opens MainActivity and finishes the screen. Actions 1 and up expect dialog3 to have been shown
 * already, because it is dereferenced with !!.
 */
package com.torteren.batman.app.clean.ui

import android.view.View
import cleaner.SizeFormatter
import com.torteren.batman.app.StringResolver
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R
import app.clean.flow.DialogButtonListener
import app.clean.flow.DialogKeyListener
import app.clean.flow.CleanFragment

/**
 * The action code decides the branch in onClick: 0 shows the confirmation, 1 cancels, and any
 * other value confirms and leaves the screen.
 */
class ConfirmDialogListener(val activity: TreeCleanActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Rapid repeated taps are dropped here, so one burst of taps cannot stack several
                // confirmation dialogs.
                if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
                    val controller = activity.controller as CleanFragment
                    // Nothing is shown until the fragment reports itself bound, so an early tap
                    // does nothing.
                    if (controller.isBound) {
                        val builder = CommonDialog.Builder()
                        val host = controller.activity!!
                        val title = host.getString(R.string.d5)
                        val params = builder.params
                        params.title = title
                        params.message = host.getString(R.string.lq)
                        // The size comes from the host's model at tap time, so the button text
                        // reflects the selection as it is when the dialog opens.
                        val size = host.createModel().currentSelectedSize()
                        val sizeText = SizeFormatter.format(size)
                        // The dialog is built first; the remaining settings go into the shared params
                        controller.confirmDialog = builder.build()
                        params.positiveText = sizeText
                        builder.setHighlightColor()
                        // Both buttons and the key listener route back to the same controller,
                        // with code 1 for positive and key events and 2 for negative.
                        builder.setPositiveButton(host.getString(R.string.ld), DialogButtonListener(controller, 1))
                        params.keyListener = DialogKeyListener(controller, 1)
                        builder.setNegativeButton(host.getString(R.string.lc), DialogButtonListener(controller, 2))
                        val dialog = controller.confirmDialog!!
                        val supportFragmentManager = host.supportFragmentManager
                        // The dialog is shown under CleanFragment.TAG and only then reported to
                        // statistics, so a report means the dialog was shown.
                        dialog.show(supportFragmentManager, CleanFragment.TAG)
                        StatsReporter.reportInfoSixth(host)
                    }
                }
            }
            1 -> {
                StatsReporter.reportDialogCancel(activity)
                // dismissAllowingStateLoss still dismisses when the activity state has already
                // been saved, where a plain dismiss would throw.
                activity.dialog3!!.dismissAllowingStateLoss()
            }
            else -> {
                StatsReporter.reportDialogConfirm(activity)
                activity.dialog3!!.dismissAllowingStateLoss()
                // MainActivity is started before finish(), so the user lands on the main screen
                // and not on whatever lies beneath in the back stack.
                activity.startActivity(MainActivity.createIntent(activity, StringResolver.decryptString("", "")))
                activity.finish()
            }
        }
    }
}
