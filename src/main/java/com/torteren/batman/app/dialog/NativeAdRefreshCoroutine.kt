/*
 * Loads and shows a native ad in two phases. First it decides availability for nativeSlot13: a
 * positive provider count counts as a hit. Otherwise it configures the ad manager and waits for
 * the first value of the cache flow, and a missing value becomes a failure. Then, once resumed, a
 * hit triggers a fresh request, and its loaded item is bound to the view lifecycle and shown in
 * the ad container.
 */
package com.torteren.batman.app.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import com.advertising.item.NativeAdItem
import com.advertising.provider.AdCache
import com.advertising.provider.AdProvider
import com.advertising.provider.AdProvider2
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
            AdProvider2.Helper.countProviders(AdConfigManager.adManager, type)

        // Any positive count skips loading; zero falls through to configure and fetch.
        if (nextProviderWithNonExpiredCondition > 0) {
            AdResult.Hit(Unit)
        } else {
            AdConfigManager.adManager.configure(slotRequest)

            AppLog.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + adSlot
            )

            val loadFlow = AdCache.fetch(AdConfigManager.adManager, type)
            AppLog.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + adSlot + StringDecoder.decode("", "")
            )

            // Suspends until the flow emits; null means the flow completed without any value.
            val loaded = loadFlow.firstOrNull()
            AppLog.debug(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + slotRequest.slot + StringDecoder.decode("", "") + loaded
            )
            val loadResult = if (loaded == null) {
                // Code 8 is logged with the slot and carried out as the Failure code; the resumed
                // block does nothing for a Failure.
                AdProvider.ProviderFailure<Unit>(8)
            } else {
                AdProvider.AdProviderLoaded(Unit)
            }
            if (loadResult is AdProvider.ProviderFailure) {
                AdEventLogger.logEventResult(slotRequest.slot, loadResult)
                AdResult.Failure(loadResult.code)
            } else {
                AdResult.Hit(Unit)
            }
        }
    }
    // Show the ad only once the dialog has reached the resumed state
    withResumed {
        // withResumed suspends until the lifecycle reaches RESUMED and then runs this block
        // without suspending.
        if (adResult is AdResult.Hit) {
            val context = requireContext()
            val adSlot = AdSlots.nativeSlot13
            // A new request for the same slot fetches the item itself; any result other than
            // loaded shows nothing.
            val loadResult = AdConfigManager.adManager.request<NativeAdItem>(AdRequest(context, adSlot))
            if (loadResult is AdProvider.AdProviderLoaded<NativeAdItem>) {
                val adItem = loadResult.value
                val owner = viewLifecycleOwner
                val adContainer = binding.adContainer
                // INITIALIZED ranks above only DESTROYED, so this check fails only once the view
                // lifecycle is destroyed.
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
