/*
 * Handles every click in the clean flow, and the int mode picks the action: 0 toggles select-all,
 * 1 opens the clean confirmation dialog, 2 and 3 handle the exit dialog, 4 closes the tip dialog,
 * 5 starts cleaning, and any other value closes the clean dialog. Each instance carries the
 * ClearPresenter whose activity and dialog fields it reads and changes. Mode 1 creates new
 * instances with modes 5 and 6 for its own dialog's buttons.
 */
package app.clean.flow

import android.view.View
import app.analytics.StatisticsReporter
import cleaner.SizeFormatter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.main.adapter.RepeatFileGroupItem
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R

class ActionClickListener(private val dialogHost: ClearPresenter, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val eventName = dialogHost.activity!!.getFunctionType()
                StatisticsReporter.getInstance().trackEventWithValues(
                    eventName,
                    StringDecoder.decryptString("", ""),
                    dialogHost.activity.source,
                    dialogHost.activity.scene
                )
                val sheetHost = dialogHost.activity
                // The new state is the inverse of the label's current one, and setAllSelected gets
                // that same value. For example, an unselected label becomes selected and
                // setAllSelected(true) is called.
                val isSelected = sheetHost.binding!!.selectBar.tvSelectAll.isSelected
                sheetHost.binding!!.selectBar.tvSelectAll.isSelected = !isSelected
                dialogHost.setAllSelected(!isSelected)
            }
            1 -> {
                if (DoubleClickGuard.getInstance().isNotDoubleClick) {
                    // Every item of every group is checked without stopping early. One selected
                    // file is enough to open the dialog, and with none selected the click does
                    // nothing.
                    var hasSelectedItem = false
                    val iterator = dialogHost.groups.iterator()
                    while (iterator.hasNext()) {
                        for (repeatFileItem in iterator.next().items) {
                            if (repeatFileItem.fileInfo.isSelected) {
                                hasSelectedItem = true
                            }
                        }
                    }

                    if (hasSelectedItem && dialogHost.isBound) {
                        val dialog = CommonDialog.Builder()
                        val sheetHost = dialogHost.activity!!
                        val title = sheetHost.getString(R.string.d5)
                        dialog.params.title = title

                        val message = sheetHost.getString(R.string.lq)
                        dialog.params.message = message

                        val positiveText = SizeFormatter.format(dialogHost.getSelectedSize())
                        dialogHost.cleanDialog = dialog.build()
                        dialog.params.positiveText = positiveText

                        dialog.setHighlightColor()
                        // The secondary button runs mode 5, which starts cleaning. The primary
                        // button runs mode 6, which falls to the else branch and only dismisses.
                        // Back goes to BackKeyListener mode 1, which also dismisses.
                        dialog.setSecondaryButton(sheetHost.getString(R.string.ld), ActionClickListener(dialogHost, 5))
                        dialog.params.keyListener = BackKeyListener(dialogHost, 1)
                        dialog.setPrimaryButton(sheetHost.getString(R.string.lc), ActionClickListener(dialogHost, 6))
                        // cleanDialog is stored on the presenter, so the mode 6 listener and the
                        // Back handler can later dismiss it.
                        dialogHost.cleanDialog!!.show(
                            sheetHost.supportFragmentManager,
                            StringDecoder.decryptString("", "")
                        )
                        StatsReporter.reportInfoSixth(dialogHost.activity)
                    }
                }
            }
            2 -> {
                StatsReporter.reportInfoFirst(dialogHost.activity)
                dialogHost.exitDialog!!.dismissAllowingStateLoss()
            }
            3 -> {
                StatsReporter.reportInfoSecond(dialogHost.activity)
                dialogHost.exitDialog!!.dismissAllowingStateLoss()
                // Mode 3 leaves the flow by opening MainActivity and finishing this activity,
                // while mode 2 only dismisses the exit dialog.
                val sheetHost = dialogHost.activity!!
                sheetHost.startActivity(
                    MainActivity.createIntent(
                        sheetHost,
                        StringDecoder.decryptString("", "")
                    )
                )
                sheetHost.finish()
            }
            4 -> {
                StatsReporter.reportInfoSeventh(dialogHost.activity)
                dialogHost.tipDialog!!.dismissAllowingStateLoss()
                // Clearing the field marks the tip dialog as gone. This matches BackKeyListener
                // mode 0, so the button and the Back key close it the same way.
                dialogHost.tipDialog = null
            }
            5 -> {
                ClearPresenter.startClean(dialogHost)
            }
            else -> {
                StatsReporter.reportInfoFifth(dialogHost.activity)
                dialogHost.cleanDialog!!.dismissAllowingStateLoss()
            }
        }
    }
}
