/*
 * Links the junk helper's clear events to the presenter. When clearing finishes, it gives the scan
 * animation a finite repeat count and attaches a listener. When that animation ends, the listener
 * passes the presenter's current total size and the clear result to setProgress.
 */
package app.clean.flow

import android.animation.Animator
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.helper.JunkScanHelper
import com.torteren.batman.lib.log.AppLog

class ClearAnimationCallback(@JvmField val presenter: TrashClearPresenter) : JunkScanHelper.ClearListener {


    override fun onClearStart() {
        AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
    }

    override fun onClearFinish(success: Boolean) {
        // Setting a finite repeat count lets the looping animation end, which fires the listener
        // added next; the activity and its binding must still exist here.
        presenter.activity!!.binding!!.inner.animationView.repeatCount = 1
        presenter.activity.binding!!.inner.animationView.addAnimatorListener(ResultAnimatorListener(presenter, success))
    }

    class ResultAnimatorListener(private val presenter: TrashClearPresenter, private val success: Boolean) : Animator.AnimatorListener {

        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            // The total is read when the animation ends, so it reflects the selection at that
            // moment rather than when clearing began.
            presenter.setProgress(presenter.totalSize(), success)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

}
