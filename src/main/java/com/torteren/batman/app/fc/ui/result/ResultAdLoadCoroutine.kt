/*
 * Requests an ad for the view model's secondary slot once the activity's lifecycle is at least
 * resumed. If an ad loaded, it shows that ad with a callback that ignores the outcome. It records
 * in initialized whether an ad was loaded.
 */
package com.torteren.batman.app.fc.ui.result

import androidx.lifecycle.withResumed
import com.advertising.item.AdItem2
import com.advertising.provider.AdProvider
import com.advertising.provider.AdRequest
import com.torteren.batman.app.ads.AdConfigManager

suspend fun FCResultActivity.loadResultAd() {
    lifecycle.withResumed {
        when (val result =
            AdConfigManager.requestAd(
                AdRequest(
                    this@loadResultAd,
                    viewModel!!.secondaryAdSlot!!
                )
            )) {
            is AdProvider.AdProviderLoaded -> {
                (result.value as AdItem2).show(
                    this@loadResultAd,
                    viewModel!!.secondaryAdSlot!!,
                    ResultAdNoOpCallback
                )
                // ResultAnimationEndListener reads this flag: when it is true, it sets
                // pendingDialog instead of trying to show another ad.
                initialized = true
            }
            else -> initialized = false
        }
    }
}
