/*
 * Drives a shrink-and-fade of the result card from a ValueAnimator, applying each frame's fraction
 * to views reached through the host's binding.
 */
package com.torteren.batman.app.fc.ui.result

import android.animation.ValueAnimator
import android.view.ViewGroup

class ResultCardResizeListener(private val host: ResultActivity, private val startSize: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The fraction runs from 0 to 1, so both fade views go from fully opaque to fully
        // transparent.
        host.binding!!.fadeOutView.alpha = (1 - animation.animatedFraction)
        host.binding!!.fadeOutSubView.alpha = (1 - animation.animatedFraction)

        // Shrinks the view down to half of its start size
        val layoutParams: ViewGroup.LayoutParams = host.binding!!.scaleView.layoutParams
        // With startSize 400, a fraction of 0.5 gives 400 - 0.5 * 200 = 300, and the end of the
        // animation gives 200.
        layoutParams.width = (startSize - (animation.animatedFraction * (startSize / 2))).toInt()
        layoutParams.height = (startSize - (animation.animatedFraction * (startSize / 2))).toInt()
        // The params are assigned back so the resized view is laid out again.
        host.binding!!.scaleView.layoutParams = layoutParams
    }

}
