// Stand-in for the Adjust SDK's attribution listener (com.adjust.sdk).
package com.adjust.sdk

fun interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdjustAttribution)
}
