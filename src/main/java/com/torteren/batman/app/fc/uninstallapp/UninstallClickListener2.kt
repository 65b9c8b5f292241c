/*
 * One View.OnClickListener whose action is chosen by arity, each case casting owner to the type it
 * needs, so a mismatched owner throws ClassCastException.
 */
package com.torteren.batman.app.fc.uninstallapp

import app.analytics.StatisticsReporter
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import kotlinx.coroutines.launch

class UninstallClickListener2(
    private val owner: Any,
    private val arity: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (arity) {
            0 -> {
                (owner as CommonDialog).dismissAllowingStateLoss()
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                )
            }
            1 -> {
                val activity = owner as UnInstallAppActivity
                // Runs in the activity's lifecycle scope, so the work is cancelled when the
                // activity is destroyed.
                activity.lifecycleScope.launch { activity.uninstallSelectedApps() }
            }
            else -> {
                val item = owner as AppItem
                // The first click on a collapsed row only expands it and later clicks toggle
                // checked, so a collapsed checked row becomes expanded checked, then expanded
                // unchecked.
                if (item.expanded) {
                    item.checked = !item.checked
                } else {
                    item.expanded = true
                }
                // callback runs before refresh, so it sees the new flags before the row is
                // redrawn.
                item.callback(item)
                item.refresh()
            }
        }
    }
}
