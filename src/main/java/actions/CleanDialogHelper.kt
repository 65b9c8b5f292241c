/*
 * Keeps at most one CommonDialog at a time and shows it with a title, a message and a single
 * secondary button. It also reports whether a package is missing from the device by negating the
 * AppUtils install check.
 */
package actions

import androidx.fragment.app.FragmentManager
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.cleanup.ui.photo.DialogClickListener
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R

class CleanDialogHelper {
    /**
     * Holds the last dialog shown, so the next showDialog call can dismiss it before opening
     * another.
     */
    var dialog:CommonDialog?=null
    fun isAppUninstalled(packageName: String): Boolean = !AppUtils.isAppInstalled(packageName)
    fun showDialog(fm: FragmentManager) {
        // Dismissing with state loss allowed lets a replacement go ahead even after the host has
        // saved its state.
        dialog?.dismissAllowingStateLoss()
        val builder = CommonDialog.Builder()
        with(builder.params) {
            title =  ContextHolder.getContext().getString(R.string.nn)
            message =  ContextHolder.getContext().getString(R.string.nm)
            cancelable = true
        }
        val newDialog = builder.build()
        // The listener receives the built dialog together with the code 1.
        builder.setSecondaryButton( ContextHolder.getContext().getString(R.string.ka), DialogClickListener(newDialog, 1))
        newDialog.show(fm, StringDecoder.decryptString("",""))
        dialog = newDialog
    }
}
