package com.torteren.batman.app

import app.activity.DataBindingActivity
import com.torteren.batman.lib.utils.DensityUtils

/**
 * Lazy initialisers by case number. 3: the battery screen's binding; 6: the bottom padding (px) of the
 * last permission row in the permission detail list.
 */
class BindingInitializer<T>(private val owner: Any, private val case: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val value: Any? = when (case) {
            3 -> (owner as DataBindingActivity<*>).binding
            6 -> DensityUtils.dpToPx(16f)
            else -> null
        }
        return value as T
    }
}
