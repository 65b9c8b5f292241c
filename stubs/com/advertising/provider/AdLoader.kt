// Stand-in for the in-house ad layer's load helpers (com.advertising.provider): how many ads of a type a
// provider holds, and the flow of the ads it loads next. The stand-in providers load none (no-fill).
package com.advertising.provider

import com.advertising.AdType
import com.advertising.item.AdItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

object AdLoader {
    fun cachedCount(provider: AdProvider2, type: AdType): Int = AdProvider2.Helper.countProviders(provider, type)

    fun loadFlow(provider: AdProvider2, type: AdType): Flow<AdItem> = emptyFlow()
}
