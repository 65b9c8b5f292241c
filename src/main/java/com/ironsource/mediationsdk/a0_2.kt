package com.ironsource.mediationsdk

import android.app.NotificationManager
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.DensityUtils

/**
 * Lazy initialisers by case number. 3: the top padding (px) of a permission row in the permission detail list;
 * 10..13: the home tool grid's spacing, the first row's header top
 * margin, the first row's top margin (px) and how many cells the first row holds. 15: the notification manager.
 */
class a0_2<T>(private val case: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val value: Any? = when (case) {
            3 -> DensityUtils.dpToPx(8f)
            10 -> DensityUtils.dpToPx(4f)
            11 -> DensityUtils.dpToPx(8f)
            12 -> DensityUtils.dpToPx(8f)
            13 -> 3
            15 -> ContextHolder.getContext().getSystemService(NotificationManager::class.java)
            else -> null
        }
        return value as T
    }
}
