/*
 * Holds an optional activity for subclasses and forwards progress and lifecycle calls to it, doing
 * nothing whenever the activity is null.
 */
package app.clean.flow

import com.torteren.batman.app.clean.ui.BaseFunctionActivity

abstract class BasePresenter<ACTIVITY : BaseFunctionActivity<*, *>>(@JvmField val activity: ACTIVITY?) {

    /**
     * True only when an activity exists and its binding is set; subclasses check this before
     * touching any views.
     */
    val isBound: Boolean
        get() = activity?.binding != null

    fun setProgress(size: Long, success: Boolean) {
        activity?.saveAndFinish(size)
    }

    open fun onResume() {
        activity?.resumeScan()
    }

    open fun onPause() {
        activity?.markStopped()
    }

    open fun onDetach() {

    }

    open fun onDestroy() {

    }
}
