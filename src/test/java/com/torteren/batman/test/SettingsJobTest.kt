package com.torteren.batman.test

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.webkit.WebView
import android.widget.GridView
import androidx.viewpager.widget.ViewPager
import app.clean.ui.BannerPagerAdapter
import com.torteren.batman.app.BlockingWebViewClient
import com.torteren.batman.app.dialog.ExitDialog2
import com.torteren.batman.app.tool.ShareManager
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import model.ListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class SettingsJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ContextHolder.context = app
    }

    @Test
    fun webPageBlocksNavigation() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(BlockingWebViewClient().shouldOverrideUrlLoading(WebView(activity), "about:blank"))
    }

    @Test
    fun feedbackOffersTheShareTargetsAndSharesToThePickedOne() {
        val pm = shadowOf(app.packageManager)
        for (pkg in listOf("org.example.mail", "org.example.chat")) {
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
            pm.addResolveInfoForIntent(Intent("").setType(""), ResolveInfo().apply {
                nonLocalizedLabel = pkg
                activityInfo = ActivityInfo().apply {
                    packageName = pkg
                    name = "$pkg.Share"
                    applicationInfo = ApplicationInfo().apply { packageName = pkg }
                }
            })
        }
        val targets = ShareManager.getInstance().queryShareTargets()
        assertEquals(listOf("org.example.mail", "org.example.chat"), targets.map { it.packageName })

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = ExitDialog2(activity)
        var picked: ListItem? = null
        dialog.listener = object : ExitDialog2.ItemSelectListener {
            override fun onItemSelected(item: ListItem?) {
                picked = item
            }
        }
        dialog.show()
        val pager = dialog.findViewById<ViewPager>(R.id.a0g)
        val grid = (pager.adapter as BannerPagerAdapter).pageViews[0] as GridView
        assertEquals(2, grid.adapter.count)
        grid.performItemClick(grid, 1, 0)
        assertEquals("org.example.chat", picked!!.packageName)

        ShareManager.startShare(picked)
        assertEquals("org.example.chat.Share", shadowOf(app).nextStartedActivity.component!!.className)
    }
}
