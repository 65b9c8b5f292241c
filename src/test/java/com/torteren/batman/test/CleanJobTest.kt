package com.torteren.batman.test

import android.Manifest
import android.os.Environment
import com.torteren.batman.app.fc.folder.CleanState
import com.torteren.batman.app.fc.folder.TrashCleanViewModel
import com.torteren.batman.app.fc.helper.JunkScanHelper
import com.torteren.batman.app.fc.helper.TrashClearHelper
import com.qihoo.cleandroid.sdk.i.IClear
import android.os.Handler
import android.os.Looper
import com.torteren.batman.lib.utils.ContextHolder
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The clean jobs' models and helpers on files made in the emulated shared storage. The screens
 * themselves are driven in CleanJobTest.kt.pending, which waits until the screen bases compile.
 */
@RunWith(AppTestRunner::class)
class CleanJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        ContextHolder.context = app
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun file(path: String, size: Int): File {
        val f = File(root, path)
        f.parentFile!!.mkdirs()
        f.writeBytes(ByteArray(size) { 1 })
        return f
    }

    /** Runs the main looper until [done] holds; the engine works on its own thread. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun junkCategoriesHaveTheirSizesAndOnlyTheTickedAreCleaned() {
        val cache = file("Android/data/${app.packageName}/cache/c.bin", 3000)
        val apk = file("Download/old.apk", 4000)
        val temp = file("notes.tmp", 1000)
        val leftover = file("Android/data/com.gone.app/files/a.bin", 2000)
        val ads = file("ads/banner.bin", 1500)
        val photo = file("DCIM/photo.jpg", 500)

        val helper = TrashClearHelper.getInstance(app, "test")
        var scanned = false
        var cleaned = false
        val scan = object : IClear.ICallbackScan {
            override fun onStart() {}
            override fun onProgressUpdate(done: Int, total: Int, path: String?) {}
            override fun onSingleTaskEnd(type: Int, sizeSoFar: Long, size: Long) {}
            override fun onFoundJunk(type: Int, current: Long, total: Long, info: TrashInfo?) {}
            override fun onFoundJunk(current: Long, total: Long, info: TrashInfo?) {}
            override fun onAllTaskEnd(canceled: Boolean) { scanned = true }
        }
        val clear = object : IClear.ICallbackClear {
            override fun onStart() {}
            override fun onProgressUpdate(done: Int, total: Int, info: TrashInfo?) {}
            override fun onFinish(canceled: Boolean) { cleaned = true }
        }
        helper.registerCallback(scan, clear, Handler(Looper.getMainLooper()))
        helper.scan()
        waitFor { scanned }
        val sizes = helper.categoryList.associate { it.type to it.size }
        assertEquals(mapOf(36 to 1000L, 32 to 3000L, 323 to 1500L, 33 to 2000L, 34 to 4000L), sizes)

        // the APK row is unticked
        helper.onCheckedChanged(helper.categoryList.first { it.type == 34 })
        helper.clear()
        waitFor { cleaned }
        assertFalse(cache.exists())
        assertFalse(temp.exists())
        assertFalse(leftover.exists())
        assertFalse(ads.exists())
        assertTrue(apk.exists())
        assertTrue(photo.exists())
        helper.unregisterCallback(scan, clear)
        helper.destroy("test")
    }

    @Test
    fun emptyFoldersAreFoundThenCleaned() {
        File(root, "Old/Empty").mkdirs()
        val kept = file("Docs/keep.txt", 10)
        val temp = file("notes.tmp", 100)

        val model = TrashCleanViewModel()
        model.cleaner.scan()
        waitFor { model.state.value is CleanState.Found }
        assertTrue((model.state.value as CleanState.Found).paths.contains(File(root, "Old").path))

        // what the screen's clean button does
        model.state.value = CleanState.Idle
        model.cleaner.clear()
        waitFor { model.state.value is CleanState.Cleaned }
        assertFalse(File(root, "Old").exists())
        assertTrue(kept.exists())
        // the other junk the scan found was unticked, so it stays
        assertTrue(temp.exists())
        model.cleaner.destroy(TrashCleanViewModel.TAG)
    }

    @Test
    fun bigFilesAreGroupedAndOnlyTheTickedOneCleaned() {
        val big = file("Movies/film.mp4", 11 * 1024 * 1024)
        val big2 = file("Movies/clip.mp4", 12 * 1024 * 1024)
        file("Movies/short.mp4", 1000)

        val helper = JunkScanHelper.getInstance(app)
        var scanned = false
        var cleaned = false
        helper.scanCallback = object : JunkScanHelper.ScanListener {
            override fun onScanFinish(abnormal: Boolean) { scanned = true }
            override fun onScanStart() {}
        }
        helper.clearCallback = object : JunkScanHelper.ClearListener {
            override fun onClearStart() {}
            override fun onClearFinish(finished: Boolean) { cleaned = true }
        }
        helper.scan()
        waitFor { scanned }
        val groups = helper.categoryList[0].trashInfoList
        assertEquals(1, groups.size)
        assertEquals(big.length() + big2.length(), groups[0].size)
        val files = groups[0].bundle.getParcelableArrayList<TrashInfo>(TrashInfo.KEY_LIST)!!
        files.first { it.path == big.path }.isSelected = true

        helper.clear()
        waitFor { cleaned }
        assertFalse(big.exists())
        assertTrue(big2.exists())
        helper.release()
    }
}
