// Stand-in for the in-house ad layer's loaded-ad cache (com.advertising.provider): the stream of ads
// loaded for a type; with no network it yields null at once (nothing loaded).
package com.advertising.provider

import com.advertising.AdType
import com.advertising.item.AdItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object AdCache {
    fun fetch(provider: AdProvider2, type: AdType): Flow<AdItem?> = flowOf(null)
}
