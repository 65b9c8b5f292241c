package com.facebook

/**
 * The app's delayed background task with a case number (started three times by AdConfigManager).
 * The bodies of its cases are not in this source: each case waits for nothing and does nothing.
 */
class c1_2(val delayMs: Long, val case: Int) : Runnable {
    override fun run() {
        when (case) {
            else -> Unit
        }
    }
}
