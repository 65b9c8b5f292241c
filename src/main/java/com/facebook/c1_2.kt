package com.facebook

/**
 * The app's merged delayed background runnables: AdConfigManager starts cases 1, 2 and 3 with a delay of
 * 90 s at its set-up. Its caller names no work for them, so they do none here (and hold no thread).
 */
class c1_2(@JvmField val a: Long, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            1, 2, 3 -> Unit
            else -> Unit
        }
    }
}
