// Stand-in for the Adjust attribution SDK's entry point (com.adjust.sdk): records nothing, sends nothing.
package com.adjust.sdk

object Adjust {
    @JvmStatic
    fun initSdk(config: AdjustConfig) {
    }

    @JvmStatic
    fun onResume() {
    }

    @JvmStatic
    fun onPause() {
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
    }

    @JvmStatic
    fun trackAdRevenue(adRevenue: AdjustAdRevenue) {
    }
}
