/*
 * These tests drive the virus scan end to end under Robolectric. Fake packages are installed with
 * real APK files whose SHA-256 hashes are computed, and the hashes marked bad are written into
 * c_2's preferences. Each scan opens ScanEntryActivity, follows the intent it starts into
 * ScanActivity, and returns whichever activity ScanActivity starts next. The first test also ticks
 * the bad app in CleanItemSelectActivity's ignore list and expects the next scan to end on the
 * result page. The second test sends a package-added broadcast while the app list is being
 * iterated. The third test expects the result page when no hash is marked bad.
 */
package com.torteren.batman.test

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import app.databinding.RecyclerBaseBinding
import app.ralvorio.JsonListLoader
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.model.data.fc11.VirusAppItem
import com.torteren.batman.app.fc.ui.CleanItemSelectActivity
import com.torteren.batman.app.fc.ui.ScanActivity
import com.torteren.batman.app.fc.ui.ScanEntryActivity
import com.torteren.batman.app.fc.ui.VirusListActivity
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.ProcessUtils
import com.trustlook.sdk.ralvorio.c_2
import config.ConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.security.MessageDigest

/** The virus scan from its entry screen, scoring test packages against the stand-in's known-bad APK hashes. */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VirusJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Kept in a field because Android holds registered preference listeners only weakly, so a
     * listener held nowhere else could be collected and stop restoring the list.
     */
    private var keepList: SharedPreferences.OnSharedPreferenceChangeListener? = null

    @Before
    fun setUp() {
        ProcessUtils.initialized = true
        ContextHolder.context = app
        // Resets the singleton so no app list cached by an earlier test is reused.
        AppListManager.instance = null
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // All-files access is an app op rather than a runtime grant, so the grant above is not
        // enough and its mode is set to allowed for this app's uid.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    @After
    fun tearDown() {
        ProcessUtils.initialized = false
    }

    /** Installs a launchable user app whose APK holds [content]; returns the APK's SHA-256. */
    private fun install(pkg: String, content: String): String {
        // The APK's bytes are [content], so "bad apk" and "good apk" hash differently and only the
        // file's text decides whether a hash matches.
        val apk = File(app.cacheDir, "$pkg.apk").apply { writeText(content) }
        val info = PackageInfo().apply {
            packageName = pkg
            versionName = "1.0"
            // Flags stay 0, so the package carries no system-app flag.
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                sourceDir = apk.path
                publicSourceDir = apk.path
                nonLocalizedLabel = pkg
            }
        }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        val main = ComponentName(pkg, "$pkg.Main")
        // The MAIN/LAUNCHER filter lets the package appear in queries for launchable activities.
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Each byte becomes two lower-case hex digits, for example 0x0a gives "0a", so the 32-byte
        // digest becomes a 64-character string.
        return MessageDigest.getInstance("SHA-256").digest(apk.readBytes()).joinToString("") { "%02x".format(it) }
    }

    /** Opens the entry screen, presses its scan button (asked the first time), runs the scan; returns where it went. */
    private fun scanFromEntry(): Intent {
        val entry = Robolectric.buildActivity(ScanEntryActivity::class.java, ScanEntryActivity.createIntent(app, "", "")).setup().get()
        // Runs the work the entry screen posted, such as showing its dialog, before that dialog is
        // looked for.
        shadowOf(Looper.getMainLooper()).idle()
        // When no CommonDialog is showing, the ?. chain skips the click, so later scans go
        // straight on.
        entry.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().firstOrNull()?.binding?.btnSecondary?.performClick()
        val scanIntent = shadowOf(entry).nextStartedActivity
        assertEquals(ScanActivity::class.java.name, scanIntent.component!!.className)
        val scan = Robolectric.buildActivity(ScanActivity::class.java, scanIntent).setup().get()
        // peek leaves the intent queued so the wait can poll it; the next line then removes it.
        waitFor { shadowOf(scan).peekNextStartedActivity() != null }
        return shadowOf(scan).nextStartedActivity
    }

    @Test
    fun aKnownBadApkIsListedAloneAndOnceIgnoredTheScanEndsOnTheResultPage() {
        val badHash = install("com.example.bad", "bad apk")
        install("com.example.good", "good apk")
        // commit writes synchronously, so the bad hash is stored before the scan reads it.
        app.getSharedPreferences(c_2.PREFS, Context.MODE_PRIVATE).edit().putStringSet(c_2.KEY_BAD_HASHES, setOf(badHash)).commit()

        val listIntent = scanFromEntry()
        assertEquals(VirusListActivity::class.java.name, listIntent.component!!.className)
        val list = Robolectric.buildActivity(VirusListActivity::class.java, listIntent).setup().get()
        // Only VirusAppItem rows are compared, so any other row kinds don't count; the good app
        // must be absent.
        assertEquals(listOf("com.example.bad"), list.adapter!!.items.filterIsInstance<VirusAppItem>().map { it.packageName })

        // the app picker of the ignore list: tick the bad app, save
        val picker = Robolectric.buildActivity(CleanItemSelectActivity::class.java).setup().get()
        // The picker fills its list asynchronously, so clicking before the bad app's row exists
        // would find no position.
        waitFor { picker.adapter!!.items.any { it?.packageName == "com.example.bad" } }
        val recycler = (picker.binding as RecyclerBaseBinding).p
        // The RecyclerView only creates holders for rows it has laid out, and an unmeasured view
        // lays out none. A tall exact size gives findViewHolderForAdapterPosition a holder instead
        // of null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 20000)
        val position = picker.adapter!!.items.indexOfFirst { it?.packageName == "com.example.bad" }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        (picker.binding as RecyclerBaseBinding).q.performClick()
        assertEquals(listOf("com.example.bad"), JsonListLoader.loadCachedList())

        // Every hidden name is "" here, so the scan screen's tip time (BaseFunctionActivity -> ScanProgressTips, hidden
        // key + hidden function type) is stored under the ignore list's hidden key; in the app they are two keys. Put the
        // list back whenever that time lands on it.
        val saved = ConfigStore.getString(JsonListLoader.cacheKey, null)
        // Fires for any change of that key whose stored value is no longer a String, including
        // removal, and writes the saved list back.
        keepList = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == JsonListLoader.cacheKey && prefs.all[key] !is String) prefs.edit().putString(key, saved).apply()
        }
        ConfigStore.getPrefs(null).registerOnSharedPreferenceChangeListener(keepList)
        // With the bad app now ignored, the second scan is expected to skip the virus list.
        assertEquals(ScanResultActivity::class.java.name, scanFromEntry().component!!.className)
    }

    @Test
    fun anAppInstalledWhileTheAppListIsReadJoinsTheCacheAndTheReaderGoesOn() {
        install("com.example.good", "good apk")
        // The iterator is taken before the new package exists, so the broadcast below changes the
        // cache while it is still open.
        val reading = AppListManager.getInstance().getApps().iterator()
        install("com.example.new", "new apk")
        // The "package:" URI carries the package name the same way a system PACKAGE_ADDED
        // broadcast does.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.new")))
        // Robolectric delivers broadcasts on the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // Draining the rest must not throw after the cache changed; any exception fails the test.
        reading.forEachRemaining { }
        assertEquals("com.example.new", AppListManager.getInstance().findApp("com.example.new")?.packageName)
    }

    @Test
    fun withNoKnownBadApkTheScanEndsOnTheResultPage() {
        install("com.example.good", "good apk")
        assertEquals(ScanResultActivity::class.java.name, scanFromEntry().component!!.className)
    }
}
