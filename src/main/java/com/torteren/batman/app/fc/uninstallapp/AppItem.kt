/*
 * Wraps one bound list row that is either collapsed or expanded and, once expanded, checked or
 * unchecked. Clicks go through UninstallClickListener2, which changes the flags, calls callback
 * and then refresh, so callback must be set before the first click.
 */
package com.torteren.batman.app.fc.uninstallapp

import androidx.core.content.ContextCompat
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import app.databinding.ScanItemBinding

class AppItem(
    val binding: ScanItemBinding,
    val labelRes: Int,
    var expanded: Boolean,
) {
    var checked: Boolean = true
    /**
     * A click before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var callback: (AppItem) -> Unit

    init {
        binding.container.setOnClickListener(UninstallClickListener2(this, 2))
        binding.title.setText(ContextHolder.context.getString(labelRes))
        refresh()
    }

    /**
     * Picks one of four icons from both flags, while the background and title color depend on
     * expanded alone.
     */
    fun refresh() {
        binding.icon.setImageResource(
            if (expanded) {
                if (checked) R.drawable.l7 else R.drawable.l8
            } else {
                if (checked) R.drawable.l_ else R.drawable.la
            },
        )
        binding.container.setBackgroundResource(if (expanded) R.drawable.l6 else R.drawable.l9)
        val tint =
            if (expanded) {
                ContextCompat.getColor(ContextHolder.context, R.color.ui)
            } else {
                ContextCompat.getColor(ContextHolder.context, R.color.uj)
            }
        binding.title.setTextColor(tint)
    }

    /**
     * Any label other than qw, qx or qy falls back to UninstallItemSecond.
     */
    fun toState(): UninstallItem =
        when (labelRes) {
            R.string.qw -> UninstallItem.UninstallItemFirst(checked)
            R.string.qx -> UninstallItem.UninstallItemSecond(checked)
            R.string.qy -> UninstallItem.UninstallItemThird(checked)
            else -> UninstallItem.UninstallItemSecond(checked)
        }

    companion object
}
