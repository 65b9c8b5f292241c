package app.clean.flow

import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.main.MainActivity

// The big-file screen's dialog buttons; [index] says which button of which dialog.
class ConfirmClickListener(val presenter: TrashClearPresenter, val index: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            // exit dialog: stay
            0 -> presenter.exitDialog!!.dismissAllowingStateLoss()
            // exit dialog: leave for the home screen
            1 -> {
                presenter.exitDialog!!.dismissAllowingStateLoss()
                val activity = presenter.activity!!
                activity.startActivity(MainActivity.createIntent(activity, StringDecoder.decryptString("", "")))
                activity.finish()
            }
            // file dialog: close
            2 -> {
                presenter.warnDialog!!.dismissAllowingStateLoss()
                presenter.warnDialog = null
            }
            // clean dialog: clean
            3 -> presenter.finishClean()
            // clean dialog: cancel
            else -> presenter.confirmDialog!!.dismissAllowingStateLoss()
        }
    }
}
