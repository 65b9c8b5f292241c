/*
 * Builds the whole dialog in its constructor from the dialog_update layout, showing the config's
 * appName as the message and giving both buttons the same listener type, told apart by an action
 * code.
 */
package com.torteren.batman.app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.torteren.batman.app.StringDecoder
import com.torteren.scan.clean.batman.R
import config.remote.ConfigOptions

/** The app-update prompt: the update text, a button to the store page and one to close. */
class ExitAdDialog(
    @JvmField val context: Activity,
    @JvmField val data: ConfigOptions
) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_update)
        findViewById<TextView>(R.id.update_message).text = data.appName
        // Each listener gets this dialog and a code, 0 for the update button and 1 for the close
        // button, so one listener class serves both.
        findViewById<View>(R.id.update_button).setOnClickListener(DialogActionClickListener(this, 0))
        findViewById<View>(R.id.update_close).setOnClickListener(DialogActionClickListener(this, 1))
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decryptString("", "")
    }
}
