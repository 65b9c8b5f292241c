// Stand-in for the in-house ad layer's MAX paid-impression data (com.advertising.source.max).
// Revenue is in US dollars, as MAX reports it.
package com.advertising.source.max

import com.advertising.PaidAd

class MaxAd(
    private val network: String,
    private val revenue: Double,
    private val unitId: String,
    private val placement: String,
) : PaidAd {
    override fun getNetwork(): String = network

    fun getRevenue(): Double = revenue

    fun getUnitId(): String = unitId

    fun getPlacement(): String = placement
}
