package com.torteren.batman.app.cleanup.ui.photo

import android.view.View
import com.torteren.batman.app.dialog.CommonDialog

/** Dialog buttons that close their dialog: 0 = the photo delete dialog's cancel, 1 = the clean dialog's button. */
class DialogClickListener(private val dialog: CommonDialog, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            0, 1 -> dialog.dismissAllowingStateLoss()
            else -> {}
        }
    }
}
