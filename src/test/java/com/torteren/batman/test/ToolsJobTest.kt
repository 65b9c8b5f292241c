/*
 * Robolectric tests for the tool screens: battery info, device info, running apps, permission
 * manager and uninstaller. Each test first prepares system state through Robolectric shadows: a
 * sticky battery broadcast, memory info, sensors, installed launchable packages with permissions,
 * and usage stats. It then opens the screen with the intent IntentFactory builds for its id.
 * Because the screens load their data asynchronously, each test waits with waitFor before checking
 * the bound views, adapters or next started intent. setUp resets the static caches the screens
 * share and sets the remote config the screens read, so each test starts from its own data.
 */
package com.torteren.batman.test

import android.app.Activity
import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import app.config2.RemoteConfigFetcher
import app.ui.list.ItemListAdapter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.battery.BatteryInfoActivity
import com.torteren.batman.app.fc.device.activity.DeviceInfoActivity
import com.torteren.batman.app.fc.flavor.IntentFactory
import com.torteren.batman.app.fc.permission.manager.PermissionDetailActivity
import com.torteren.batman.app.fc.permission.manager.PermissionManagerActivity
import com.torteren.batman.app.fc.permission.manager.mvi.model.AppPermissionCache
import com.torteren.batman.app.fc.permission.manager.mvi.model.PermissionUiState
import com.torteren.batman.app.fc.process.AppProcessActivity
import com.torteren.batman.app.fc.process.AppProcessStopAdActivity
import com.torteren.batman.app.fc.process.ProcessTipActivity
import com.torteren.batman.app.fc.uninstallapp.ScanState
import com.torteren.batman.app.fc.uninstallapp.UnInstallAppActivity
import com.torteren.batman.app.fc.util.BatteryStatus
import com.torteren.batman.app.fc.util.SystemPropertyUtils
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import config.remote.RemoteConfigParser
import item.LabeledItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

