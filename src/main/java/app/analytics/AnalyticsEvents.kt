package app.analytics

import stats.TrackerHolder

/**
 * Events of the ad counter, handed on to the attribution tracker once it is set.
 */
class AnalyticsEvents private constructor() {

    fun trackRevenue(revenue: Double, currency: String, params: Map<String, String>) {
        TrackerHolder.tracker?.logEventWithParams(revenue, currency, params.toMutableMap())
    }

    fun trackLimitReached(params: Map<String, String>) {
        TrackerHolder.tracker?.setUserProperties(params.toMutableMap())
    }

    companion object {
        private val instance = AnalyticsEvents()

        @JvmStatic
        fun getInstance(): AnalyticsEvents = instance
    }
}
