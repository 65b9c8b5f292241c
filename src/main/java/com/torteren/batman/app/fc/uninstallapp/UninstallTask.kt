/*
 * A function object with three behaviours chosen by ordinal, each casting owner and callback to
 * the types that case needs.
 */
package com.torteren.batman.app.fc.uninstallapp

import kotlin.jvm.internal.Ref

// case 0: answer of the usage access request for an item, case 1: collapse all other items,
// other cases: false only for the first element equal to the target
class UninstallTask(
    private val ordinal: Int,
    private val owner: Any,
    private val callback: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (ordinal) {
            0 -> {
                val activity = owner as UnInstallAppActivity
                val item = callback as AppItem
                val granted = p1 as Boolean
                // The sort changes even when access is denied; only a grant triggers a reload with
                // true.
                activity.viewModel.changeSort(item.toState())
                if (granted) {
                    activity.viewModel.loadInstallApps(true)
                }
                Unit
            }
            1 -> (owner as Array<AppItem>).let { items ->
                val target = p1 as AppItem
                // AppItem does not override equals, so this compares by identity and only the
                // clicked row is left untouched; its own state is handled by callback.
                val others = items.filter { it != target }
                for (other in others) {
                    other.expanded = false
                    other.refresh()
                }
                @Suppress("UNCHECKED_CAST")
                (callback as (AppItem) -> Unit)(target)
            }
            else -> {
                val flag = owner as Ref.BooleanRef
                // The flag persists between calls: for the list a, b, a with target a, the calls
                // return false, true, true, because the first match sets the flag.
                if (flag.element || p1 != callback) {
                    true
                } else {
                    flag.element = true
                    false
                }
            }
        }
}
