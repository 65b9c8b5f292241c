/*
 * Click handler for the presenter's dialog buttons. Type 0 reports the first stat and only
 * dismisses the dialog. Any other type reports the second stat, dismisses the dialog, opens
 * MainActivity and finishes the current activity.
 */
package app.clean.flow

import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter

class DialogButtonListener2(val configs: JunkScanPresenter, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                StatsReporter.reportInfoFirst(configs.activity)
                // Throws if the presenter's dialog is null.
                configs.dialog!!.dismissAllowingStateLoss()
            }

            else -> {
                StatsReporter.reportInfoSecond(configs.activity)
                configs.dialog!!.dismissAllowingStateLoss()
                // Throws if the presenter has no activity, even though the dialog has already been
                // dismissed.
                configs.activity!!.let {
                    MainActivity.createIntent(it, StringDecoder.decryptString("", ""))
                        .apply {
                            it.startActivity(this)
                        }
                    it.finish()
                }
            }
        }
    }
}
