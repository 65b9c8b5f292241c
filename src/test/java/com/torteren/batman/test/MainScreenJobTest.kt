/*
 * Drives the main screen end to end: it builds MainActivity, checks that the pager holds a home
 * page and a tools page, then follows the home page's settings entry, the bottom navigation and a
 * tap on the tool grid to the screens they start. The grid is compared with the card list that a
 * new ToolCardProvider reads from its config. A forced measure and layout makes the grid's rows
 * exist as views. ContextHolder and the remote config are set before the activity is built,
 * because the Application is not booted here. A final detach and attach of the tools fragment
 * checks that its binding follows the recreated view.
 */
package com.torteren.batman.test

import app.config2.RemoteConfigFetcher
import config.remote.RemoteConfigParser
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import actions.CleanItem
import actions.EmptyCleanItem
import actions.ToolCardProvider
import app.action2.ReportAction
import app.databinding.ToolGroupBinding
import app.databinding.ToolItemBinding
import app.home.FragmentListAdapter
import com.torteren.batman.app.fc.ui.ScanEntryActivity
import com.torteren.batman.app.SettingsONESCANCLEAN
import com.torteren.batman.app.main.HomeFragment
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.main.ToolFragment
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppTestRunner::class)
class MainScreenJobTest {

    @Test
    fun mainScreenShowsBothTabsAndATapOnTheToolGridOpensTheTool() {
        val app = RuntimeEnvironment.getApplication()
        ContextHolder.context = app
        // the remote config the Application sets up at boot (this test doesn't boot it)
        RemoteConfigParser.remoteConfig = RemoteConfigFetcher(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app, ""))
            .setup().get()
        val binding = activity.binding!!
        // The adapter's own fragment list is read, so the order asserted is the order the pages
        // were handed to the adapter.
        val pages = (binding.viewPager.adapter as FragmentListAdapter).fragments
        assertEquals(2, pages.size)
        assertTrue(pages[0] is HomeFragment)
        assertTrue(pages[1] is ToolFragment)
        assertEquals(0, binding.viewPager.currentItem)

        // the home page's settings entry opens the settings
        (pages[0] as HomeFragment).binding!!.r.performClick()
        assertEquals(SettingsONESCANCLEAN::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // the bottom navigation turns the pager to the tools tab
        binding.bottomNavigation.selectedItemId = R.id.home_second_navigation
        // Idling the main looper lets the pager's posted page change run; without it currentItem
        // could still read 0 here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, binding.viewPager.currentItem)

        // the tools tab lists the cards the provider's config gives, each with its items
        val tools = pages[1] as ToolFragment
        val provider = ToolCardProvider(activity)
        // The converter and shortcut cards are left out of the expected types, so the shown cards
        // are only bounded by the rest, and there may be fewer of them than types.
        val types = provider.config.nativeTools
            .filter { it != ToolCardProvider.CARD_CONVERTER && it != ToolCardProvider.CARD_SHORTCUT }
        val cards = tools.adapter!!.items.map { it as CleanItem }
        assertTrue(cards.isNotEmpty() && cards.size <= types.size)
        assertTrue(cards.all { it is EmptyCleanItem || it.defaultItems().isNotEmpty() })
        val list = tools.binding.switchView
        // A RecyclerView has no child views until it is measured and laid out; a fixed 1080x1920
        // exact size makes getChildAt(0) the first card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val card = list.getChildAt(0).getTag(R.id.g9) as ToolGroupBinding
        val items = cards[0].defaultItems()
        assertTrue(items.isNotEmpty())
        assertEquals(app.getString(cards[0].getTitleRes()), card.titleText.text.toString())
        // Cells are gathered row by row, so the flat list keeps grid order and matches
        // defaultItems() item for item; a child without a ToolItemBinding tag is dropped by
        // mapNotNull.
        val cells = (0 until card.gridContainer.childCount).flatMap { r ->
            val row = card.gridContainer.getChildAt(r) as ViewGroup
            (0 until row.childCount).mapNotNull { row.getChildAt(it).getTag(R.id.g9) as? ToolItemBinding }
        }
        assertEquals(items.map { app.getString(it.getTitleRes()) }, cells.map { it.labelText.text.toString() })
        val cell = cells[0]

        // a tap opens that tool's screen: with the blank keys every key makes the virus-scan card
        assertTrue(items[0] is ReportAction)
        // Starts recorded earlier on this activity are cleared, so the next started activity read
        // below is the tool's.
        shadowOf(activity).clearNextStartedActivities()
        cell.itemContainer.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScanEntryActivity::class.java.name, started.component!!.className)

        // a page whose view is made again (detached, then attached back) binds its new view
        activity.supportFragmentManager.beginTransaction().detach(tools).commitNow()
        // commitNow runs each transaction at once, so by the assertion the fragment has made its
        // view again.
        activity.supportFragmentManager.beginTransaction().attach(tools).commitNow()
        assertSame(tools.view, tools.binding.root)
    }
}
