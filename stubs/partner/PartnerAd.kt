// Stand-in for the in-house partner ad network's paid-impression data (partner, not available here).
// Revenue is per thousand impressions.
package partner

import com.advertising.PaidAd

class PartnerAd(
    private val network: String,
    private val revenue: Double,
    private val platform: String,
) : PaidAd {
    override fun getNetwork(): String = network

    fun getRevenue(): Double = revenue

    fun getPlatform(): String = platform
}
