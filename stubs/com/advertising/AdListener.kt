// Stand-in for the in-house ad layer's event listener (com.advertising, not available here).
package com.advertising

import com.advertising.item.AdItemBase
import com.advertising.provider.AdProvider
import com.advertising.source.max.MaxPaidImpl
import kotlin.time.Duration

interface AdListener {
    fun onAdImpression(ad: AdItemBase, slot: AdSlot?)

    fun onRevenue(ad: PaidAd?, slot: AdSlot)

    fun onAdShown(ad: AdItemBase, slot: AdSlot)

    fun onAdClicked(ad: AdItemBase, slot: AdSlot, advertiser: String)

    fun onPaidEvent(ad: MaxPaidImpl?, slot: AdSlot)

    fun onRequestSucceeded(slot: AdSlot, params: AdSourceInfo, ad: AdItemBase, duration: Duration)

    fun onRequestStarted(slot: AdSlot, params: AdSourceInfo)

    fun onRequestFailed(slot: AdSlot, params: AdSourceInfo, failure: AdProvider.ProviderFailure<*>, duration: Duration)

    fun onAdClosed(ad: AdItemBase, slot: AdSlot)

    fun onAdLoadFailed(ad: AdSlot?, data: AdProvider.ProviderFailure<*>?)

    fun onAdReady(slot: AdSlot, params: AdCallback.Params?)

    fun onAdLoaded(ad: AdItemBase, slot: AdSlot)
}
