/*
 * Drives three cleaning screens end to end on real files in Robolectric's external storage. Each
 * test writes files, builds the screen with setup() and waits for the scan. It checks the listing
 * and sizes, then ticks rows by their check marks and taps the action. Next it confirms the dialog
 * and waits for the result page. Last, it checks which files are gone. pause() spaces the taps so
 * the tap guard accepts each one. resultStarted() looks at the next started activity without
 * taking it off the queue.
 */
package com.torteren.batman.test

import app.databinding.BaseFrameContentBinding
import android.Manifest
import android.app.AppOpsManager
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.View
import android.widget.ListView
import app.clean.flow.ClearPresenter
import app.clean.flow.CleanFragment
import app.clean.flow.VideoCleanPresenter
import cleaner.SizeFormatter
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.torteren.batman.app.cusview.CusItemView
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.clean.ui.PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN
import com.torteren.batman.app.fc.ui.OneScanCleanActivity
import com.torteren.batman.app.fc.ui.RepeatFileCleanActivity
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import model.CleanItem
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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Chat-app clean, video clean and duplicate files, each through its screen on files made in the shared storage. */
@RunWith(AppTestRunner::class)
// Robolectric marks windows visible only with native graphics; Lottie plays the clean animation only in a visible window
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatVideoDuplicateJobTest {
    /**
     * Read each time, because each test runs with its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Files are written under Robolectric's external storage directory, which is where the screens
     * scan.
     */
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        ContextHolder.context = app
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Allows MANAGE_EXTERNAL_STORAGE for the app's uid, so a check for all-files access passes
        // as well as the runtime permissions.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    /**
     * Fills the file with size copies of the byte fill, creating its folders first. Equal size and
     * fill give identical content, which the duplicate test relies on. A time above 0 sets the
     * modification time; 0 leaves it as written.
     */
    private fun file(path: String, size: Int, fill: Int = 1, time: Long = 0L): File {
        val f = File(root, path)
        f.parentFile!!.mkdirs()
        f.writeBytes(ByteArray(size) { fill.toByte() })
        if (time > 0) f.setLastModified(time)
        return f
    }

    /** Lets the double-click guard pass the next click. */
    private fun pause() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** Taps the clean button of a shown confirm dialog. */
    private fun confirm(dialog: CommonDialog?) {
        // Idles first so the dialog's showing has run before it is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(dialog!!.isDialogShowing())
        dialog.binding.btnSecondary.performClick()
    }

    private fun resultStarted(activity: Activity): Intent? {
        // Peeking leaves the intent queued, so later calls still see it; any other started
        // activity counts as none.
        val next = shadowOf(activity).peekNextStartedActivity() ?: return null
        return if (next.component?.className == ScanResultActivity::class.java.name) next else null
    }

    @Test
    fun chatAppMediaListedByFolderAndTheSelectedCleaned() {
        // the screen checks that the chat app (its package name is hidden: "") is installed
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = ""
            applicationInfo = ApplicationInfo().apply { packageName = "" }
        })
        // These files sit in the chat app's media folders; DCIM/own.jpg is outside them and must
        // survive the clean.
        val media = "Android/media/com.whatsapp/WhatsApp/Media"
        val kept = file("$media/WhatsApp Images/a.jpg", 1000)
        val picked = file("$media/WhatsApp Images/b.jpg", 2000)
        val video = file("$media/WhatsApp Video/v.mp4", 3000)
        val other = file("DCIM/own.jpg", 500)

        val intent = OneScanCleanActivity.createIntent(app, "", "")
        val activity = Robolectric.buildActivity(OneScanCleanActivity::class.java, intent).setup().get()
        val tree = activity.binding!!.contentBinding.treeView
        // Two categories are expected, the image folder and the video folder.
        waitFor { tree.rootState.children.size == 2 }

        val categories = tree.rootState.children.map { it.data as ProfessionalCategory }
        assertEquals(listOf("WhatsApp Images", "WhatsApp Video"), categories.map { it.desc })
        // Each category's size is the sum of its files: images 1000 + 2000 = 3000, video 3000,
        // total 6000.
        assertEquals(listOf(3000L, 3000L), categories.map { it.size })
        assertEquals(6000L, activity.createModel().totalSize.value)
        // Nothing is selected after the scan, so the clean button starts out disabled.
        assertFalse(activity.binding!!.contentBinding.actionButton.isEnabled)

        // tick b.jpg and the whole video folder by their rows' check marks
        val list = tree as ListView
        // Maps each row's data object to its adapter position, so a row can be found by the file
        // or category it shows.
        val rows = (0 until list.adapter.count).associateBy { list.adapter.getItem(it).let { s -> (s as CusItemView.ItemState).data } }
        // Builds the row's view and clicks its check mark R.id.en, as a tap on the screen would.
        fun tick(data: Any) = list.adapter.getView(rows.getValue(data), null, list).findViewById<View>(R.id.en).performClick()
        tick(categories[0].professionalInfoList.first { it.path == picked.path })
        // Ticking a category row selects its whole folder.
        tick(categories[1])
        // Selected: b.jpg 2000 + the video folder 3000 = 5000; a.jpg is left out.
        assertEquals(5000L, activity.createModel().currentSelectedSize())
        assertTrue(activity.binding!!.contentBinding.actionButton.text.contains(FormatUtils.formatTrashSize(5000L)))

        // Lets a second pass since the last tap, so the guard accepts this click.
        pause()
        activity.binding!!.contentBinding.actionButton.performClick()
        // The clean button opens a confirm dialog held by the CleanFragment controller.
        confirm((activity.controller as CleanFragment).confirmDialog)
        // The result page opens only after the clean, so the files are checked once it has
        // started.
        waitFor { resultStarted(activity) != null }

        assertFalse(picked.exists())
        assertFalse(video.exists())
        assertTrue(kept.exists())
        assertTrue(other.exists())
    }

    @Test
    fun videosGroupedByFolderAndTheSelectedGroupCleaned() {
        // Videos in two folders; the .txt in Movies is not a video, so it must neither be listed
        // nor deleted.
        val a = file("Movies/a.mp4", 5000)
        val b = file("Movies/b.mp4", 6000)
        val c = file("DCIM/c.mp4", 7000)
        val text = file("Movies/notes.txt", 100)

        val intent = PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN.newIntent(app, "")
        val activity = Robolectric.buildActivity(PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN::class.java, intent).setup().get()
        val presenter = activity.controller as VideoCleanPresenter
        waitFor { activity.adapter!!.items.isNotEmpty() }

        val groups = activity.adapter!!.items.map { (it as CleanItem).category }
        // Grouped by folder: Movies 5000 + 6000 = 11000, DCIM 7000.
        assertEquals(mapOf("Movies" to 11000L, "DCIM" to 7000L), groups.associate { it.name to it.totalSize })
        assertEquals(mapOf("Movies" to 2, "DCIM" to 1), groups.associate { it.name to it.items.size })
        // The header shows the first part of the formatted total, 11000 + 7000 = 18000 bytes.
        assertEquals(SizeFormatter.formatParts(18000L)[0], activity.binding!!.headerBinding.titleView.text.toString())

        // tick the Movies group by its row's check mark
        val movies = activity.adapter!!.items.indexOfFirst { (it as CleanItem).category.name == "Movies" }
        val recycler = activity.binding!!.headerBinding.recyclerView
        // The row may not be laid out yet, so the test waits until the RecyclerView has a holder
        // at that position.
        waitFor { recycler.findViewHolderForAdapterPosition(movies) != null }
        recycler.findViewHolderForAdapterPosition(movies)!!.itemView.findViewById<View>(R.id.en).performClick()
        // Ticking the group selects both its videos: 5000 + 6000 = 11000.
        assertEquals(11000L, presenter.computeSelectedSize())

        pause()
        activity.binding!!.headerBinding.actionButton.performClick()
        confirm(presenter.scanDialog)
        // Waits on the files themselves, since deletion ends before the result page opens.
        waitFor { !a.exists() && !b.exists() }
        // the result page waits for the cleaning loop's last round; Robolectric plays an endless loop only once,
        // so the loop may be over before the clean ends, as it never is on a device
        val card = (activity.binding as BaseFrameContentBinding).itemBinding
        val loop = card.animationView
        // Waits until either the card's scan image has its animation or the result page has
        // already started.
        waitFor { card.scanImage.animation != null || resultStarted(activity) != null }
        // If the loop stopped before the page opened, plays it once more so its last round can end
        // and let the page open.
        if (!loop.isAnimating && resultStarted(activity) == null) loop.playAnimation()
        waitFor { resultStarted(activity) != null }

        assertFalse(a.exists())
        assertFalse(b.exists())
        assertTrue(c.exists())
        assertTrue(text.exists())
    }

    @Test
    fun duplicatesGroupedWithTheNewestKeptAndTheRestCleaned() {
        // Two content groups: x1 and x2 hold 1000 bytes of 1, and y1 to y3 hold 2000 bytes of 2.
        // unlike matches x in size only, not in content. The times decide which copy is newest.
        val x1 = file("Download/x1.bin", 1000, 1, 1_000_000L)
        val x2 = file("Docs/x2.bin", 1000, 1, 2_000_000L)
        val y1 = file("Pics/y1.png", 2000, 2, 3_000_000L)
        val y2 = file("Pics/y2.png", 2000, 2, 2_000_000L)
        val y3 = file("Pics/sub/y3.png", 2000, 2, 1_000_000L)
        val unlike = file("Docs/unlike.bin", 1000, 3)

        val intent = RepeatFileCleanActivity.createIntent(app, "")
        val activity = Robolectric.buildActivity(RepeatFileCleanActivity::class.java, intent).setup().get()
        val presenter = activity.controller as ClearPresenter
        // Waits until the scan has finished and made its selection.
        waitFor { presenter.hasSelection }

        // The y group comes first with 3 × 2000 = 6000, then x with 2 × 1000 = 2000.
        assertEquals(listOf(6000L, 2000L), presenter.groups.map { it.totalSize })
        assertEquals(listOf(3, 2), presenter.groups.map { it.items.size })
        // the newest of each group is kept, the rest selected
        val selected = presenter.groups.flatMap { g -> g.items.filter { it.fileInfo.isSelected } }.map { File(it.fileInfo.path, it.fileInfo.filename) }
        // The newest copy is kept: x2 (time 2,000,000) over x1, and y1 (3,000,000) over y2 and y3.
        // The others are selected.
        assertEquals(setOf(x1, y2, y3), selected.toSet())
        // Selected: x1 1000 + y2 2000 + y3 2000 = 5000.
        assertEquals(5000L, presenter.getSelectedSize())
        assertTrue(activity.binding!!.headerBinding.sizeLabel.text.contains(SizeFormatter.format(5000L)))
        // The segmented bar has one entry per duplicate group.
        assertEquals(2, activity.binding!!.headerBinding.segmentedBar.rootState.children.size)

        pause()
        // On this screen the size label is the control that starts the clean.
        activity.binding!!.headerBinding.sizeLabel.performClick()
        confirm(presenter.cleanDialog)
        waitFor { resultStarted(activity) != null }

        assertFalse(x1.exists())
        assertFalse(y2.exists())
        assertFalse(y3.exists())
        // The kept newest copies and the file with no duplicate must remain.
        assertTrue(x2.exists())
        assertTrue(y1.exists())
        assertTrue(unlike.exists())
    }
}