/** The tool screens (battery, device info, running apps, permissions, uninstaller), each opened as IntentFactory opens it. */
@RunWith(AppTestRunner::class)
class ToolsJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // the app reads its extras, actions and service names under hidden keys, which are "" in this build
    private val hidden = StringDecoder.decryptString("", "")

    @Before
    fun setUp() {
        // Runs before every test so screens and helpers resolve this test's application.
        ContextHolder.context = app
        // Static holders are cleared so each screen reloads from the state this test sets up, not
        // from an earlier test's.
        AppListManager.instance = null
        BatteryStatus.lastBatteryIntent = null
        // A fresh Loading state makes the permission screen start its load from the beginning.
        AppPermissionCache.state.value = PermissionUiState.Loading()
        // the remote config the Application sets up at boot (this test doesn't boot it)
        RemoteConfigParser.remoteConfig = RemoteConfigFetcher(app)
    }

    /** A launchable app, optionally asking for permissions (all dangerous, the first granted). */
    private fun install(pkg: String, label: String, vararg permissions: String) {
        // Every call adds to the same package manager shadow, so packages from earlier calls in a
        // test stay installed.
        val pm = shadowOf(app.packageManager)
        val appInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = appInfo
            // Spreading the vararg copies the permission names into the requested list in the
            // order given.
            requestedPermissions = arrayOf(*permissions)
            // Only index 0 gets REQUESTED_PERMISSION_GRANTED; the rest are requested but not
            // granted. Two permissions give flags [GRANTED, 0].
            requestedPermissionsFlags = IntArray(permissions.size) { if (it == 0) PackageInfo.REQUESTED_PERMISSION_GRANTED else 0 }
        })
        // A Main activity with a MAIN/LAUNCHER filter means a query for launcher activities
        // returns this package.
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Each requested permission is registered as dangerous under the installing package, so
        // the permission counts below include every requested name.
        permissions.forEach { name ->
            pm.addPermissionInfo(PermissionInfo().apply { this.name = name; packageName = pkg; protectionLevel = PermissionInfo.PROTECTION_DANGEROUS })
        }
    }

    /**
     * Builds the screen intent the way the app does, so each test also covers IntentFactory's id
     * mapping: 0 battery, 5 device info, 2 running apps, 3 permissions and 4 uninstaller, as used
     * below.
     */
    private fun open(factoryId: Int): Intent = IntentFactory(factoryId).invoke(app, "tools", "")

    /**
     * RecyclerView creates child views only after measure and layout. A fixed 1080 by 4000 px size
     * gives room for the rows these tests read.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * Collects every TextView's text under a view, depth-first in child order; other leaf views
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun batteryInfoShowsTheStateOfTheBatteryBroadcast() {
        // all the broadcast's values sit under the one hidden key: 2 = charging, health good, 2 mV
        app.sendStickyBroadcast(Intent(hidden).putExtra(hidden, 2))
        // The sticky broadcast is sent before the activity starts, so the screen receives it as
        // soon as it registers for it.
        val activity = Robolectric.buildActivity(BatteryInfoActivity::class.java, open(0)).setup().get()
        val binding = activity.binding2
        // The rows fill in asynchronously. Waiting on both the row text and the progress bar keeps
        // the checks from reading half-updated views.
        waitFor { binding.firstRow.r.text.isNotEmpty() && binding.progressBar.progress == 2 }
        assertEquals(app.getString(R.string.aw), binding.firstRow.q.text.toString())
        assertEquals(app.getString(R.string.b8), binding.firstRow.r.text.toString())
        assertEquals(app.getString(R.string.b3), binding.secondRow.r.text.toString())
        // From the same single value, the third row formats 0 and the fourth formats 2.
        assertEquals(app.getString(R.string.bc, 0), binding.thirdRow.r.text.toString())
        assertEquals(app.getString(R.string.b7, 2), binding.fourthRow.r.text.toString())
    }

    @Test
    fun deviceInfoListsModelMemoryStorageScreenCpuAndSensors() {
        // 4 GB total and 1 GB available reach the screen through the ActivityManager shadow.
        val memory = ActivityManager.MemoryInfo().apply { totalMem = 4_000_000_000; availMem = 1_000_000_000 }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(memory)
        // One accelerometer is added so the sensor part of the list has an entry.
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val activity = Robolectric.buildActivity(DeviceInfoActivity::class.java, open(5)).setup().get()
        waitFor { activity.binding!!.recyclerView.adapter != null }
        // Maps each LabeledItem's label to its value, so rows can be checked by their label
        // strings; with a duplicate label the last value wins.
        val rows = activity.listAdapter.items.filterIsInstance<LabeledItem>().associate { it.label to it.value }
        // the summary row (model and OS; the model's format string is one of the hidden ones)
        assertEquals(1, activity.headerAdapter.items.size)
        // The value under R.string.dg joins two parts with a spaced slash.
        assertTrue(rows[app.getString(R.string.dg)]!!.contains(" / "))
        assertTrue(rows.containsKey(app.getString(R.string.dp)) && rows.containsKey(app.getString(R.string.dh)))
        assertTrue(rows.containsKey(app.getString(R.string.d_)))
        // These two rows must hold fixed resource strings as their values.
        assertEquals(app.getString(R.string.dj), rows[app.getString(R.string.de)])
        assertEquals(app.getString(R.string.dm), rows[app.getString(R.string.df)])
        // Laying out the list checks that the rows are actually bound and on screen, not only
        // present in the adapter.
        val shown = texts(activity.binding!!.recyclerView.laidOut())
        assertTrue(shown.contains(app.getString(R.string.dg)) && shown.contains(app.getString(R.string.dl)))
        // The ConcatAdapter also counts the header and any other non-labeled items, so its total
        // exceeds the labeled rows alone.
        assertTrue((activity.binding!!.recyclerView.adapter as ConcatAdapter).itemCount > rows.size)
        // a platform property the rows may read comes from the device's properties, not the JVM's
        assertEquals(Build.VERSION.RELEASE, SystemPropertyUtils.getSystemProperty("ro.build.version.release"))
    }

    @Test
    fun runningAppsListsTheAppsAndATapOpensTheirDetailsSettings() {
        // Two launchable apps with no permissions, expected back as Alpha then Beta.
        install("com.test.alpha", "Alpha")
        install("com.test.beta", "Beta")
        val activity = Robolectric.buildActivity(AppProcessActivity::class.java, open(2)).setup().get()
        waitFor { activity.adapter != null }
        val adapter = activity.adapter as ItemListAdapter
        assertEquals(listOf("Alpha", "Beta"), adapter.items.map { it.title })
        // The title formats the number of listed apps, here 2.
        assertEquals(app.getString(R.string.ai, 2), activity.binding!!.titleText.text.toString())

        // Tapping the first laid-out row opens the stop screen, not the system settings page
        // directly.
        activity.binding!!.recyclerView.laidOut().getChildAt(0).performClick()
        val stop = shadowOf(activity).nextStartedActivity
        assertEquals(AppProcessStopAdActivity::class.java.name, stop.component!!.className)

        // with the package under the hidden key (the caller's second extra shares that key)
        val stopActivity = Robolectric.buildActivity(AppProcessStopAdActivity::class.java,
            Intent(app, AppProcessStopAdActivity::class.java).putExtra(hidden, "com.test.alpha")).setup().get()
        // The stop screen's first start carries the package name as its data.
        assertEquals("com.test.alpha", shadowOf(stopActivity).nextStartedActivity.data.toString())
        // The tip screen is started only as the stop screen finishes, so its intent is read after
        // isFinishing turns true.
        waitFor { stopActivity.isFinishing }
        val tip = shadowOf(stopActivity).nextStartedActivity
        assertEquals(ProcessTipActivity::class.java.name, tip.component!!.className)
        // The tip screen is built from the exact intent the stop screen started.
        val tipActivity = Robolectric.buildActivity(ProcessTipActivity::class.java, tip).setup().get()
        assertEquals(app.getString(R.string.je), tipActivity.binding!!.title.text.toString())
    }

    @Test
    fun permissionManagerCountsDangerousPermissionsAndManageOpensTheAppSettings() {
        // Camera requests two permissions, the first granted; Plain requests one.
        install("com.test.camera", "Camera", "com.test.permission.CAMERA", "com.test.permission.MIC")
        install("com.test.plain", "Plain", "com.test.permission.LOCATION")
        // a dangerous permission that carries flag bits too (as the location ones do) still counts
        shadowOf(app.packageManager).addPermissionInfo(PermissionInfo().apply { name = "com.test.permission.LOCATION"
            packageName = "com.test.plain"; protectionLevel = PermissionInfo.PROTECTION_DANGEROUS or PermissionInfo.PROTECTION_FLAG_INSTANT })
        val activity = Robolectric.buildActivity(PermissionManagerActivity::class.java, open(3)).setup().get()
        waitFor { activity.adapter != null }
        val sections = (activity.adapter as ItemAdapter).items
        // Plain is listed before Camera even though it was installed second. Their order values, 1
        // and 2, match their one and two dangerous permissions.
        assertEquals(listOf("Plain", "Camera"), sections.map { it.label })
        assertEquals(listOf(1, 2), sections.map { it.order })
        val shown = texts(activity.binding!!.recyclerView.laidOut())
        // Camera's count shows as 2, so the ungranted MIC permission counts as well as the granted
        // CAMERA one.
        assertTrue(shown.contains(String.format(app.getString(R.string.`is`), 2)))

        // Child 1 is the second row, which in this order is Camera's.
        activity.binding!!.recyclerView.getChildAt(1).performClick()
        assertEquals(PermissionDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // the detail screen with the package under the hidden key (the open count shares that key)
        val detail = Robolectric.buildActivity(PermissionDetailActivity::class.java,
            Intent(app, PermissionDetailActivity::class.java).putExtra(hidden, "com.test.camera")).setup().get()
        // The detail screen loads asynchronously, so the checks wait until its list has an
        // adapter.
        waitFor { detail.binding!!.permissionList.adapter != null }
        val binding = detail.binding!!
        assertEquals("Camera", binding.appName.text.toString())
        assertEquals(String.format(app.getString(R.string.`is`), 2), binding.permissionCount.text.toString())
        // The detail list holds a single item even though the count reads 2.
        assertEquals(1, binding.permissionList.adapter!!.itemCount)
        binding.manageButton.performClick()
        // Manage starts an intent whose data has the package name as its scheme-specific part, as
        // in a package: URI.
        assertEquals("com.test.camera", shadowOf(detail).nextStartedActivity.data!!.schemeSpecificPart)
    }

    @Test
    fun uninstallerSortsTheAppsAndAsksTheSystemToRemoveTheChosenOnes() {
        install("com.test.one", "Yellow")
        install("com.test.two", "Blue")
        install("com.test.three", "Green")
        // Milliseconds in one day.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // the app's older daily buckets come back too, in no set order: its latest use counts
        for (ago in 11L..37L) usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder().setPackageName("com.test.two")
            .setLastTimeUsed(now - ago * day).setFirstTimeStamp(now - (ago + 1) * day).setLastTimeStamp(now - ago * day).build())
        // Latest uses: one 40 days ago, two 3 days ago, three 10 days ago. The older buckets for
        // two, 11 to 37 days back, must not replace its 3-day latest use.
        mapOf("com.test.one" to 40 * day, "com.test.two" to 3 * day, "com.test.three" to 10 * day).forEach { (pkg, ago) ->
            usage.addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName(pkg).setLastTimeUsed(now - ago).setFirstTimeStamp(now - 50 * day).setLastTimeStamp(now).build())
        }
        val activity = Robolectric.buildActivity(UnInstallAppActivity::class.java, open(4)).setup().get()
        // no usage access here (its check reads a hidden op name): the screen asks for it first
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        // The first dialog asks for usage access and is dismissed before the list loads.
        assertEquals(app.getString(R.string.qv), dialog.params!!.title)
        dialog.dismissAllowingStateLoss()
        // the load that access granted leads to
        activity.viewModel.loadInstallApps(true)
        // Reads the labels from the current state, or an empty list while it is not Loaded.
        fun names(): List<String> = ((activity.viewModel.uiState.value as? ScanState.Loaded)?.apps ?: emptyList()).map { it.label }
        waitFor { names().size == 3 }
        // Yellow, Green, Blue is reverse alphabetical by label, and also least recent first: 40,
        // 10 and 3 days.
        assertEquals(listOf("Yellow", "Green", "Blue"), names())

        // last used: most recent first, a second tap reverses
        val tabs = activity.binding!!.toolbarBinding
        assertEquals(app.getString(R.string.qw), tabs.thirdTab.title.text.toString())
        tabs.thirdTab.container.performClick()
        // Most recent first: Blue at 3 days, Green at 10, Yellow at 40.
        waitFor { names() == listOf("Blue", "Green", "Yellow") }
        tabs.thirdTab.container.performClick()
        waitFor { names() == listOf("Yellow", "Green", "Blue") }
        // The first tab's first tap leaves Yellow, Green, Blue, and its second tap reverses it.
        tabs.firstTab.container.performClick()
        waitFor { names() == listOf("Yellow", "Green", "Blue") }
        tabs.firstTab.container.performClick()
        waitFor { names() == listOf("Blue", "Green", "Yellow") }
        // The last-use text is built from nested formats with 3 days. It must reflect Blue's
        // latest use, not one of its older buckets.
        val lastUse = app.getString(R.string.r1, app.getString(R.string.qz, 3))
        waitFor { texts(tabs.recyclerView.laidOut()).contains(lastUse) }
        val list = tabs.recyclerView

        // select two apps, confirm, and each goes to the system uninstaller in turn
        (0 until list.childCount).map { list.getChildAt(it) }
            .filter { row -> texts(row).any { it == "Yellow" || it == "Blue" } }
            .forEach { it.findViewById<View>(R.id.tf).performClick() }
        // The action button becomes enabled once apps are selected.
        waitFor { tabs.actionButton.isEnabled }
        tabs.actionButton.performClick()
        waitFor { activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().isNotEmpty() }
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        assertEquals(app.getString(R.string.qq), confirm.params!!.title)
        // The confirm dialog's negative listener is the one that goes on to the removal.
        confirm.params!!.negativeListener!!.onClick(View(app))
        val removed = mutableListOf<String>()
        // The second uninstall request appears only after the first result is handled, so the
        // requests are taken one at a time.
        repeat(2) {
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.intent.action)
            val pkg = request.intent.data!!.schemeSpecificPart
            removed += pkg
            // RESULT_OK for the request makes the screen drop that package from the loaded list.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
            waitFor { (activity.viewModel.uiState.value as ScanState.Loaded).apps.none { it.packageName == pkg } }
        }
        // The packages go in list order, Blue's com.test.two before Yellow's com.test.one.
        assertEquals(listOf("com.test.two", "com.test.one"), removed)
        // Only Green remains once both removals are reported.
        waitFor { names() == listOf("Green") }
    }
}
