package com.torteren.batman.test

import app.analytics.NormalStatisticsTask
import app.analytics.StatisticsDispatcher
import app.analytics.StatisticsReporter
import com.torteren.batman.lib.utils.ContextHolder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The statistics queue against a local server (reportUrl pointed at it). The daily task and the remote
 * config wait in StatsConfigJobTest.kt.pending until the parts they need compile.
 */
@RunWith(AppTestRunner::class)
class StatsConfigJobTest {
    private val server = MockWebServer()
    private val dispatcher get() = StatisticsDispatcher.getInstance()

    @Before
    fun setUp() {
        ContextHolder.context = RuntimeEnvironment.getApplication()
        server.start()
        StatisticsReporter.reportUrl = server.url("/stats").toString()
        dispatcher.tasks.clear()
        dispatcher.retryDelay = 0
    }

    @After
    fun tearDown() {
        StatisticsReporter.reportUrl = ""
        server.shutdown()
    }

    /** Waits until the dispatcher's thread has done the work handed to it so far. */
    private fun settle() {
        dispatcher.executor.submit {}.get(20, TimeUnit.SECONDS)
    }

    private fun queued() = dispatcher.tasks.map { (it as NormalStatisticsTask).action }

    private fun reply(vararg codes: Int) = codes.forEach { server.enqueue(MockResponse().setResponseCode(it)) }

    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    @Test
    fun eventsGoOutInOrderAndAFailedOneIsRetriedLater() {
        val reporter = StatisticsReporter.getInstance()
        reply(200)
        reporter.trackEvent("job", "first")
        settle()
        idle(10)
        assertEquals(1, server.requestCount)
        assertEquals(emptyList<String>(), queued())

        reply(500)
        reporter.trackEventWithValue("job", "second", "v")
        settle()
        assertEquals(listOf("second"), queued())

        // the queue goes out in order: the older event meets the failing reply, the newer one the good one
        reply(500, 200)
        reporter.trackEventWithValues("job", "third", "a", "b")
        settle()
        assertEquals(4, server.requestCount)
        assertEquals(listOf("second"), queued())

        // sent again after the back-off of five minutes, not before
        reply(200)
        idle(4 * 60_000L)
        settle()
        assertEquals(4, server.requestCount)
        idle(60_000L)
        settle()
        assertEquals(5, server.requestCount)
        assertEquals(emptyList<String>(), queued())
        val url = server.takeRequest().requestUrl!!
        assertEquals("/stats", url.encodedPath)
        assertNotNull(url.queryParameter("data"))
    }
}
