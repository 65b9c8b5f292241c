/*
 * Holds counters and flags as ConfigStore fields and turns them into one-off analytics events.
 * accumulate adds ad revenue to totalRevenue, and once the sum passes clickCount / 100 it sets
 * flagged and reports. incrementCount raises lastClickCount, and when that reaches limitCount it
 * sets ready and reports. Each method checks its flag first, so once the flag is set the method
 * does nothing further.
 */
package app.stats

import app.analytics.AnalyticsEvents
import config.ConfigStore
import config.InstallSourceUtils
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.log.AppLog
import java.util.concurrent.TimeUnit

object AdCounter : ConfigStore(StringDecoder.decryptString("", "")) {

    private val TAG = StringDecoder.decryptString("", "")
    var limitCount: Int by intField(0)
    var shownCount: Int by intField(0)
    var reported: Boolean by booleanField(true)
    var clickCount: Int by intField(0)
    var lastClickCount: Int by intField(0)
    var ready: Boolean by booleanField(false)
    var totalRevenue by stringField(StringDecoder.decryptString("", ""))
    var flagged: Boolean by booleanField(false)
    private var savedCount: Int by intField(0)
    var enabled: Boolean by booleanField(false)

    fun accumulate(revenue: Double, adType: String) {
        if (flagged) {
            return
        }

        if ("".isEmpty()) {
            return
        }

        if (clickCount == 0) {
            AppLog.debug(TAG, StringDecoder.decryptString("", ""))
            return
        }

        // Revenue is added only within 24 hours of the install time; after that the total stays
        // unchanged.
        if (System.currentTimeMillis() - InstallSourceUtils.getInstallTime() > TimeUnit.HOURS.toMillis(24)) {
            return
        }

        val newTotalRevenue = totalRevenue.toDouble() + revenue

        // The threshold scales with clickCount. With clickCount 150 the threshold is 1.5, so a new
        // total of 1.6 flags and reports, and the parameter carries 160 after multiplying by 100
        // and truncating.
        if (newTotalRevenue > (clickCount / 100.0)) {
            AppLog.debug(TAG, StringDecoder.decryptString("", "") + newTotalRevenue)
            flagged = true
            val csjParams = mapOf(StringDecoder.decryptString("", "") to StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") to (newTotalRevenue * 100).toInt().toString())
            AnalyticsEvents.getInstance().trackRevenue(totalRevenue.toDouble(), StringDecoder.decryptString("", ""), csjParams)
        } else if (adType.startsWith(StringDecoder.decryptString("", ""))) {
            AppLog.debug(TAG, StringDecoder.decryptString("", "") + newTotalRevenue)
            totalRevenue = newTotalRevenue.toString()
        }
    }

    fun incrementCount() {
        if (ready) {
            return
        }

        if ("".isEmpty()) {
            return
        }

        // A limit of zero or less disables counting, so lastClickCount does not move.
        if (getLimit() <= 0) {
            AppLog.debug(TAG, StringDecoder.decryptString("", "") + getLimit() + StringDecoder.decryptString("", ""))
            return
        }

        ++lastClickCount

        AppLog.debug(TAG, StringDecoder.decryptString("", "") + lastClickCount + StringDecoder.decryptString("", "") + getLimit())

        if (lastClickCount >= getLimit()) {
            ready = true
            val params = mapOf(StringDecoder.decryptString("", "") to StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") to getLimit().toString())
            AnalyticsEvents.getInstance().trackLimitReached(params)
        }
    }

    private fun getLimit(): Int {
        return limitCount
    }
}
