/*
 * Robolectric tests that build the settings, web page, recommendation and feedback screens and
 * check which screen or outside activity each tap starts. Each test builds its activity with
 * Robolectric.buildActivity(...).setup(). It then drives the screen through its view binding or a
 * click listener. Finally it reads the next started intent from the shadow of the activity or the
 * application. The recommendation test also writes AppConfig fields directly, and the handler it
 * calls reads those same global fields.
 */
package com.torteren.batman.test

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.GridView
import androidx.viewpager.widget.ViewPager
import app.clean.ui.BannerPagerAdapter
import app.config.AppConfig
import app.config.HandlerLoader
import app.feature.CleanFeatureItem
import com.applovin.impl.v9_2
import com.torteren.batman.app.BlockingWebViewClient
import com.torteren.batman.app.SettingsONESCANCLEAN
import com.torteren.batman.app.WebPageONESCANCLEAN
import com.torteren.batman.app.dialog.ExitDialog2
import com.torteren.batman.app.fc.ui.FeedbackActivity
import com.torteren.batman.app.fc.ui.ScanEntryActivity
import com.torteren.batman.app.fc.ui.photo.SimilarPhotoActivity
import com.torteren.batman.app.rcmd.RecommendONESCANCLEAN
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class SettingsScreensTest {
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric made
     * for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, so the holder always points at this test's application before
        // any screen is built.
        ContextHolder.context = app
    }

    @Test
    fun settingsRowsStartWhatTheyName() {
        // Each nextStartedActivity call removes the intent it returns from the shadow's queue, so
        // each assertion below sees only the start caused by the click just before it.
        val activity = Robolectric.buildActivity(SettingsONESCANCLEAN::class.java).setup().get()
        val binding = activity.binding!!
        binding.r.performClick()
        assertEquals(ScanEntryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.t.performClick()
        assertEquals(WebPageONESCANCLEAN::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.u.performClick()
        assertEquals(WebPageONESCANCLEAN::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // no store app on the device: the store rows say so
        binding.q.performClick()
        // ShadowToast reports only the most recent toast, so this checks the text the last click
        // showed.
        assertEquals(app.getString(R.string.pv), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun webPageBlocksNavigation() {
        val activity = Robolectric.buildActivity(WebPageONESCANCLEAN::class.java).setup().get()
        val webView = activity.binding!!.p
        // The client is read from the WebView's shadow, which records whatever the activity passed
        // to setWebViewClient.
        val client = shadowOf(webView).webViewClient
        assertTrue(client is BlockingWebViewClient)
        // A true return from shouldOverrideUrlLoading means the WebView does not load the URL
        // itself, so even a blank page is refused.
        assertTrue(client.shouldOverrideUrlLoading(webView, "about:blank"))
    }

    @Test
    fun promoRotationStartsAfterTheLastShownCardAndItsButtonOpensTheFeature() {
        val activity = Robolectric.buildActivity(RecommendONESCANCLEAN::class.java).setup().get()
        // AppConfig is global, so its keyword list and last index are set after the activity is
        // built and before the handler reads them.
        AppConfig.keywords = "[\"\",\"\",\"\"]"
        AppConfig.lastIndex = 0
        val card = HandlerLoader(activity).selectHandler(true)
        assertTrue(card is CleanFeatureItem)
        // Starting from a last index of 0, the selection takes the card after the last shown one
        // and stores its index, so lastIndex reads 1.
        assertEquals(1, AppConfig.lastIndex)

        // A fresh View is enough as the click source; only the start that follows is checked.
        v9_2(6, card, activity, "").onClick(View(activity))
        assertEquals(SimilarPhotoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedbackShowsTheShareTargets() {
        val pm = shadowOf(app.packageManager)
        // Each package gets both an installed PackageInfo and a ResolveInfo for the intent built
        // on the next line, so a query for that intent finds two targets in this order.
        for (pkg in listOf("org.example.mail", "org.example.chat")) {
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
            pm.addResolveInfoForIntent(Intent("").setType(""), ResolveInfo().apply {
                nonLocalizedLabel = pkg
                activityInfo = ActivityInfo().apply {
                    packageName = pkg
                    // The activity name is the package plus .Share, which the last assertion uses
                    // to tell which target was launched.
                    name = "$pkg.Share"
                    applicationInfo = ApplicationInfo().apply { packageName = pkg }
                }
            })
        }
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The dialog is already showing once setup returns. getLatestDialog gives the most recent
        // one, and the cast fails the test if it is of another class.
        val dialog = ShadowDialog.getLatestDialog() as ExitDialog2
        assertTrue(dialog.isShowing)
        // The targets are looked up on the pager's first page, which must be a GridView holding
        // one item per registered target.
        val grid = (dialog.findViewById<ViewPager>(R.id.a0g).adapter as BannerPagerAdapter).pageViews[0] as GridView
        assertEquals(2, grid.adapter.count)
        // Position 1 is the second registered package, so the chat target is the one expected to
        // start.
        grid.performItemClick(grid, 1, 0)
        assertEquals("org.example.chat.Share", shadowOf(app).nextStartedActivity.component!!.className)
        // After the share target is started, the feedback activity finishes.
        assertTrue(activity.isFinishing)
    }
}
