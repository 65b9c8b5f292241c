package com.torteren.batman.app

import android.animation.Animator
import kotlinx.coroutines.a0_2

class AnimatorEndListener(
    val continuation: a0_2<Unit>
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        continuation.w(Unit)
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
