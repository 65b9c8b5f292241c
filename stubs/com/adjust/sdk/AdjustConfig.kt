// Stand-in for the Adjust SDK's configuration (com.adjust.sdk). With no server there is no attribution,
// so the attribution listener is kept but never called.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(val context: Context, val appToken: String, val environment: String) {
    var onAttributionChangedListener: OnAttributionChangedListener? = null
        private set

    fun setOnAttributionChangedListener(listener: OnAttributionChangedListener) {
        onAttributionChangedListener = listener
    }
}
