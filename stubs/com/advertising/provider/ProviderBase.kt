// Stand-in for the in-house ad layer's provider base (com.advertising.provider). No ad network is reached:
// nothing is ever loaded, so every request and load ends in no-fill.
package com.advertising.provider

import com.advertising.item.AdItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class ProviderBase : AdProvider2 {
    private val states = MutableStateFlow<AdResult>(AdResult.Failure(AdProvider.ProviderFailure.NO_FILL))

    override fun configure(adRequest: AdRequest) {
        states.value = AdResult.Failure(AdProvider.ProviderFailure.NO_FILL)
    }

    override fun getStates(): StateFlow<AdResult> = states

    override fun <T : AdItem> request(adRequest: AdRequest): AdProvider<T> = noFill()

    open suspend fun <T : AdItem> load(): AdProvider<T> = noFill()

    /** Number of loaded, unexpired ads of the type: none here. */
    open fun count(type: com.advertising.AdType): Int = 0

    private fun <T> noFill(): AdProvider<T> = AdProvider.ProviderFailure(AdProvider.ProviderFailure.NO_FILL, "no fill")
}
