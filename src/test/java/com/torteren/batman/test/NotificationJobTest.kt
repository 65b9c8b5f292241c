/*
 * Tests the notification cleaner through its listener service, its list screen and its settings
 * screen, which all share the FileScanner singleton's item list. The first test adds notifications
 * to the service's shadow and connects the listener. It then checks that the clearable one lands
 * in the list while the ongoing one stays active, before opening the clean screen and cleaning.
 * The second test seeds the list directly and checks that turning the cleaner off in settings
 * disables it in ConfigStore and empties the list. Because the list lives for the whole process,
 * setUp and tearDown clear it under its lock.
 */
package com.torteren.batman.test

import android.app.Notification
import android.os.Looper
import android.os.Process
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.SpannableString
import android.view.View
import app.permission.FileScanner
import app.permission.NotificationItem
import com.torteren.batman.app.fc.service.NotificationCleanerService
import com.torteren.batman.app.fc.ui.NotificationCleanActivity
import com.torteren.batman.app.fc.ui.NotificationCleanSettingsActivity
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import com.torteren.batman.lib.utils.ProcessUtils
import config.ConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService

/** Notification cleaner: the listener takes a clearable notification into the list, the screen shows it, Clean empties it. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Robolectric marks windows visible only with native graphics; Lottie plays the clean animation only in a visible window
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = FileScanner.getInstance()

    @Before
    fun setUp() {
        // on a JVM /proc/self/cmdline names java, not the app's process: mark it as a device's main process reads
        ProcessUtils.initialized = true
        // Reading app creates the lazily loaded Application here, after ProcessUtils.initialized
        // is set, so its startup already sees the main-process mark.
        app
        // The shared list is cleared under the store's lock so no test starts with items left by
        // another.
        synchronized(store) { store.items.clear() }
    }

    @After
    fun tearDown() {
        synchronized(store) { store.items.clear() }
        // Reset so a later test in the same JVM does not inherit the main-process mark.
        ProcessUtils.initialized = false
    }

    /**
     * Builds a notification on channel "test" with the given ticker; extra flags are or-ed into
     * the built notification, so FLAG_ONGOING_EVENT is added without dropping the builder's own
     * flags.
     */
    private fun notification(text: String, flags: Int = 0) =
        Notification.Builder(app, "test").setSmallIcon(android.R.drawable.ic_dialog_info).setTicker(text).build()
            .also { it.flags = it.flags or flags }

    @Test
    fun clearableNotificationIsInterceptedShownAndCleaned() {
        val service = Robolectric.buildService(NotificationCleanerService::class.java).create().get()
        val listener = Shadow.extract<ShadowNotificationListenerService>(service as NotificationListenerService)
        // its text a styled one, under the extra key the item reads
        listener.addActiveNotification("com.test.shop", 1, notification("Big sale today").also {
            it.extras.putCharSequence("", SpannableString("50% off")) })
        // an ongoing one stays in the status bar
        listener.addActiveNotification("com.test.music", 2, notification("Now playing", Notification.FLAG_ONGOING_EVENT))

        // Both notifications are in the shadow's active set before the listener connects, so the
        // service finds them there.
        service.onListenerConnected()
        waitFor(50) { synchronized(store) { store.items.size == 1 } }
        assertEquals("com.test.shop", store.items[0].packageName)
        assertEquals("50% off", store.items[0].text)
        // The clearable notification has left the active set while the ongoing one is still
        // present.
        assertEquals(listOf("com.test.music"), service.activeNotifications.map { it.packageName })

        val activity = Robolectric.buildActivity(
            NotificationCleanActivity::class.java, NotificationCleanActivity.createIntent(app, "")
        ).setup().get()
        val binding = activity.binding!!
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.btnClean.visibility)

        binding.btnClean.performClick()
        // Clean both empties the shared list and finishes the screen; waiting on both keeps the
        // later asserts from running too early.
        waitFor(50) { store.items.isEmpty() && activity.isFinishing }
        assertEquals(0, binding.recyclerView.adapter!!.itemCount)
        assertEquals(ScanResultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        service.onDestroy()
    }

    @Test
    fun settingsSwitchOffStopsTheCleanerAndClearsTheList() {
        val sbn = StatusBarNotification("com.test.shop", "com.test.shop", 1, null, 0, 0, notification("Big sale today"), Process.myUserHandle(), null, 0L)
        synchronized(store) { store.items.add(NotificationItem(sbn)) }
        NotificationCleanSettingsActivity.launch(app, "", "")
        // launch only starts the activity, so the started intent is taken from the application's
        // shadow and used to build the screen.
        val activity = Robolectric.buildActivity(NotificationCleanSettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val binding = activity.binding!!
        assertTrue(binding.r.isSelected)
        assertEquals(View.GONE, binding.p.visibility)

        // Before this tap the screen shows the cleaner as on; the one tap flips the ConfigStore
        // flag and both view states and clears the seeded item.
        binding.r.iconView!!.performClick()
        assertFalse(ConfigStore.isEnabled())
        assertFalse(binding.r.isSelected)
        assertEquals(View.VISIBLE, binding.p.visibility)
        assertTrue(store.items.isEmpty())
    }
}
