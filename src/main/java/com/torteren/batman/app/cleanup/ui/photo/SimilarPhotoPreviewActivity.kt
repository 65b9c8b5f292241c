/*
 * Shows the photos of one similar-photo category in a full-screen ViewPager2. Launcher.start
 * passes a path, a type, a scan key and a title as extras. proceed looks up the category for the
 * type, takes its single list, works out the start page from the scan key, and attaches the
 * adapter. The page callback, the menu checkbox and selection changes share currentPosition, and
 * each change goes through scrollToCurrent or updateCounter so the "n/size" title and checkbox
 * match the visible item. Scan callbacks do nothing here, and a finished delete closes the screen
 * after one second.
 */
package com.torteren.batman.app.cleanup.ui.photo

import app.clean.ui.SimilarPhotoItemAdapter
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import app.databinding.IncludedCardBinding
import app.databinding.IncludedHeaderBinding
import app.databinding.PagerBaseBinding
import app.clean.flow.BasePresenter
import viewmodel.BaseViewModel
import java.util.concurrent.CopyOnWriteArrayList

class SimilarPhotoPreviewActivity : BasePhotoActivity<PagerBaseBinding, BaseViewModel>() {

    var menu: Menu? = null

    var checkBox: CheckBox? = null
    var category: PhotoSimilarCategory? = null
    var adapter: SimilarPhotoItemAdapter? = null
    /**
     * Index into itemList of the page on screen; scrollToCurrent lowers it to size - 1 when it
     * runs past the end.
     */
    var currentPosition = 0
    var itemList: CopyOnWriteArrayList<PhotoSimilarItemInfo>? = null
    var photoType: EnumPhotoSimilarType? = null

    override fun getLayoutId(): Int = R.layout.aa

    override fun isSpecialScreen(): Boolean = true
    override fun createController(): BasePresenter<*>? = null
    override fun createModel(): BaseViewModel? = null
    override fun initData() {
        dorlaTix!!.deleteItems(category)
    }
    override fun createTopBinding(): IncludedCardBinding = binding!!.includedCard
    override fun createContentBinding(): IncludedHeaderBinding = binding!!.includedHeader

    override fun getTitleResId(): Int = R.string.pa
    override fun getFunctionType(): String {
        val title = intent.getStringExtra(KEY_TITLE)
        // A missing or empty title extra falls back to a decoded default.
        return if (title.isNullOrEmpty()) {
            StringDecoder.decryptString("", "")
        } else title
    }

    override fun proceed() {
        super.proceed()
        // The type extra is required, because photoType!! on the next use throws when it is
        // absent.
        photoType = intent.getSerializableExtra(
            StringDecoder.decryptString("", "")
        ) as EnumPhotoSimilarType?

        category = dorlaTix!!.getCategory(photoType!!)
        // When no category is found for the type, nothing below runs: itemList stays null and the
        // pager gets no adapter.
        category?.run {
            itemList = getSingleList()
            val key = intent.getStringExtra(KEY_SCAN_TYPE)

            // the extra holds either a position or an image path
            try {
                // A numeric key such as "3" is taken directly as the start index, without a range
                // check here; any other key, null included, fails to parse and is matched as an
                // image path.
                currentPosition = Integer.valueOf(key)
            } catch (e: NumberFormatException) {

                // The loop has no break, so if several items share the path the last one wins; if
                // none match, currentPosition keeps its old value, 0 on first launch.
                for (i in itemList!!.indices) {
                    if (itemList!![i].imagePath == key) {
                        currentPosition = i
                    }
                }
            }

            adapter = SimilarPhotoItemAdapter(this@SimilarPhotoPreviewActivity, itemList)
            binding!!.viewPager.adapter = adapter
            binding!!.viewPager.registerOnPageChangeCallback(pageChangeListener)
            binding!!.viewPager.setCurrentItem(currentPosition, false)
            // This clamps an index that is too large, then refreshes the title and checkbox.
            scrollToCurrent()
        }
    }

