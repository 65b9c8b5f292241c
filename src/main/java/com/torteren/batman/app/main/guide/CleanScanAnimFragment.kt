/*
 * Guide screen whose continue button hands clicks to a ClickDispatcher with code 17 and which logs
 * an analytics event on every resume. It also watches a GuideViewModel's status after asking it to
 * fetch memory info.
 */
package com.torteren.batman.app.main.guide

import android.os.Bundle
import app.analytics.StatisticsReporter
import com.torteren.batman.app.StringDecoder
import com.applovin.mediation.nativeAds.ClickDispatcher
import com.torteren.batman.app.base.BaseFragment
import com.torteren.scan.clean.batman.R
import databinding.FragmentCleanScanAnimBinding

class CleanScanAnimFragment : BaseFragment<FragmentCleanScanAnimBinding>() {

    /**
     * Built on first access in onActivityReady and kept for the fragment's lifetime.
     */
    private val viewModel by lazy {
        GuideViewModel()
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // Each status emission sets the same listener again, replacing the one below; the fragment
        // is the lifecycle owner.
        viewModel.status.observe(this) {
            binding.btnContinue.setOnClickListener {
                ClickDispatcher(this@CleanScanAnimFragment, 17).onClick(it)
            }
        }
        viewModel.fetchMemoryInfo()
        // Set straight away, so the button works whether or not any status arrives.
        binding.btnContinue.setOnClickListener {
            ClickDispatcher(this@CleanScanAnimFragment, 17).onClick(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.c7
    }

    override fun onResume() {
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
