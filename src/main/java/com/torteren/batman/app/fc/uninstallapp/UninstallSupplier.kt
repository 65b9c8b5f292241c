/*
 * Supplies, by arity, either the activity's binding, which must be non-null, or a new adapter
 * whose item callback toggles app selection.
 */
package com.torteren.batman.app.fc.uninstallapp

import app.databinding.BaseSingleIncludeBinding

internal class UninstallSupplier(
    private val owner: UnInstallAppActivity,
    private val arity: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (arity) {
            0 -> owner.binding!!
            else -> UnInstallAppAdapter { UninstallFunction(owner, 2)(it) }
        }
}
