package com.torteren.batman.test

import app.analytics.NormalStatisticsTask
import app.analytics.StatisticsDispatcher
import app.analytics.StatisticsReporter
import app.config.AppConfig
import app.config2.RemoteConfigFetcher
import app.stats.AdCounter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torteren.batman.app.RemoteConfigHandler
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.lib.utils.ContextHolder
import config.ConfigStore
import config.remote.RemoteConfigParser
import java.util.TimerTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/** The statistics queue against a local server (reportUrl pointed at it), the daily task and the remote config. */
@RunWith(AppTestRunner::class)
class StatsConfigJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val dispatcher get() = StatisticsDispatcher.getInstance()

    @Before
    fun setUp() {
        ContextHolder.context = app
        ShadowEnvironment.addExternalDir("storage") // the storage-permission check reads the first shared-storage dir
        server.start()
        StatisticsReporter.reportUrl = server.url("/stats").toString()
        dispatcher.tasks.clear()
        dispatcher.retryDelay = 0
        RemoteConfigParser.remoteConfig = RemoteConfigFetcher(app)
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

    @Test
    fun eventsThatArriveBeforeTheRunStartsGoOutOnceInOneRun() {
        val reporter = StatisticsReporter.getInstance()
        reply(*IntArray(9) { 500 })
        // the dispatcher's thread is still busy while three events arrive
        val gate = CountDownLatch(1)
        dispatcher.executor.submit { gate.await() }
        repeat(3) { reporter.trackEvent("job", "e$it") }
        gate.countDown()
        settle()
        // one run tries each once (not one run, and one retry chain, for each send)
        assertEquals(3, server.requestCount)
        assertEquals(listOf("e0", "e1", "e2"), queued())
    }

    @Test
    fun theDailyTaskSendsOnceADayNotEveryFiveMinutes() {
        val daily = Class.forName("com.torteren.batman.app.tool.DailyStatsTask").getDeclaredConstructor()
            .apply { isAccessible = true }.newInstance() as TimerTask
        // an event that met a failing server waits in the queue
        repeat(4) { server.enqueue(MockResponse().setResponseCode(500)) }
        StatisticsReporter.getInstance().trackEvent("job", "waiting")
        settle()
        val keysBefore = ConfigStore.getPrefs(null).all.keys.toSet()

        // the day's first run sends (the daily report and the permission events carry hidden names, which
        // the reporter refuses, so what reaches the server is the queue the run sends)
        daily.run()
        settle()
        assertEquals(2, server.requestCount)
        // the runs every five minutes after it, the same day, send nothing
        daily.run()
        daily.run()
        settle()
        assertEquals(2, server.requestCount)

        // the next day it sends again
        val prefs = ConfigStore.getPrefs(null)
        val dayKey = prefs.all.filter { it.key !in keysBefore && it.value is Long }.keys.single()
        prefs.edit().putLong(dayKey, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)).commit()
        daily.run()
        settle()
        assertEquals(3, server.requestCount)
        assertEquals(listOf("waiting"), dispatcher.tasks.map { (it as NormalStatisticsTask).action })
    }

    @Test
    fun withNoRemoteValuesTheDefaultsStayAndASceneValueReachesItsSetting() {
        RemoteConfigParser.remoteConfig.fetchRemoteConfig(RemoteConfigHandler())
        assertEquals(8, AppConfig.maxItems)
        assertEquals(0, AdCounter.limitCount)

        val slot = AdSlots.defaultTop
        assertEquals(0L, AdConfigManager.loadSceneConfig(slot).showInterval)
        val scenes = JSONObject().put(slot.name, JSONObject().put("show_interval", 45))
        val key = RemoteConfigParser.buildKey(StringDecoder.decode("", ""))
        FirebaseRemoteConfig.getInstance().put(key, scenes.toString())
        assertEquals(45L, AdConfigManager.loadSceneConfig(slot).showInterval)
        FirebaseRemoteConfig.getInstance().put(key, "")
    }
}
