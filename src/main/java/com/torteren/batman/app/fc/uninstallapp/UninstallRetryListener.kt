/*
 * Handles the empty view's two actions: retry reloads the list using the current usage access
 * state, and open settings launches the app settings screen and sets skipEnabledCheck.
 */
package com.torteren.batman.app.fc.uninstallapp

import android.view.View
import com.torteren.batman.app.fc.util.AppIntents
import com.torteren.batman.lib.widget.EmptyAndRetryView

class UninstallRetryListener(
    private val host: UnInstallAppActivity,
) : EmptyAndRetryView.OnActionListener {
    override fun onRetry(view: View) {
        host.viewModel.loadInstallApps(AppOpsChecker.isOpAllowed())
    }

    override fun onOpenSettings(view: View) {
        host.startActivity(AppIntents.createAppSettingsIntent())
        host.skipEnabledCheck = true
    }
}
