/*
 * Runs the photo features through their screens on JPEGs written into the emulated shared storage.
 * The tests cover a similar-photo scan whose ticked photo is deleted into the recycle bin, a
 * compression pass that shrinks a large JPEG, and the bin screen restoring a photo to its first
 * path. The photo helper draws seeded stripes so equal arguments give equal images, and tick
 * clicks a checkbox while it reads as pressed. setUp grants all-files access, clears the
 * AppDatabase singleton and routes the scan engine's deletions through FileDeleter. A deletion
 * therefore leaves a bin row that the tests read back. Each screen ends by starting
 * ScanResultActivity, which each test checks last.
 */
package com.torteren.batman.test

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import app.activity.ActionClickListener
import app.activity.ItemViewHolder
import app.cleaner.FileDeleter
import app.databinding.CheckItemBinding
import app.databinding.BaseCheckItemBinding
import app.databinding.ExpandableBaseBinding
import app.databinding.ListPanelBinding
import app.databinding.MainContentBinding
import app.databinding.RecyclerTextBinding
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType
import com.torteren.batman.app.cusview.BindingItemLayout
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity
import com.torteren.batman.app.fc.ui.photo.PhotoListActivity
import com.torteren.batman.app.fc.ui.photo.PhotoRecyclerActivity
import com.torteren.batman.app.fc.ui.photo.SimilarPhotoActivity
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import com.torteren.batman.app.stg.db.AppDatabase
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import databinding.PhotoScanBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Jobs 9, 10 and 11 through their screens, on photos written to the emulated shared storage. */
@RunWith(AppTestRunner::class)
class PhotoJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        ContextHolder.context = app
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
        )
        // all-files access: the check reads the first shared-storage dir and the app-op
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // the bin's database is a process singleton: each test opens its own
        AppDatabase.instance = null
        // what CleanApplication sets up: the engine deletes through the recycle bin
        MobileSmart.setDeleteFunc(FileDeleter())
    }

    /** A JPEG of grey stripes (width [stripe] px, [level] ± [amp]); stripe 0 = one flat grey (a blurred photo). */
    private fun photo(path: String, size: Int, stripe: Int, level: Int, amp: Int = 50, quality: Int = 95): File {
        val f = File(root, path)
        f.parentFile!!.mkdirs()
        val px = IntArray(size * size)
        // The noise is seeded with the size, so every photo of one size gets the same noise and
        // a.jpg and a_copy.jpg come out identical.
        val noise = java.util.Random(size.toLong())
        for (y in 0 until size) for (x in 0 until size) {
            // Stripes switch every [stripe] columns and flip every 16 rows, giving a checker of
            // level-amp and level+amp plus 0..7 of noise; for stripe 8, level 128, amp 50 that is
            // 78..85 and 178..185. Stripe 0 skips both, so the picture is one flat grey.
            val v = if (stripe == 0) level else level + (if ((x / stripe + y / 16) % 2 == 0) -amp else amp) + noise.nextInt(8)
            // Each value is clamped to 0..255 and used for all three channels; night.jpg (level
            // 12, amp 12) stays within 0..31, a dark grey image.
            px[y * size + x] = Color.rgb(v.coerceIn(0, 255), v.coerceIn(0, 255), v.coerceIn(0, 255))
        }
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(px, 0, size, 0, 0, size, size)
        // Quality is the JPEG encoder's 0..100 setting; the compress test passes 100 with 2 px
        // stripes to make a large file.
        f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return f
    }

    private fun tick(box: android.widget.CompoundButton) {
        // The box reads as pressed during the click, as it would under a finger, and is released
        // afterwards.
        box.isPressed = true
        box.performClick()
        box.isPressed = false
    }

    @Test
    fun similarPhotosListsTheScannedKindsAndDeletesTheChosenIntoTheBin() {
        // a.jpg and a_copy.jpg are the same image, soft.jpg is flat grey and night.jpg is dark;
        // only soft.jpg is ticked and deleted below.
        photo("DCIM/a.jpg", 256, 8, 128)
        photo("DCIM/a_copy.jpg", 256, 8, 128)
        val blurred = photo("DCIM/soft.jpg", 256, 0, 128)
        photo("DCIM/night.jpg", 256, 8, 12, 12)

        // started as the push notification starts it
        val scan = Robolectric.buildActivity(SimilarPhotoActivity::class.java, SimilarPhotoActivity.createIntent(app, "")).setup().get()
        val list = scan.binding as ListPanelBinding
        // The scan result arrives after setup, so the adapter is waited for rather than read at
        // once.
        waitFor { (list.recycler.adapter?.itemCount ?: 0) > 0 }
        // the screen's hidden function key gives the option the blurred and dark/bright kinds
        assertEquals(2, list.recycler.adapter!!.itemCount)
        assertEquals("2", list.titleText.text.toString())
        // Measured and laid out at a fixed size so the recycler binds its first row and
        // findViewHolderForAdapterPosition(0) returns it.
        list.recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        list.recycler.layout(0, 0, 1080, 1920)
        val row = (list.recycler.findViewHolderForAdapterPosition(0) as ItemViewHolder).binding as RecyclerTextBinding
        assertEquals(app.getString(R.string.o7), row.titleView.text.toString())

        // a tap on the category opens its list
        row.headerView.performClick()
        // The started intent carries the chosen category as a serializable extra; BLUR shows the
        // first row is the blurred kind.
        val listIntent = shadowOf(scan).nextStartedActivity
        assertEquals(EnumPhotoSimilarType.BLUR, listIntent.getSerializableExtra(""))
        val photos = Robolectric.buildActivity(PhotoListActivity::class.java, listIntent).setup().get()
        val binding = photos.binding as ExpandableBaseBinding
        val adapter = binding.listView.expandableListAdapter
        // getChildView with a null convert view makes the first child of the first group; its
        // first binding item holds that photo's checkbox.
        val cells = adapter.getChildView(0, 0, true, null, binding.listView) as BindingItemLayout<*>
        tick((cells.bindingItems[0] as BaseCheckItemBinding).checkBox)
        // Exactly one photo is selected, the one the delete acts on.
        assertEquals(1, photos.category!!.selectedCount)

        // clean, then the dialog's delete
        binding.cleanButton.performClick()
        // The dialog's delete is run by calling its listener directly with the clean button as the
        // clicked view.
        ActionClickListener(9, photos, booleanArrayOf(false)).onClick(binding.cleanButton)
        // the bin's row is written after the move
        waitFor { !blurred.exists() && AppDatabase.getInstance(app).recordDao().all.isNotEmpty() }
        val rows = AppDatabase.getInstance(app).recordDao().all
        // One bin row: trashPath holds the photo's former path and path the file it was moved to,
        // which must now exist.
        assertEquals(1, rows.size)
        assertEquals(blurred.path, rows[0].trashPath)
        assertTrue(File(rows[0].path!!).exists())

        // the finishing card's animation runs on the looper's frames, then the result page opens
        waitFor { photos.isFinishing }
        assertEquals(ScanResultActivity::class.java.name, shadowOf(photos).nextStartedActivity.component!!.className)
    }

    @Test
    fun photoCompressMakesTheLargeJpegsSmaller() {
        val big = photo("DCIM/Camera/big.jpg", 1200, 2, 128, 60, 100)
        val before = big.length()
        // Checked first so an image that comes out too small fails here rather than in the
        // compress flow.
        assertTrue(before >= 200 * 1024)

        // started as the result page's compress card starts it
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoCompressActivity.start(caller, "", "")
        // The start is recorded on the bare caller Activity, so its intent is read from that
        // shadow and builds the screen.
        val intent = shadowOf(caller).nextStartedActivity
        val screen = Robolectric.buildActivity(PhotoCompressActivity::class.java, intent).setup().get()
        val binding = screen.binding as MainContentBinding
        waitFor { binding.resultLayout.visibility == View.VISIBLE }
        // big.jpg is the only photo written in this test, so one group is expected.
        assertEquals(1, binding.groupListView.expandableListAdapter.groupCount)
        assertTrue(binding.compressButton.isEnabled)

        binding.compressButton.performClick()
        // The same File is read again, so a smaller length shows the photo was rewritten at its
        // own path.
        waitFor { big.length() < before }
        waitFor { shadowOf(screen).peekNextStartedActivity()?.component?.className == ScanResultActivity::class.java.name }
    }

    @Test
    fun theBinRestoresAPhotoToWhereItWas() {
        val original = photo("Pictures/keep.jpg", 256, 8, 128)
        // FileDeleter moves the photo into the bin and records its row, which the bin screen then
        // lists as one group.
        assertTrue(FileDeleter().deleteFile(original))
        assertFalse(original.exists())

        // started as the similar-photo screen's bin menu starts it
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoRecyclerActivity.start(caller, "", "")
        val bin = Robolectric.buildActivity(PhotoRecyclerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val binding = bin.binding as PhotoScanBinding
        // The adapter is only set once the bin has been read, so it is checked for null before its
        // group count.
        waitFor { binding.s.expandableListAdapter != null && binding.s.expandableListAdapter.groupCount == 1 }
        val cells = binding.s.expandableListAdapter.getChildView(0, 0, true, null, binding.s) as BindingItemLayout<*>
        tick((cells.bindingItems[0] as CheckItemBinding).checkBox)
        assertEquals(View.VISIBLE, binding.r.visibility)
        ShadowLooper.idleMainLooper() // the list lays out its new state before the next tap

        binding.v.performClick()
        // the row goes after the move back
        waitFor { original.exists() && AppDatabase.getInstance(app).recordDao().all.isEmpty() }
        waitFor { bin.isFinishing }
        assertEquals(ScanResultActivity::class.java.name, shadowOf(bin).nextStartedActivity.component!!.className)
    }
}
