package com.torteren.batman.app.cusview

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.Interpolator

/** The animation of one page dot: it grows when its page is selected (run reversed, it shrinks back). */
open class PageItem {
    var interpolator: Interpolator? = null

    fun start(view: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f)
        )
        animator.duration = 200
        interpolator?.let { animator.interpolator = it }
        animator.start()
    }

    companion object
}
