/*
 * Shows the items of the shared SimilarManager one per page in a ViewPager2, opening at a position
 * or at an item name given in the intent. The activity adds itself to the manager's callbacks in
 * proceed and removes itself in onDestroy. Selection and deletion events from the manager lead to
 * refreshPhotos, which clamps currentPosition and updates the title and the select-all checkbox.
 * That checkbox lives in the options menu's action view, so refreshPhotos runs both at the end of
 * proceed and again after the menu is inflated.
 */
package com.torteren.batman.app.fc.ui.photo

import com.torteren.batman.app.cleanup.ui.photo.BasePhotoActivity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.clean.ui.PhotoPreviewAdapter
import app.databinding.IncludedCardBinding
import app.databinding.IncludedHeaderBinding
import app.databinding.PagerLayoutBindingBase
import app.dorlatix.DeleteTask
import app.dorlatix.SimilarManager
import app.clean.flow.BasePresenter
import com.torteren.batman.app.cleanup.ui.photo.PhotoItemCheckListener
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import viewmodel.BaseViewModel
import entity.ClearToggleState

class PhotoPreviewActivity : BasePhotoActivity<PagerLayoutBindingBase, BaseViewModel>() {
    companion object {

    }

    lateinit var photoManager: SimilarManager

    /**
     * Holds the manager's items list itself, not a copy, and is re-read from the manager after a
     * deletion.
     */
    var photos: MutableList<ClearToggleState>? = null

    var currentPosition = 0

    private var pagerAdapter: PhotoPreviewAdapter? = null

    private var selectAllBox: CheckBox? = null

    override fun getLayoutId(): Int {
        return R.layout.ad
    }

    override fun getTitleResId(): Int {
        return R.string.pa
    }

    override fun proceed() {
        super.proceed()
        photoManager = SimilarManager.getInstance()
        photos = photoManager.items

        // The extra holds either a position or the id of the item to show first
        val initPositionStr = intent.getStringExtra(KEY_SCAN_TYPE) ?: StringDecoder.decryptString("", "")
        try {
            // A numeric extra is used as the index, and negative values clamp to 0, so "-3" opens
            // the first page.
            currentPosition = initPositionStr.toInt().coerceAtLeast(0)
        } catch (e: NumberFormatException) {
            // A non-numeric extra is matched against item names. The loop does not break, so the
            // last match wins, and with no match the position stays 0.
            for (i in photos!!.indices) {
                if (photos!![i].name == initPositionStr) {
                    currentPosition = i
                }
            }
        }
        // Registration allows onSelectStateChanged and onDeleteCompleted to reach this activity,
        // and onDestroy undoes it.
        photoManager.callbacks.add(this)

        pagerAdapter = PhotoPreviewAdapter(this, photos)
        binding!!.viewPager.run {
            adapter = pagerAdapter
            registerOnPageChangeCallback(pageChangeListener)
            // Passing false jumps straight to the page without a smooth-scroll animation.
            setCurrentItem(currentPosition, false)
        }

        refreshPhotos()
    }

    override fun initData() {
        ThreadUtils.execute(DeleteTask(photoManager, isRemove = false))
    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            currentPosition = position
            updateCurrentPosition()
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    /**
     * Builds a one-based title, so index 2 of 10 items reads "3/10". The checkbox is only updated
     * once the menu has supplied it.
     */
    private fun updateCurrentPosition() {
        selectAllBox?.run {
            if (photos.isNullOrEmpty()) {
                setToolbarTitle(StringDecoder.decryptString("", ""))
                return
            } else {
                // The checkbox mirrors the current item's selected flag, and an index out of range
                // shows it unchecked.
                isChecked = photos?.getOrNull(currentPosition)?.selected ?: false
            }
        }
        setToolbarTitle("${currentPosition + 1}/${photos!!.size}")
    }

    private fun refreshPhotos() {
        if (photos.isNullOrEmpty()) {
            setToolbarTitle(StringDecoder.decryptString("", ""))
            return
        }
        // Keeps the index in range after items are removed. For example, with 5 items left and
        // position 7, the index becomes 4.
        currentPosition = currentPosition.coerceAtMost(photos!!.size - 1).coerceAtLeast(0)
        updateCurrentPosition()
        // Records the selected size that onDeleteCompleted later puts into its message.
        trashSize = photoManager.selectedSize

        binding!!.viewPager.setCurrentItem(currentPosition, false)
    }

    private var optionsMenu: Menu? = null
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val message = Message.obtain()
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        message.obj = "com.torteren.batman.app"
        Handler(Looper.getMainLooper()).sendMessage(message)
        menuInflater.inflate(R.menu.g, menu)
        optionsMenu = menu
        // The menu item must have an action view, because the non-null assertion throws otherwise.
        menu.findItem(R.id.b8).actionView!!.run {
            findViewById<TextView>(R.id.xn)?.run {
                visibility = View.GONE
            }

            selectAllBox = findViewById<CheckBox>(R.id.e8)?.apply {
                setOnCheckedChangeListener(PhotoItemCheckListener(this@PhotoPreviewActivity, 0))
            }
        }
        refreshPhotos()
        return super.onCreateOptionsMenu(menu)
    }

    override fun getFunctionType(): String {
        // A non-empty KEY_TITLE extra overrides the default function type.
        return intent.getStringExtra(KEY_TITLE)
                .takeIf { !it.isNullOrEmpty() } ?: StringDecoder.decryptString("", "")
    }

    override fun createModel(): BaseViewModel? {
        return null
    }

    override fun createController(): BasePresenter<*>? {
        return null
    }

    override fun isSpecialScreen(): Boolean {
        return true
    }

    override fun createTopBinding(): IncludedCardBinding {
        return binding!!.includedCard
    }

    override fun createContentBinding(): IncludedHeaderBinding {
        return binding!!.includedHeader
    }

    override fun hideContentPanel() {
        super.hideContentPanel()
        // With no photos left there is nothing to preview, so the activity closes.
        if (photos?.takeIf { it.size != 0 } == null) {
            this.finish()
            return
        }
    }

    override fun onScanStart() {
    }

    override fun onScanProgress(progress: Int, max: Int, similarCount: Int, junkSize: Long) {
    }

    override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumDorlaTixType) {
    }

    override fun onScanFinishedAll() {
    }

    override fun onSelectStateChanged() {
        refreshPhotos()
    }

    override fun onDeleteCompleted(success: Boolean) {
        // The message uses trashSize from before refreshPhotos updates it below, so it reports the
        // size that was deleted.
        val tips = getString(R.string.n4, FormatUtils.formatTrashSize(trashSize))
        finishWithAnimation(tips)

        photos = photoManager.items
        // The adapter is given the re-read list, so the pager shows what remains after deletion.
        pagerAdapter!!.replaceItems(photos!!)
        refreshPhotos()
    }

    override fun onDestroy() {
        val currentTime = System.currentTimeMillis()
        val bootTime = SystemClock.elapsedRealtime()
        val diff = currentTime - bootTime
        Log.d("$diff", "$currentTime $bootTime $diff")

        // Unregistering keeps the manager from calling back into a destroyed activity.
        photoManager.callbacks.remove(this)
        super.onDestroy()
    }
}
