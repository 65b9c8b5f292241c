package com.applovin.impl.sdk

/**
 * The app's merged start-up runnables. Case 16 runs once the main looper is idle
 * (CleanService.scheduleIdleWork), case 17 on a background thread at the end of the application's set-up.
 * Their callers name no work for them, so they do none here.
 */
class y_2(@JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            16 -> Unit
            17 -> Unit
            else -> Unit
        }
    }
}
