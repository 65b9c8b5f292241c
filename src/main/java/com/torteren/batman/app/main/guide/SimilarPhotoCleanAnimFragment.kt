/*
 * Guide screen that passes continue-button clicks to a ClickDispatcher with code 18 and logs an
 * analytics event on each resume. Unlike the clean-scan screen it has no view model; it reuses
 * that screen's binding type with its own layout id.
 */
package com.torteren.batman.app.main.guide

import android.os.Bundle
import app.analytics.StatisticsReporter
import com.torteren.batman.app.StringDecoder
import com.applovin.mediation.nativeAds.ClickDispatcher
import com.torteren.batman.app.base.BaseFragment
import com.torteren.scan.clean.batman.R
import databinding.FragmentCleanScanAnimBinding

class SimilarPhotoCleanAnimFragment : BaseFragment<FragmentCleanScanAnimBinding>() {
    override fun onActivityReady(savedInstanceState: Bundle?) {
        binding.btnContinue.setOnClickListener {
            ClickDispatcher(this@SimilarPhotoCleanAnimFragment, 18).onClick(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.c9
    }

    override fun onResume() {
        // The base resume handling runs first, then the event is sent on every return to the
        // foreground.
        super.onResume()
        StatisticsReporter.getInstance()
            .trackEvent(
                StringDecoder.decryptString("", ""),
                String.format(StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""))
            )
    }

    companion object {
        const val DEFAULT_FLAG = 0x0
    }
}
