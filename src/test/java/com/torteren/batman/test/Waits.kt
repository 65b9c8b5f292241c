package com.torteren.batman.test

import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Runs the main looper (and its clock) [stepMs] at a time until [done] holds. The app's work runs on its own threads
 * too, so the wait is counted in real sleeps (System.currentTimeMillis in a test is the looper's clock).
 */
fun waitFor(stepMs: Long = 100, done: () -> Boolean) {
    var left = 3000
    while (!done() && left-- > 0) {
        ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
    assertTrue("timed out", done())
}
