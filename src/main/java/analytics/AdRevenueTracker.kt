/*
 * One shared instance forwards ad revenue to TrackerHolder.tracker in three forms: plain revenue
 * with currency, revenue with source, ad type and placement, and a lifetime-value record per
 * source.
 */
package analytics

import stats.TrackerHolder

/**
 * Hands ad revenue on to the attribution tracker once it is set.
 */
class AdRevenueTracker private constructor() {

    fun reportRevenue(revenue: Double, currency: String) {
        // While tracker is null the report is dropped, not queued for later.
        TrackerHolder.tracker?.trackRevenue(revenue, currency)
    }

    fun reportRevenueDetailed(source: String, revenue: Double, currency: String, adType: String, placement: String) {
        TrackerHolder.tracker?.logPurchase(source, revenue, currency, adType, placement)
    }

    fun reportLtv(source: String, revenue: Double, currency: String) {
        TrackerHolder.tracker?.logValue(source, revenue, currency)
    }

    companion object {
        private val instance = AdRevenueTracker()

        @JvmStatic
        fun getInstance(): AdRevenueTracker = instance
    }
}
