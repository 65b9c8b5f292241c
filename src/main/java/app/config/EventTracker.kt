/*
 * Sends click and view events to the StatisticsReporter singleton, each with a decoded category,
 * the caller's event text joined to a decoded suffix, and a label picked by the flag. trackClick
 * and trackView run the same steps, so a change to one should be mirrored in the other.
 */
package app.config

import com.torteren.batman.app.StringDecoder
import app.analytics.StatisticsReporter

object EventTracker {

    fun trackClick(encryptedEvent: String, isEnabled: Boolean) {
        val category = StatisticsReporter.getInstance()
        val part1 = StringDecoder.decryptString("", "")
        val part2 = StringDecoder.decryptString("", "")
        category.trackEventWithValue(
            part1,
            encryptedEvent + part2,
            selectLabel(isEnabled)
        )
    }

    fun trackView(encryptedEvent: String, isEnabled: Boolean) {
        val category = StatisticsReporter.getInstance()
        val part1 = StringDecoder.decryptString("", "")
        val part2 = StringDecoder.decryptString("", "")
        category.trackEventWithValue(
            part1,
            encryptedEvent + part2,
            selectLabel(isEnabled)
        )
    }

    /**
     * isEnabled is the only input deciding which of the two decoded labels is returned.
     */
    fun selectLabel(isEnabled: Boolean): String {
        return if (isEnabled) {
            StringDecoder.decryptString("", "")
        } else {
            StringDecoder.decryptString("", "")
        }
    }
}
