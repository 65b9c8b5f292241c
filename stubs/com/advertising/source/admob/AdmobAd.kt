// Stand-in for the in-house ad layer's AdMob paid-impression data (com.advertising.source.admob).
// Revenue is in micros, as AdMob reports it.
package com.advertising.source.admob

import com.advertising.PaidAd

class AdmobAd(
    private val network: String,
    private val revenue: Long,
    private val platform: String,
    private val unitId: String,
) : PaidAd {
    override fun getNetwork(): String = network

    fun getRevenue(): Long = revenue

    fun getPlatform(): String = platform

    fun getUnitId(): String = unitId
}