    val pageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {
            // Keeps currentPosition in step with swipes so the title and checkbox follow the
            // visible page.
            currentPosition = position
            updateCounter()
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    override fun onDestroy() {
        logClockOffset()
        // Unregistering stops the pager from calling back into this activity once it is destroyed.
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun hideContentPanel() {
        super.hideContentPanel()
        // With no items left to preview, the screen closes.
        if ((itemList == null || itemList!!.isEmpty())) {
            finish()
        }
    }

    // Difference between the wall clock and the time since boot
    fun logClockOffset():Long{
        val system=System.currentTimeMillis()
        val realTime=SystemClock.elapsedRealtime()
        val offset = system-realTime
       Log.d(offset.toString(),"${system} ${realTime} ${offset}")
        return offset
    }

    override fun onScanStart() {}

    override fun onScanProgress(type: Int, current: Int, total: Int, totalSize: Long) {}

    override fun onScanFoundOneGroup(foundType: EnumPhotoSimilarType) {}

    override fun onScanFinishedAll() {}

    override fun onSelectStateChanged() {
        scrollToCurrent()
    }

    override fun onDeleteCompleted(deleted: Boolean) {
        // The activity closes 1000 ms later on the UI thread, whatever the deleted flag holds.
        ThreadUtils.runOnUiThreadDelayed(
            {
                finish()
            },
            1000)
    }

    fun updateCounter() {

        // let is inline, so these returns leave updateCounter itself; the empty-list title applies
        // only while checkBox exists.
        checkBox?.let {
            if (itemList == null) {
                setToolbarTitle(StringDecoder.decryptString("", ""))
                return
            }
            if (itemList!!.size <= 0) {
                setToolbarTitle(StringDecoder.decryptString("", ""))
                return
            }


            // currentPosition must be inside the list here; scrollToCurrent clamps it before
            // calling this method.
            val item = itemList!![currentPosition]

            checkBox!!.isChecked = item.isSelected
        }

        // Example: currentPosition 0 with 5 items gives the title "1/5".
        setToolbarTitle((currentPosition + 1).toString() + "/" + itemList!!.size)
    }

    fun scrollToCurrent() {
        if (itemList == null) return

        // Example: if the list has shrunk to 4 items while currentPosition is 6, it drops to 3.
        if (currentPosition >= itemList!!.size) {


            currentPosition = itemList!!.size - 1
        }
        updateCounter()
        binding!!.viewPager.setCurrentItem(currentPosition, false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        logClockOffset()
        menuInflater.inflate(R.menu.g, menu)
        this.menu = menu

        // The count text inside the menu item's action view is hidden, and the checkbox is taken
        // from the same action view below.
        val countView = menu.findItem(R.id.b8).actionView!!
        countView.findViewById<TextView>(R.id.xn)?.visibility = View.GONE

        val selectView = this.menu!!.findItem(R.id.b8).actionView!!
        checkBox = selectView.findViewById<CheckBox>(R.id.e8)?.apply {
            // PhotoItemCheckListener, given this activity and 2, handles check changes on the
            // page's checkbox.
            setOnCheckedChangeListener(PhotoItemCheckListener(this@SimilarPhotoPreviewActivity, 2))
        }

        // Runs again now that checkBox exists, so the checkbox shows the selection state of the
        // current item.
        scrollToCurrent()

        return super.onCreateOptionsMenu(menu)
    }



    companion object Launcher {
        fun start(context: Context, path: String?, type: EnumPhotoSimilarType?, scan_type: String?, title: String) {
            val intent = Intent(context, SimilarPhotoPreviewActivity::class.java)
            // A context that is not an activity has no task to start the new activity in, so it
            // needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decryptString("", ""), path)
            intent.putExtra(StringDecoder.decryptString("", ""), type)
            // proceed reads this value back as a page index or an image path, while path is stored
            // under its own key.
            intent.putExtra(KEY_SCAN_TYPE, scan_type)
            intent.putExtra(KEY_TITLE, title)
            context.startActivity(intent)
        }
    }

}
