/*
 * Decides once, at first run, whether to show a confirm dialog, and suspends the caller until the
 * user answers. A stored flag short-circuits later calls to true, and that flag is written before
 * the dialog is shown. A check through AppUtils can also skip the dialog. Otherwise the two dialog
 * buttons resume the coroutine with true or false and record analytics events.
 */
package com.torteren.batman.app.fc.flavor

import app.analytics.StatisticsReporter
import android.view.View
import androidx.fragment.app.FragmentManager
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import config.ConfigStore as PrefsHelper
import kotlin.coroutines.resume

object VirusConfirmHelper : Flavor {
    // Shows the first-run confirm dialog once and suspends until the user picks an answer.
    @JvmStatic
    suspend fun showFirstConfirm(fragmentManager: FragmentManager): Boolean {
        // Returns true at once on any call after the first, because the flag is set just below.
        if (PrefsHelper.getBoolean("key_virus_first_confirm_splash", null, false)) {
            return true
        }

        // The flag is stored before the dialog appears, so the dialog is offered at most once even
        // if this call never completes.
        PrefsHelper.putBoolean("key_virus_first_confirm_splash", null, true)
        // The value is true when AppUtils.checkAllowed returns false for the stored int and the
        // decoded string.
        val isNotificationEnabled =
            !AppUtils.checkAllowed((PrefsHelper.getInt(0, StringDecoder.decryptString("", ""), null)), (StringDecoder.decryptString("", "")))
        Logger.log(
            StringBuilder(StringDecoder.decryptString("", ""))
                .append(StringDecoder.decryptString("", ""))
                .append(PrefsHelper.getInt(0, StringDecoder.decryptString("", ""), null))
                .append(StringDecoder.decryptString("", ""))
                .append(isNotificationEnabled)
                .toString()
        )

        // When the value is true, the caller continues with true and no dialog is shown.
        if (isNotificationEnabled) {
            return true
        }

        // The coroutine stays suspended until one of the two button listeners calls resume.
        return suspendCancellableCoroutine { continuation ->
            val builder = CommonDialog.Builder()
            builder.setTitle(ContextHolder.getContext().getString(R.string.a9))
            builder.setMessage(ContextHolder.getContext().getString(R.string.a8))
            val dialog = builder.build()
            builder.setSecondaryButton(ContextHolder.getContext().getString(R.string.r5), View.OnClickListener {
                dialog.dismissAllowingStateLoss()
                // Besides re-saving the splash flag, the secondary button clears the
                // key_virus_first_confirm flag before resuming with true.
                PrefsHelper.putBoolean("key_virus_first_confirm", null, false)
                PrefsHelper.putBoolean("key_virus_first_confirm_splash", null, true)
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
                continuation.resume(true)
            })
            builder.setPrimaryButton(ContextHolder.getContext().getString(R.string.r7), View.OnClickListener {
                dialog.dismissAllowingStateLoss()
                PrefsHelper.putBoolean("key_virus_first_confirm_splash", null, true)
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", "")
                )
                // The primary button leaves key_virus_first_confirm untouched and resumes the
                // caller with false.
                continuation.resume(false)
            })
            // This event is recorded when the dialog is about to be shown, before the user
            // answers.
            StatisticsReporter.getInstance().trackEventWithValue(
                StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
            dialog.show(fragmentManager, StringDecoder.decryptString("", ""))
        }
    }
}
