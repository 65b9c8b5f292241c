/*
 * Loads a banner ad for one request and shows it in an activity's container, suspending along the
 * way. If no provider is counted for the slot type, it configures the ad manager, waits for the
 * first value from AdCache, and maps a null into a logged failure with code 8. It then waits for
 * the activity to be resumed. Only a loaded result leads to requesting the AdItem, which is made
 * visible, added as a lifecycle observer and shown.
 */
package com.torteren.batman.app.clean.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import com.advertising.AdSlot
import com.advertising.provider.AdProvider
import com.advertising.provider.AdRequest
import com.advertising.item.AdItem
import com.advertising.provider.AdCache
import com.advertising.provider.AdProvider2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdEventLogger
import com.torteren.batman.lib.log.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import logging.AppLogger

internal suspend fun CoroutineScope.showBannerAd(
    adRequest: AdRequest,
    activity: BaseFunctionActivity<*, *>,
    adContainer: ViewGroup,
    adConfig: AdSlot
) {
    val adSlot = adRequest.slot
    AdEventLogger.logEvent(adSlot)
    // When at least one provider is counted, configuring and fetching are skipped entirely.
    val providerResult = if (AdProvider2.Helper.countProviders(AdConfigManager.adManager, adSlot.type) > 0) {
        AdProvider.AdProviderLoaded(Unit)
    } else {
        AdConfigManager.adManager.configure(adRequest)
        AppLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + adSlot)

        val pending = AdCache.fetch(AdConfigManager.adManager, adSlot.type)
        AppLog.d(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + adSlot + StringDecoder.decode("", "")
        )

        // Suspends until the flow emits once or completes. An empty flow gives null.
        val result = pending.firstOrNull()
        AppLog.d(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + adRequest.slot + StringDecoder.decode("", "") + result
        )

        // Any non-null result counts as loaded. Its value is dropped and only Unit is kept.
        val res = result?.let { result ->
            AdProvider.AdProviderLoaded(Unit)
        } ?: AdProvider.ProviderFailure<Unit>(8)

        if (res is AdProvider.ProviderFailure) {
            AdEventLogger.logEventResult(adRequest.slot, res)
        }
        res
    }
    // suspends until the activity is resumed; throws if it is destroyed first
    activity.lifecycle.withResumed { }
    // A failure from the fetch path skips the request and leaves the container as it was.
    if (providerResult is AdProvider.AdProviderLoaded) {
        AdConfigManager.adManager.request<AdItem>(adRequest).let { wrapperResult ->
            if (wrapperResult is AdProvider.AdProviderLoaded) {
                val iAdLoadWrapper = wrapperResult.value
                adContainer.visibility = View.VISIBLE
                // isAtLeast(INITIALIZED) is false only for DESTROYED, so the ad is skipped with a
                // warning just when the lifecycle has ended.
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                    activity.lifecycle.addObserver(iAdLoadWrapper)
                    iAdLoadWrapper.show(adContainer, adConfig)
                } else {
                    AppLogger.warn(
                        StringDecoder.decode("", "") + StringDecoder.decode("", "") + activity.lifecycle.currentState
                    )
                }
            }
        }
    }
}
