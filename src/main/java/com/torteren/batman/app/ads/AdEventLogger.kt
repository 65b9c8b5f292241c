/*
 * Reports ad slot activity to StatisticsReporter, but only for slots that
 * AdConfigManager.shouldShowAd accepts. Each method turns the slot type's ordinal into a label.
 * logEvent sends that label with the slot id. logEventResult sends a failure outcome together with
 * the slot id and TAG. No mutable state is shared between calls.
 */
package com.torteren.batman.app.ads

import app.analytics.StatisticsReporter
import com.advertising.AdSlot
import com.advertising.provider.AdProvider
import com.torteren.batman.app.StringDecoder

object AdEventLogger {

val TAG = StringDecoder.decryptString(
    "",
    ""
)

fun logEvent(slot: AdSlot) {
    // A slot that shouldShowAd rejects produces no event at all.
    if (!AdConfigManager.shouldShowAd(slot)) {
        return
    }
    // Keyed by the ordinal of the slot's ad type
    val slotTypeName = when (slot.type.ordinal) {
        0 -> StringDecoder.decryptString("", "")
        1 -> StringDecoder.decryptString("", "")
        2 -> StringDecoder.decryptString("", "")
        else -> ""
    }

    // Ordinals outside 0..2 fall to the else branch and get the empty label, which skips
    // reporting.
    if (slotTypeName.isNotEmpty()) {
        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decryptString("", ""), slotTypeName, slot.slotId
        )
    }
}

fun logEventResult(slot: AdSlot, failure: AdProvider.ProviderFailure<*>) {
    if (!AdConfigManager.shouldShowAd(slot)) {
        return
    }

    val code = failure.code

    // Failures with code 2 are dropped before any label is built or reported.
    if (code == 2) return

    // Keyed by the ordinal of the slot's ad type
    val slotShotName = when (slot.type.ordinal) {
        0 -> StringDecoder.decryptString("BoggAunk9+UepyMN3/v67g==\n", "")
        1 -> StringDecoder.decryptString("", "")
        2 -> StringDecoder.decryptString("", "")
        else -> ""
    }

    // Codes 4, 7, 8, 10 and 13 share one fixed result label. Any other code is rendered as the
    // number, a separator and the failure detail, so code 5 gives "5" followed by the separator
    // and the detail.
    val result = when (code) {
        4, 7, 8, 10, 13 -> StringDecoder.decryptString("", "")
        else -> "$code${StringDecoder.decryptString("", "")}${failure.detail}"
    }

    // The values are spread as varargs in a fixed order: slot id, TAG, then result.
    StatisticsReporter.getInstance().trackEventWithValues(
        StringDecoder.decryptString("", ""), slotShotName, *arrayOf(
            slot.slotId, TAG, result
        )
    )
}
}
