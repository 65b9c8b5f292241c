// Stand-in for the Adjust SDK's ad revenue record (com.adjust.sdk): holds its values;
// Adjust.trackAdRevenue sends nothing.
package com.adjust.sdk

class AdjustAdRevenue(val source: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set
    var adRevenueNetwork: String? = null
        private set
    var adRevenueUnit: String? = null
        private set
    var adRevenuePlacement: String? = null
        private set

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }

    fun setAdRevenueNetwork(network: String) {
        adRevenueNetwork = network
    }

    fun setAdRevenueUnit(unit: String) {
        adRevenueUnit = unit
    }

    fun setAdRevenuePlacement(placement: String) {
        adRevenuePlacement = placement
    }
}
