/*
 * Opens a feedback route as soon as the activity is set up, based on how many share targets
 * ShareManager reports. With none, it opens a mail chooser addressed to ShareManager.feedbackEmail
 * with device info in the body. With exactly one, it shares to that target and finishes at once.
 * With more, it shows an ExitDialog2 list, and the picked item comes back through onItemSelected,
 * which shares, dismisses the dialog and finishes.
 */
package com.torteren.batman.app.fc.ui

import app.activity.DataBindingActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitDialog2
import com.torteren.batman.app.tool.ShareManager
import com.torteren.scan.clean.batman.R
import app.databinding.SimpleBaseBinding
import model.ListItem

class FeedbackActivity : DataBindingActivity<SimpleBaseBinding>(), ExitDialog2.ItemSelectListener {
    /**
     * The dialog is created the first time several targets are found, and the same instance is
     * reused after that.
     */
    private var dialog: ExitDialog2? = null
    override fun setupContent(bundle: Bundle?) {
        com.mbridge.msdk.video.bt.component.e_2.h("com.torteren.batman.app.intent","context","com.torteren.batman.app",""+ "index", 72000)
        // The title view is hidden, which matches getTitleResId returning 0.
        findViewById<View>(R.id.title).setVisibility(View.GONE)
        var list = ShareManager.getInstance().queryShareTargets()
        if (list.size == 0) {
            // no share target available: fall back to a mail chooser
            val addresses = arrayOf(ShareManager.feedbackEmail)
            val emailIntent = Intent(StringDecoder.decryptString("", ""))
            emailIntent.setType(StringDecoder.decryptString("", ""))
            emailIntent.putExtra(StringDecoder.decryptString("", ""), addresses)
            emailIntent.putExtra(StringDecoder.decryptString("", ""), getResources().getString(R.string.p0))
            // If deviceInfo is null, the string concatenation below puts the text "null" into the
            // body.
            val body = ShareManager.deviceInfo
            emailIntent.putExtra(StringDecoder.decryptString("", ""), "" + body)
            // This branch does not finish the activity, so it stays open under the chooser.
            startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.lp)))
        } else if (list.size == 1) {
            val item = list[0]
            ShareManager.startShare(item)
            finish()
        } else {
            if (dialog == null) {
                dialog = ExitDialog2(this)
                // The listener is set once, when the dialog is created, so that each selection
                // reaches onItemSelected.
                dialog!!.listener = this
            }
            // A dialog that is already showing is dismissed instead of being shown again.
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            } else {
                dialog!!.show()
            }
        }
    }

    override fun getTitleResId(): Int {
        return 0
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.ao
    }

    override fun onItemSelected(item: ListItem?) {
        // The item is passed on as received, even when it is null.
        ShareManager.startShare(item)
        if (dialog != null) {
            // The dialog is dismissed before finish so that its window does not outlive the
            // activity.
            dialog!!.dismiss()
        }
        finish()
    }
}
