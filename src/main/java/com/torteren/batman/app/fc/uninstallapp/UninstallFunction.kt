/*
 * A function object whose arity picks one of four actions on the activity's view model or on an
 * AppInfo; the last case returns a Boolean, the others Unit.
 */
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
                (owner as UnInstallAppActivity).viewModel.loadInstallApps(p1 as Boolean)
                Unit
            }
            1 -> {
                val activity = owner as UnInstallAppActivity
                val item = p1 as AppItem
                // every item except R.string.qx needs usage access first
                if (!activity.viewModel.showSystemApps && item.labelRes != R.string.qx) {
                    // The answer comes back to UninstallTask case 0, which sorts again and reloads
                    // if access was granted.
                    activity.requestUsageAccess(UninstallTask(0, activity, item))
                }
                // The sort changes at once, whether or not access was requested.
                activity.viewModel.changeSort(item.toState())
                Unit
            }
            2 -> {
                val app = p1 as AppInfo
                val viewModel = (owner as UnInstallAppActivity).viewModel
                // Flips the app's selection, then lets the view model recount.
                app.selected = !app.selected
                viewModel.checkChange()
                Unit
            }
            else -> (p1 as AppInfo).packageName == owner as String
        }
}
