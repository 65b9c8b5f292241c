/*
 * Checks the toolbar notification service and the push notifications from their switches and
 * events to the screens their taps open. The first test turns the toolbar switch on through
 * ConfigStore and runs CleanService. It then looks up each button's PendingIntent by request code
 * and follows it through the trampoline activity to its screen, before turning the switch off. The
 * second test opens the push gates, fires an unlock event and follows the posted push's tap, then
 * hands a package broadcast to PackageChangeReceiver to post it again. The last test drives a
 * LifecycleRegistry to show that PushProcessObserver's foreground flag follows the started state.
 */
package com.torteren.batman.test

import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.torteren.batman.app.push.PushProcessObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import com.torteren.batman.app.CleanService
import com.torteren.batman.app.PushWindowActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.StringResolver
import com.torteren.batman.app.clean.ui.PH020b97ec97f205da7d4bce70c39d256dONESCANCLEAN
import com.torteren.batman.app.fc.process.AppProcessActivity
import com.torteren.batman.app.fc.ui.JunkCleanActivity
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.fc.ui.NotificationCleanActivity
import com.torteren.batman.app.fc.ui.OneScanCleanActivity
import com.torteren.batman.app.fc.ui.ScanEntryActivity
import com.torteren.batman.app.push.PackageChangeReceiver
import com.torteren.batman.app.push.PushAction
import com.torteren.batman.app.push.PushConfig
import com.torteren.batman.app.push.PushConfig2
import com.torteren.batman.app.push.PushEventType
import com.torteren.batman.lib.utils.ContextHolder
import config.ConfigStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Toolbar notification (job 21) and push notifications (job 22), from the switch and the events to the screens. */
@RunWith(AppTestRunner::class)
class PushJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(NotificationManager::class.java)

    @Before
    fun setUp() {
        ContextHolder.context = app
    }

    @Test
    fun toolbarSwitchStartsTheServiceWithItsFourActionsAndOffRemovesIt() {
        ConfigStore.putBoolean(StringResolver.resolve("", ""), PushConfig.prefsName, true)
        // startOrStopService acts on the switch just stored, so the put comes first; with it on, a
        // start of CleanService is recorded on the application.
        CleanService.startOrStopService()
        val started = shadowOf(app).nextStartedService
        assertEquals(CleanService::class.java.name, started.component!!.className)

        // startCommand runs the start command on the created service, after which it is in the
        // foreground under id 8001, as the next two lines check.
        val service = Robolectric.buildService(CleanService::class.java, started).create().startCommand(0, 1).get()
        assertEquals(8001, shadowOf(service).lastForegroundNotificationId)
        assertNotNull(shadowOf(manager).getNotification(8001))

        // each button's action reaches the screen it names through the trampoline
        val screens = mapOf(
            5000 to JunkCleanActivity::class.java, 5001 to AppProcessActivity::class.java,
            5005 to NotificationCleanActivity::class.java, 5009 to ScanEntryActivity::class.java
        )
        for ((code, screen) in screens) {
            // FLAG_NO_CREATE returns only a PendingIntent that already exists, so a non-null
            // result shows the service registered that request code; PendingIntent matching
            // ignores extras, so one plain trampoline intent finds each code.
            val action = PendingIntent.getActivity(
                app, code, Intent(app, PH020b97ec97f205da7d4bce70c39d256dONESCANCLEAN::class.java),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )
            assertNotNull("action $code", action)
            // The saved intent keeps the button's extras, so creating the trampoline from it
            // starts the screen mapped to that code.
            Robolectric.buildActivity(PH020b97ec97f205da7d4bce70c39d256dONESCANCLEAN::class.java, shadowOf(action).savedIntent).create()
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }

        ConfigStore.putBoolean(StringResolver.resolve("", ""), PushConfig.prefsName, false)
        CleanService.startOrStopService()
        assertNull(shadowOf(manager).getNotification(8001))
    }

    @Test
    fun backgroundEventPostsItsPushWhoseTapOpensTheFeatureAndRemovalPostsTheUninstallPush() {
        // the gates: a non-organic Play install with a SIM, notifications allowed (the checked permission is hidden)
        ConfigStore.putString("key_user_install_attribution", "campaign", "__global_config__")
        // The installer, the SIM state and the granted permission are set before initialize, so
        // every gate reads as open when the event fires.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
        shadowOf(app).grantPermissions(StringDecoder.decryptString("", ""))

        PushAction.initialize(app)
        PushAction.onEvent(PushEventType.UNLOCK)
        // The push is looked up by the id PushConfig2 gives its type; the same id is checked again
        // after the broadcast below.
        val code = PushConfig2.codeOf(StringDecoder.decryptString("", ""))
        val push = shadowOf(manager).getNotification(code)
        assertNotNull(push)

        // the tap: main page, the feature page (the first type's: the scan), the push window on top
        push.contentIntent.send()
        // generateSequence stops at the first null, so every start the tap recorded is drained;
        // comparing sets ignores their order.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toSet()
        assertEquals(
            setOf(MainActivity::class.java.name, OneScanCleanActivity::class.java.name, PushWindowActivity::class.java.name),
            opened
        )

        // Clearing the manager first means the later non-null lookup shows the receiver posted the
        // push again.
        manager.cancelAll()
        val removed = Intent(StringDecoder.decryptString("", ""), Uri.parse("package:com.example.gone"))
        // The receiver is built with PushAction::checkAndSchedule as its callback and called
        // directly with the broadcast intent.
        PackageChangeReceiver(PushAction::checkAndSchedule).onReceive(app, removed)
        assertNotNull(shadowOf(manager).getNotification(code))
    }

    /** The app's start and stop move the foreground flag that the push gates read. */
    @Test
    fun theForegroundFlagFollowsTheApp() {
        val observer = PushProcessObserver()
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.addObserver(observer)
        // Moving to STARTED delivers the start event to the observer; going back to CREATED
        // delivers the stop, which clears the flag.
        owner.registry.currentState = Lifecycle.State.STARTED
        assertTrue(observer.isForeground)
        owner.registry.currentState = Lifecycle.State.CREATED
        assertFalse(observer.isForeground)
    }
}
