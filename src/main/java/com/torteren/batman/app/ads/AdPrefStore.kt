/*
 * Preference-backed store for per-slot ad times, keyed by joining keyPrefix with each slot id.
 */
package com.torteren.batman.app.ads

import com.advertising.AdSlot
import com.torteren.batman.app.StringDecoder
import prefs.PreferenceModel

object AdPrefStore : PreferenceModel(StringDecoder.decryptString("", "")) {

    val keyPrefix = StringDecoder.decryptString("", "")
    val prefs by preference()

    var lastInsertShowTime = 0L

    /**
     * Returns 0 when nothing is stored under the slot's key.
     */
    fun getLastTime(slot: AdSlot): Long {
        val rKey = keyPrefix + slot.slotId
        return preferences.getLong(rKey, 0)
    }
}
