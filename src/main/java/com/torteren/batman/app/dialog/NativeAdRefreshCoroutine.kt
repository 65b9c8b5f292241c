package com.torteren.batman.app.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import com.advertising.item.NativeAdItem
import com.advertising.provider.AdProvider
import com.advertising.provider.AdRequest
import com.advertising.provider.AdResult
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdEventLogger
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.log.AppLog
import app.databinding.BaseDetailPanelBinding
import kotlinx.coroutines.flow.firstOrNull
import logging.Logger

suspend fun ExitDialog.refreshNativeAd() {
    val adResult = run {
        val context = requireContext()
        val slotRequest = AdRequest(context, AdSlots.nativeSlot13)
        val adSlot = slotRequest.slot.also {
            AdEventLogger.logEvent(it)
        }
        val type = adSlot.type
        val nextProviderWithNonExpiredCondition =
            AdProvider.getProviderWithNonExpiredCondition(AdConfigManager.adManager, type)

        if (nextProviderWithNonExpiredCondition > 0) {
            AdResult.Hit(Unit)
        } else {
            AdConfigManager.adManager.provider.configure(slotRequest)

            AppLog.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + adSlot
            )

            val loadFlow = AdProvider.loadFlow(AdConfigManager.adManager, type)
            AppLog.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + adSlot + StringDecoder.decode("", "")
            )

            val loaded = loadFlow.firstOrNull()
            AppLog.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + slotRequest.slot + StringDecoder.decode("", "") + loaded
            )
            val loadResult = if (loaded == null) {
                AdResult.Failure(8)
            } else {
                AdResult.Hit(Unit)
            }
            if (loadResult is AdResult.Failure) {
                AdEventLogger.logEventResult(slotRequest.slot, loadResult)
            }
            loadResult
        }
    }
    // Show the ad only once the dialog has reached the resumed state
    withResumed {
        if (adResult is AdResult.Hit) {
            val context = requireContext()
            val adSlot = AdSlots.nativeSlot13
            val loadResult = AdConfigManager.adManager.load(AdRequest(context, adSlot))
            if (loadResult is AdResult.Hit) {
                val adItem = loadResult.data as NativeAdItem
                val owner = viewLifecycleOwner
                val adContainer = (binding!! as BaseDetailPanelBinding).adContainer
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    owner.lifecycle.addObserver(adItem)
                    adItem.show(adContainer, adSlot)
                } else {
                    Logger.error(StringDecoder.decode("", "") + owner.lifecycle.currentState)
                }
            }
        }
    }
}
