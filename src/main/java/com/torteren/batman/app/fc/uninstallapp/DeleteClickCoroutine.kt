/*
 * Shows a confirmation dialog for the apps selected in the first loaded state, then uninstalls
 * them one at a time. After confirmation, deleteItems runs in the activity's lifecycle scope. For
 * each package it stores a continuation in activity.secondaryContinuation, launches the system
 * uninstall screen through activity.settingsLauncher and suspends until the activity resumes it
 * with the outcome. A successful removal is reported and passed to the view model.
 */
package com.torteren.batman.app.fc.uninstallapp

import app.analytics.StatisticsReporter
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import cleaner.SizeFormatter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.scan.clean.batman.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class DeleteClickCoroutine(
    private val activity: UnInstallAppActivity
) {
    suspend fun deleteSelected(

    ) {
        // Suspends until the state flow emits a Loaded value, so the selection is fixed from that
        // one snapshot and toggles made while the dialog is open are not reflected.
        val state = activity.viewModel.uiState
            .first { it is ScanState.Loaded } as? ScanState.Loaded ?: return
        val selectedApps = mutableListOf<AppInfo>()

        state.apps.forEach { app ->
            if (app.selected) {
                selectedApps.add(app)
            }
        }

        // Used only for the message; when the sum is not positive (for example every selected app
        // at 0 bytes) the size sentence is left out.
        val totalSize = selectedApps.sumOf { it.dataSize }
        StatisticsReporter.getInstance().trackPage(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            selectedApps.size.toString()
        )
        val dialog = CommonDialog.Builder()
        val commonDialog = dialog.build()
        dialog.setTitle(
            activity.getString(
                R.string.qq
            )
        )
        dialog.setMessage(
            activity.getString(R.string.qo) +
                    if (totalSize > 0) activity.getString(
                        R.string.qp,
                        SizeFormatter.getFormatSize(totalSize)
                    ) else ""
        )
        // The secondary button is the confirming action, and the primary button below only
        // dismisses. Deletion is launched in the activity's lifecycle scope, so the loop is
        // cancelled if the activity is destroyed.
        dialog.setSecondaryButton(
            activity.getString(R.string.qn)
        ) {
            commonDialog.dismiss()
            activity.lifecycleScope.launch {
                deleteItems(selectedApps)
            }
        }
        dialog.setPrimaryButton(activity.getString(R.string.qm)) {
            commonDialog.dismiss()
        }
        commonDialog.show(activity.supportFragmentManager, StringDecoder.decryptString("", ""))

        v0_2.B(
            "",
            "",
            StatisticsReporter.getInstance(),
            StringDecoder.decryptString("", "")
        )
    }


    /**
     * Runs strictly one package after another, because secondaryContinuation holds a single
     * continuation that each iteration overwrites.
     */
    suspend fun deleteItems(items: List<AppInfo>) {
        for (item in items) {
            // The activity resumes this continuation with the result of the uninstall screen.
            val success = suspendCancellableCoroutine<Boolean> { continuation ->
                activity.secondaryContinuation = continuation

                val uri = Uri.fromParts("package", item.packageName, null)
                val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE, uri).apply {
                    // Asks the uninstaller to return a result code, which the activity turns into
                    // the Boolean resumed here.
                    putExtra(Intent.EXTRA_RETURN_RESULT, true)
                }
                activity.settingsLauncher.launch(intent)
            }

            // On failure or cancel the app stays in the list and the loop moves to the next item.
            if (success) {
                StatisticsReporter.getInstance().trackPage(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    item.packageName
                )
                activity.viewModel.onPackageRemoved(item.packageName)
            }
        }
    }
}
