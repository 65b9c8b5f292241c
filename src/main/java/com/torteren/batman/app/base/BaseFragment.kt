/*
 * Base for data-bound fragments: onCreateView inflates the subclass's layout into mBinding, and
 * onActivityCreated then hands control to onActivityReady, when the binding already exists. The
 * resumed flag follows the lifecycle, set true in onResume and false in onPause, and isActive
 * exposes it to screens.
 */
package com.torteren.batman.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<BINDING : ViewDataBinding> : Fragment() {
    @JvmField
    var mBinding: BINDING? = null

    @JvmField
    var resumed = false

    /**
     * Throws NullPointerException if read before onCreateView has assigned mBinding.
     */
    val binding: BINDING get() = mBinding!!

    // Other names screens use for binding and resumed
    fun requireBinding(): BINDING = binding
    val isActive: Boolean get() = resumed

    abstract fun getLayoutId(): Int
    abstract fun onActivityReady(savedInstanceState: Bundle?)

    /**
     * Final, so subclasses pick their layout only through getLayoutId; attachToParent is false
     * because the fragment manager adds the returned root itself.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null)
        return mBinding!!.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onActivityReady(savedInstanceState)
    }

    /**
     * onPause is final but onResume is open, so a subclass overriding onResume must call super or
     * resumed stays false.
     */
    final override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
}
