/*
 * Builds one object on demand for a DorlaTixActivity, chosen by the type fixed at construction.
 * The choices are a view model factory for the activity's functionType, the activity's existing
 * binding, a footer or card binding inflated from a view stub, a finish receiver, or scan progress
 * tips. Types 2 and 3 inflate their stub on each call, and Android lets a ViewStub inflate only
 * once, so those callbacks must be invoked at most once.
 */
package com.torteren.batman.app.cleanup.ui.photo

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import callback.Callback
import com.torteren.batman.app.fc.tip.ScanProgressTips
import com.torteren.batman.app.fc.ui.photo.SimilarPhotoActivity
import app.databinding.FooterPanelBinding
import app.databinding.IncludedCardBinding
import java.lang.ref.WeakReference

class PhotoLazyFactory(private val viewModelActivity: DorlaTixActivity, type: Int) :
    Callback<Any?> {
    private val type: Int

    init {
        this.type = type
    }

    override fun invoke(): Any? {
        when (type) {
            0 -> return DorlaTixViewModel.DorlaTixViewModelFactory(viewModelActivity.functionType)
            1 -> return viewModelActivity.binding!!
            2 -> {
                val binding: ViewDataBinding? = DataBindingUtil.a(
                    viewModelActivity.mainBinding.footerStub.viewStub!!.inflate()
                )
                // The cast throws if the inflated stub is not bound to FooterPanelBinding, and the
                // !! throws if no binding was returned.
                return binding!! as FooterPanelBinding
            }

            3 -> {
                val binding: ViewDataBinding? = DataBindingUtil.a(
                    viewModelActivity.mainBinding.cardStub.viewStub!!.inflate()
                )
                return binding!! as IncludedCardBinding
            }

            // The activity is passed inside a WeakReference, so the receiver does not keep a
            // destroyed activity in memory.
            4 -> return SimilarPhotoActivity.FinishReceiver(WeakReference(viewModelActivity))
            else -> return ScanProgressTips(viewModelActivity, viewModelActivity.functionType)
        }
    }
}
