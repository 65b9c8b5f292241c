/*
 * Handles a dialog button click chosen by the index fixed at construction: 0 starts clearing on
 * the presenter, 1 reports and dismisses the dialog, and any other value also opens the main
 * screen.
 */
package app.clean.flow

import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter

class DialogClickListener2 (val instance: JunkScanPresenter, val index:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (index == 0) {
            instance.startClear()
            return
        }
        if (index == 1) {
            StatsReporter.reportInfoFirst(instance.activity)
            // The presenter's dialog must be set for every index other than 0, because a null
            // dialog throws here through !!.
            instance.dialog!!.dismissAllowingStateLoss()
        } else {
            StatsReporter.reportInfoSecond(instance.activity)
            instance.dialog!!.dismissAllowingStateLoss()
            val activity = instance.activity!!
            val intent = MainActivity.createIntent(activity, StringDecoder.decode("", ""))
            activity.startActivity(intent)
            // Finishing right after starting the intent swaps this screen for the main one.
            activity.finish()
        }
    }
}
