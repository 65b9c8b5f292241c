/*
 * Exit panel that shows a PromoCard's description, tip, subtitle, title and image, and prepares a
 * native ad request for a fixed slot. content must be assigned before the view is created. If it
 * is not, initDialog logs and leaves the views unfilled, and onResume dismisses the dialog. Title
 * and subtitle clicks go to ExitClickListener with indices 1 and 0.
 */
package com.torteren.batman.app.dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.databinding.BaseDetailPanelBinding
import app.feature.PromoCard
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.lib.log.AppLog
import com.torteren.scan.clean.batman.R
import com.advertising.provider.AdRequest
import kotlinx.coroutines.launch

class ExitDialog : BaseDialog<BaseDetailPanelBinding>() {
    private companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var content: PromoCard

    override fun getLayoutId(): Int {
        return R.layout.by
    }

    override fun initDialog(savedInstanceState: Bundle?) {
        if (!::content.isInitialized) {
            AppLog.error(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
            return
        }
        binding.tvDesc?.setText(content.getDescRes())
        binding.tvTip?.setText(content.getTipRes())
        binding.tvSubtitle?.setText(content.getSubtitleRes())
        binding.tvSubtitle?.setOnClickListener(ExitClickListener(this, 0))
        binding.tvTitle?.setText(content.getTitleRes())
        binding.tvTitle?.setOnClickListener(ExitClickListener(this, 1))
        binding.ivImage?.setImageResource(content.getImageRes())
        // The request is configured each time initDialog runs, that is once per created view.
        AdConfigManager.adManager.configure(AdRequest(requireContext(), AdSlots.nativeSlot13))
    }

    override fun onResume() {
        super.onResume()
        isCancelable = false
        // Launched in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed; it starts again on every resume.
        viewLifecycleOwner.lifecycleScope.launch { refreshNativeAd() }
        if (!::content.isInitialized) {
            AppLog.error(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
            dismissAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
