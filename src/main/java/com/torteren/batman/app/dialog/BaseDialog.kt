/*
 * Base DialogFragment that inflates a data-binding layout chosen by the subclass. In onViewCreated
 * it calls the subclass's initDialog, then sizes the window to the screen width minus 60 dp,
 * centered and dimmed. binding is filled in onCreateView, so it must not be touched before the
 * view exists. show lets the same instance be shown again by first removing its earlier
 * transaction. Every dismissal goes through the state-loss variant, with exceptions logged, and
 * the optional dismissListener is told after each dismissal.
 */
package com.torteren.batman.app.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DensityUtils
import listener.DismissListener

abstract class BaseDialog<BINDING : ViewDataBinding> : DialogFragment() {
    lateinit var binding: BINDING
    protected val logTag = StringDecoder.decryptString("", "")

    var dismissListener: DismissListener? = null;
    /**
     * Set by the first show call; later calls take the removal path.
     */
    private var wasShown: Boolean = false;

    abstract fun getLayoutId(): Int;
    abstract fun initDialog(savedInstanceState: Bundle?);


    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because DialogFragment places the returned root into the dialog
        // itself.
        binding = DataBindingUtil.inflate<BINDING>(inflater, getLayoutId(), container, false, null)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initDialog runs before the window setup below, so any window settings a subclass makes
        // there are overwritten by these values.
        initDialog(savedInstanceState)
        val dialog = dialog!!
        val window: Window = dialog.getWindow()!!
        val layoutParams: WindowManager.LayoutParams = window.getAttributes()
        layoutParams.dimAmount = 0.8f
        // The screen width minus 60 dp in pixels leaves a margin on both sides; if 60 dp converts
        // to 180 px on a 1080 px screen, the width is 900.
        layoutParams.width =
            (context!!.resources.displayMetrics?.widthPixels ?: 0) - DensityUtils.dpToPx(context, 60f)
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        window.setBackgroundDrawable(ColorDrawable(0))
        window.setAttributes(layoutParams)
    }

    /**
     * 判断弹窗是否展示
     */
    fun isDialogShowing(): Boolean {
        return dialog != null && dialog!!.isShowing()
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // On a repeated show, flush pending transactions and remove an earlier instance first
        if (wasShown) {
            // Flushing first makes isAdded and findFragmentByTag reflect an earlier show that is
            // still queued.
            manager.executePendingTransactions()

            if (this.isAdded || manager.findFragmentByTag(tag) != null) {
                val t = manager.beginTransaction()
                t.remove(this)
                // commitNow removes the fragment synchronously, so super.show can add the same
                // instance again without it already being added.
                t.commitNowAllowingStateLoss()
            }
        } else {
            wasShown = true;
        }
        super.show(manager, tag)
    }

    /**
     * Routed to the state-loss variant so that dismissing after the host saved its state does not
     * throw.
     */
    final override fun dismiss() {
        dismissAllowingStateLoss()
    }

    final override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (exception: Exception) {
            AppLog.debug(logTag, StringDecoder.decryptString("", "") + exception)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    final override fun onDestroyView() {
        try {
            super.onDestroyView()
        } catch (e: Exception) {
            AppLog.debug(logTag, StringDecoder.decryptString("", "") + e)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (dismissListener != null) {
            dismissListener!!.onDismiss()
        }
    }
}
