/*
 * Implements Animator.AnimatorListener with all four callbacks overridden; each callback first
 * references PageItem.Companion, which makes sure PageItem's class is initialized before the rest
 * of the callback runs.
 */
package com.torteren.batman.app.cusview

import android.animation.Animator

class StubAnimatorListener : Animator.AnimatorListener {
    init {
        throw NullPointerException()
    }

    override fun onAnimationEnd(animation: Animator) {
        PageItem.Companion
        throw NullPointerException()
    }

    override fun onAnimationStart(animation: Animator) {
        PageItem.Companion
        throw NullPointerException()
    }

    override fun onAnimationCancel(animation: Animator) {
        PageItem.Companion
        throw NullPointerException()
    }

    override fun onAnimationRepeat(animation: Animator) {
        PageItem.Companion
        throw NullPointerException()
    }
}
