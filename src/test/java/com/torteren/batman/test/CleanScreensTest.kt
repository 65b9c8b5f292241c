package com.torteren.batman.test

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import app.clean.flow.ConfirmClickListener
import app.clean.flow.JunkScanPresenter
import app.clean.flow.TrashClearPresenter
import com.torteren.batman.app.fc.folder.CleanState
import com.torteren.batman.app.fc.folder.PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN
import com.torteren.batman.app.fc.ui.JunkCleanActivity
import com.torteren.batman.app.fc.ui.JunkScanActivity
import com.torteren.batman.app.fc.ui.TrashCleanActivity
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import com.torteren.batman.lib.utils.ContextHolder
import model.ClearSelectionItem
import model.TrashGroup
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
import java.io.File

/** Each clean job through its screen, on files made in the emulated shared storage. */
@RunWith(AppTestRunner::class)
// Robolectric marks windows visible only with native graphics; Lottie plays the clean animation only in a visible window
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CleanScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        ContextHolder.context = app
        // all-files access, which the screens check before they scan
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
    }

    private fun file(path: String, size: Int): File {
        val f = File(root, path)
        f.parentFile!!.mkdirs()
        f.writeBytes(ByteArray(size) { 1 })
        return f
    }

    private fun resultStarted(activity: Activity): Intent? {
        val next = shadowOf(activity).peekNextStartedActivity() ?: return null
        return if (next.component?.className == ScanResultActivity::class.java.name) next else null
    }

    @Test
    fun junkCleanListsEachCategoryAndCleansTheSelected() {
        val cache = file("Android/data/${app.packageName}/cache/c.bin", 3000)
        val apk = file("Download/old.apk", 4000)
        val temp = file("notes.tmp", 1000)
        val leftover = file("Android/data/com.gone.app/files/a.bin", 2000)
        val ads = file("ads/banner.bin", 1500)
        val photo = file("DCIM/photo.jpg", 500)

        // the source and the shortcut flag go under the same blank (hidden) key, and a blank source reads as the
        // hidden one the screen scans for no other: a caller's source is put back last
        val intent = JunkCleanActivity.createIntent(app, "").putExtra("", "home")
        val controller = Robolectric.buildActivity(JunkCleanActivity::class.java, intent).setup()
        val activity = controller.get()
        val presenter = activity.controller as JunkScanPresenter
        waitFor { presenter.clearStarted }

        val sizes = activity.adapter!!.items.associate { (it as ClearSelectionItem).id to it.size }
        assertEquals(3000L, sizes[32])
        assertEquals(4000L, sizes[34])
        assertEquals(1000L, sizes[36])
        assertEquals(2000L, sizes[33])
        assertEquals(1500L, sizes[323])

        // the APK row is unticked; the rest are cleaned
        presenter.clearHelper.onCheckedChanged(presenter.categoriesByType[34]!!)
        activity.binding!!.btnClean.performClick()
        waitFor { resultStarted(activity) != null }

        assertFalse(cache.exists())
        assertFalse(temp.exists())
        assertFalse(leftover.exists())
        assertFalse(ads.exists())
        assertTrue(apk.exists())
        assertTrue(photo.exists())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leftoversOfARemovedPackageAreCleaned() {
        val leftover = file("Android/data/com.gone.app/files/a.bin", 2000)
        val media = file("Android/media/com.gone.app/m.bin", 1000)
        val other = file("Android/data/com.other.gone/files/b.bin", 700)
        val temp = file("notes.tmp", 1000)

        val intent = JunkScanActivity.newIntent(app, "", "com.gone.app", false)
        // The package rides under the same blank (hidden) extra key as the caller's other extras, which
        // overwrite it; put it back last so the screen reads it before its scan starts.
        intent.putExtra("", "com.gone.app")
        val controller = Robolectric.buildActivity(JunkScanActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFor { !leftover.exists() && !media.exists() }
        assertTrue(other.exists())
        assertTrue(temp.exists())
        // the screen ends on the result page once its time is up
        waitFor { resultStarted(activity) != null }
    }

    @Test
    fun leftoversScreenWhosePackageIsLostToTheCollidedExtrasScansOnlyLeftovers() {
        val temp = file("notes.tmp", 1000)
        val apk = file("Download/old.apk", 4000)
        // as the app opens it: the package is overwritten under the blank key, so the source reads null
        val activity = Robolectric.buildActivity(JunkScanActivity::class.java,
            JunkScanActivity.newIntent(app, "", "com.gone.app", false)).setup().get()
        waitFor { resultStarted(activity) != null }
        // junk of other categories (no package, like the null source) is neither scanned nor cleaned
        assertTrue(temp.exists())
        assertTrue(apk.exists())
    }

    @Test
    fun bigFilesAreGroupedAndTheSelectedCleaned() {
        val big = file("Movies/film.mp4", 11 * 1024 * 1024)
        val big2 = file("Movies/clip.mp4", 12 * 1024 * 1024)
        val small = file("Movies/short.mp4", 1000)

        val controller = Robolectric.buildActivity(TrashCleanActivity::class.java, TrashCleanActivity.createIntent(app, "")).setup()
        val activity = controller.get()
        val presenter = activity.controller as TrashClearPresenter
        waitFor { activity.adapter!!.items.isNotEmpty() }

        val group = activity.adapter!!.items[0] as TrashGroup
        assertEquals(big.length() + big2.length(), group.info.size)
        assertEquals(2, group.children.size)
        // tick one of the two files, then confirm the clean
        activity.adapter!!.listener!!.onItemSelected(group.children.first { it.info.path == big.path }, true)
        assertEquals(big.length(), presenter.totalSize())
        activity.binding!!.toolbar.cleanButton.performClick()
        // the confirm dialog's clean button
        ConfirmClickListener(presenter, 3).onClick(null)
        waitFor { resultStarted(activity) != null }
        assertFalse(big.exists())
        assertTrue(big2.exists())
        assertTrue(small.exists())
    }

    @Test
    fun emptyFoldersAreListedAndCleaned() {
        val empty = File(root, "Old/Empty").apply { mkdirs() }
        val kept = file("Docs/keep.txt", 10)
        val temp = file("notes.tmp", 100)

        val controller = Robolectric.buildActivity(PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN::class.java,
            Intent(app, PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN::class.java)).setup()
        val activity = controller.get()
        waitFor { activity.viewModel.state.value is CleanState.Found }
        val found = activity.viewModel.state.value as CleanState.Found
        assertTrue(found.paths.contains(File(root, "Old").path))

        activity.binding!!.headerBinding.p.performClick()
        waitFor { resultStarted(activity) != null }
        assertFalse(empty.exists())
        assertTrue(kept.exists())
        // the other junk the scan found is not this screen's: it stays
        assertTrue(temp.exists())
    }
}
