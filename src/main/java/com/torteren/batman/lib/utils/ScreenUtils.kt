package com.torteren.batman.lib.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources

/** Heights for placing a card below the status bar. */
object ScreenUtils {
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    /** The gap between the status bar and the card. */
    fun getTopMargin(): Int = DensityUtils.dpToPx(10f)

    /* Other names callers use. */
    fun getNavHeight(activity: Activity) = getStatusBarHeight(activity)
    fun getCardMargin() = getTopMargin()
}
