package com.torteren.batman.lib.utils

import android.content.Context
import android.content.res.Resources

/** dp to pixels, with the context's density or, without one, the system's. */
object DensityUtils {
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = dpToPx(null, dp)

    /* Other names callers use. */
    fun dp(dp: Float) = dpToPx(dp)
    fun dp2px(dp: Float) = dpToPx(dp)
    fun dp2px(context: Context?, dp: Float) = dpToPx(context, dp)
}
