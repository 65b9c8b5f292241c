package com.torteren.batman.app.fc.uninstallapp

import androidx.lifecycle.viewModelScope
import com.torteren.scan.clean.batman.R
import kotlinx.coroutines.launch

internal class UninstallFunction(
    private val owner: Any,
    private val arity: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (arity) {
            0 -> {
                (owner as UninstallAppActivity).viewModel.loadInstallApps(p1 as Boolean)
                Unit
            }
            1 -> {
                val activity = owner as UninstallAppActivity
                val item = p1 as AppItem
                // every item except R.string.qx needs usage access first
                if (!activity.viewModel.hasUsageAccess && item.labelRes != R.string.qx) {
                    activity.requestUsageAccess(UninstallTask(0, activity, item))
                }
                activity.viewModel.applySort(item.toState())
                Unit
            }
            2 -> {
                val app = p1 as AppInfo
                val viewModel = (owner as UninstallAppActivity).viewModel
                app.selected = !app.selected
                viewModel.viewModelScope.launch { viewModel.refreshSelection() }
                Unit
            }
            else -> (p1 as AppInfo).label == owner as String
        }
}
