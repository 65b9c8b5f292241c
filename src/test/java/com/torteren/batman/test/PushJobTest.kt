package com.torteren.batman.test

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.StringResolver
import com.torteren.batman.app.push.PackageChangeReceiver
import com.torteren.batman.app.push.PushConfig
import com.torteren.batman.app.push.PushProcessObserver
import com.torteren.batman.lib.utils.ContextHolder
import config.ConfigStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The toolbar notification and push jobs as far as they compile; the service, the notifications and their
 * taps are driven in PushJobTest.kt.pending, which waits for the feature screens and the ad layer.
 */
@RunWith(AppTestRunner::class)
class PushJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ContextHolder.context = app
    }

    /** Job 21: what the settings switch stores is the toolbar state the service's notification mode reads. */
    @Test
    fun toolbarSwitchStateIsWhatTheNotificationModeReads() {
        ConfigStore.putBoolean(StringResolver.resolve("", ""), PushConfig.prefsName, true)
        assertTrue(PushConfig.syncPushState())
        ConfigStore.putBoolean(StringResolver.resolve("", ""), PushConfig.prefsName, false)
        assertFalse(PushConfig.syncPushState())
    }

    /** Job 22: a removed package is kept for its leftovers page and raises a push; the app's start and stop move the foreground flag. */
    @Test
    fun removedPackageRaisesAPushAndTheForegroundFlagFollowsTheApp() {
        val raised = ArrayList<String>()
        // the package broadcasts' actions are hidden strings in this build
        val removed = Intent(StringDecoder.decryptString("", ""), Uri.parse("package:com.example.gone"))
        PackageChangeReceiver { raised.add(it) }.onReceive(app, removed)
        assertEquals(1, raised.size)
        assertEquals("com.example.gone", PushConfig.getPrefs().getString(StringDecoder.decryptString("", ""), null))

        val observer = PushProcessObserver()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.addObserver(observer)
        owner.registry.currentState = Lifecycle.State.STARTED
        assertTrue(observer.isForeground)
        owner.registry.currentState = Lifecycle.State.CREATED
        assertFalse(observer.isForeground)
    }
}
