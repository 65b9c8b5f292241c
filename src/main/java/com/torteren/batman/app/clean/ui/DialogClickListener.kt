/*
 * Turns a dialog button press into one of four actions on the host BaseFunctionActivity2, chosen
 * by the code given at construction. The host builds one listener for each button. Depending on
 * the code, the listener starts the permission request, finishes the host (with or without a
 * return to MainActivity), or opens an intent for the app's own package that reports back to the
 * host's onActivityResult.
 */
package com.torteren.batman.app.clean.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.main.MainActivity

class DialogClickListener(
    private val host: BaseFunctionActivity2<*>,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ACTION_REQUEST_PERMISSIONS -> {
                host.requestPermissions()
                host.reportFunctionState(true)
            }
            ACTION_CANCEL_DIALOG -> {
                // The !! assumes host.dialog is set, which the host does when it builds the dialog
                // this button belongs to.
                val dialog = host.dialog!!
                dialog.dismissAllowingStateLoss()
                // finish() only marks the host as finishing, so the report and startActivity below
                // still run.
                host.finish()
                host.reportFunctionState(false)
                val intent =
                    MainActivity.createIntent(
                        host,
                        StringDecoder.decode("", "")
                    )
                host.startActivity(intent)
            }
            ACTION_CANCEL_RESTRICTED_DIALOG -> {
                val dialog = host.dialog!!
                dialog.dismissAllowingStateLoss()
                host.finish()
            }
            else -> {
                val requestCode = host.requestCode
                host.waitingForSettings = true
                runCatching {
                    val intent = Intent()
                    intent.action = StringDecoder.decode("", "")
                    val uri = Uri.fromParts(
                        StringDecoder.decode("", ""),
                        host.applicationContext.packageName,
                        null
                    )
                    intent.data = uri
                    host.startActivityForResult(intent, requestCode)
                }
            }
        }
    }

    companion object {
        const val ACTION_REQUEST_PERMISSIONS = 0
        const val ACTION_CANCEL_DIALOG = 1
        const val ACTION_CANCEL_RESTRICTED_DIALOG = 2
        const val ACTION_GO_TO_SETTINGS_DIALOG = 3
    }
}
