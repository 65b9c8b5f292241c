package com.torteren.batman.test

import android.content.Intent
import android.os.Looper
import android.view.View
import app.databinding.ScrollBinding
import com.torteren.batman.app.CleanApplication
import com.torteren.batman.app.SplashActivity
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.lib.utils.ProcessUtils
import com.torteren.scan.clean.batman.R
import config.ConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The application is made when first read, so the process can be marked as the app's main one first. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val started = ArrayList<ActivityController<SplashActivity>>()

    @Before
    fun setUp() {
        // on a JVM /proc/self/cmdline names java, not the app's process: mark it as a device's main process reads
        ProcessUtils.initialized = true
        assertTrue(app is CleanApplication)
        // animation frames come only as the test advances the clock
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // the activity registry is static: destroyed screens leave it for the next test
        started.forEach { it.pause().stop().destroy() }
        ProcessUtils.initialized = false
        ShadowChoreographer.setPaused(false)
    }

    /** Advances the clock frame by frame, so the progress animation runs as the time passes. */
    private fun advance(millis: Long) {
        repeat((millis / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    private fun launch(): SplashActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, SplashActivity::class.java.name)
        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        started.add(controller)
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get()
    }

    private fun assertOpensMain(activity: SplashActivity) {
        val binding = activity.binding as ScrollBinding
        assertEquals(View.VISIBLE, binding.s.visibility)
        // the open ad finds no fill (the stand-in), which ends the progress at once
        advance(100)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }

    private fun agree(activity: SplashActivity) {
        val binding = activity.binding as ScrollBinding
        binding.p.performClick()
    }

    @Test
    fun firstStartShowsTheTermsUntilAgreedThenOpensMain() {
        val activity = launch()
        val binding = activity.binding as ScrollBinding
        assertEquals(View.VISIBLE, binding.t.visibility)
        assertEquals(View.GONE, binding.q.visibility)
        assertTrue(binding.u.text.toString().contains(activity.getString(R.string.p3)))
        assertEquals(View.GONE, binding.s.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(activity).nextStartedActivity)

        agree(activity)
        assertTrue(ConfigStore.getBoolean("key_user_is_agree_policy_and_terms", null, false))
        assertEquals(View.GONE, binding.t.visibility)
        assertEquals(View.VISIBLE, binding.q.visibility)
        assertOpensMain(activity)
    }

    @Test
    fun aSecondStartSkipsTheTerms() {
        val first = launch()
        agree(first)
        assertOpensMain(first)

        val second = launch()
        val binding = second.binding as ScrollBinding
        assertFalse(binding.t.visibility == View.VISIBLE)
        assertEquals(View.VISIBLE, binding.q.visibility)
        assertOpensMain(second)
    }
}
