/*
 * Forwards each animation frame to a progress view on one of two screens, selected by kind. For
 * kind 0 the animated value is read as an Int and goes to the battery screen's progress bar. Any
 * other kind reads it as a Float and goes to the result screen's progress view.
 */
package com.torteren.batman.app.fc.battery

import android.animation.ValueAnimator
import app.activity.DataBindingActivity
import com.torteren.batman.app.fc.ui.result.ResultActivity
import databinding.ResultBinding

// Drives the progress view of the owning screen; kind selects which screen it is.
class ProgressAnimatorListener(
    val owner: DataBindingActivity<*>,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // The casts assume the animator was set up with int values for kind 0 and float values
            // otherwise. A mismatch between owner or value type and kind throws a
            // ClassCastException on the first frame.
            0 -> (owner as BatteryInfoActivity)
                .binding2.progressBar.setProgress(animator.getAnimatedValue() as Int)
            else -> (owner as ResultActivity).binding!!
                .progressView.setProgress(
                    (animator.getAnimatedValue() as Float)
                )
        }
    }
}
