/*
 * Adapts a ProviderBase to AdProvider2. configure, getStates and request are passed straight to
 * the wrapped provider. load also delegates, but it throws when the result is a ProviderFailure,
 * so callers only ever receive non-failure results.
 */
package com.torteren.batman.app.ads

import com.advertising.item.AdItem
import com.advertising.provider.AdProvider
import com.advertising.provider.AdProvider2
import com.advertising.provider.AdRequest
import com.advertising.provider.AdResult
import com.advertising.provider.ProviderBase
import kotlinx.coroutines.flow.StateFlow

class ProviderWrapper(
    private val provider: ProviderBase
) : AdProvider2 {
    override fun configure(adRequest: AdRequest) {
        provider.configure(adRequest)
    }

    /**
     * Collectors receive the wrapped provider's own flow, so they see its state updates directly.
     */
    override fun getStates(): StateFlow<AdResult> {
        return provider.getStates()
    }

    suspend fun <T : AdItem> load(): AdProvider<T> {
        val result = provider.load<T>()
        // The thrown exception carries neither the failure's code nor its detail, so callers
        // catching it cannot tell failures apart.
        if (result is AdProvider.ProviderFailure<*>) {
            throw NullPointerException()
        }
        return result
    }

    override fun <T : AdItem> request(adRequest: AdRequest): AdProvider<T> {
        return provider.request(adRequest)
    }
}
