/*
 * Decides whether the virus scan needs a one-time agreement dialog, then calls exactly one of the
 * two callbacks: at once if the user already agreed, otherwise when a button is clicked.
 */
package com.torteren.batman.app.fc.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import config.ConfigStore

/**
 * The virus scan's first confirm: asked until the user agrees once (the key VirusConfirmHelper clears too),
 * then the scan goes on at once.
 */
object ConfirmGate {

    @JvmStatic
    fun enterScan(title: String, fragmentManager: FragmentManager, onCancel: () -> Unit, onConfirm: () -> Unit) {
        // The default is true, so when nothing is stored yet, as on a fresh install, the dialog is
        // shown.
        if (!ConfigStore.getBoolean("key_virus_first_confirm", null, true)) {
            onConfirm()
            return
        }
        val context = ContextHolder.getContext()
        val builder = CommonDialog.Builder()
        builder.setTitle(title.ifBlank { context.getString(R.string.a9) })
        builder.setMessage(context.getString(R.string.a8))
        // The button lambdas run only after a click, by which time dialog is set, so each one can
        // dismiss it.
        val dialog = builder.build()
        builder.setSecondaryButton(context.getString(R.string.r5), View.OnClickListener {
            dialog.dismissAllowingStateLoss()
            // False is stored only when the user agrees; a cancel leaves the key alone, so the
            // dialog comes back next time.
            ConfigStore.putBoolean("key_virus_first_confirm", null, false)
            onConfirm()
        })
        builder.setPrimaryButton(context.getString(R.string.r7), View.OnClickListener {
            dialog.dismissAllowingStateLoss()
            onCancel()
        })
        // With back and outside taps ignored, the dialog closes only through a button, so one
        // callback always runs.
        dialog.isCancelable = false
        dialog.show(fragmentManager, StringDecoder.decryptString("", ""))
    }
}
