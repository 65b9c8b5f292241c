/*
 * Bridges an Animator to a coroutine by resuming the held continuation with Unit when the
 * animation ends. Start, cancel and repeat events are ignored.
 */
package com.torteren.batman.app

import android.animation.Animator
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation as a0_2

class AnimatorEndListener(
    val continuation: a0_2<Unit>
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        continuation.resume(Unit)
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
