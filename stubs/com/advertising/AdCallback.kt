// Stand-in for the in-house ad layer's app callback (sources, gates, layouts) (com.advertising).
package com.advertising

import com.advertising.item.AdItem

interface AdCallback {
    fun getAdSources(slot: AdSlot): List<AdSourceInfo>

    fun isNetworkAvailable(slot: AdSlot, params: Params?): Boolean

    fun canShow(slot: AdSlot, params: Params?): Boolean

    fun getLayoutRes(ad: AdItem): Int

    class Params
}
