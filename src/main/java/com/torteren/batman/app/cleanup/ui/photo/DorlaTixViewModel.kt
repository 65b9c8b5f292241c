/*
 * Holds the state of one similar-photo screen chosen by a key string. The key fixes which photo
 * types are scanned, and the service is created lazily through a binding initializer. When the
 * service reports that the scan has finished, a mode-0 task is posted one second later to build
 * the categories; when a delete completes, a mode-1 task posts the selected size as progress.
 * Selection changes republish a summary of the selected count, an all-selected flag and a finished
 * flag. categories is lateinit and first set by the mode-0 task, so publishSummary needs that task
 * to have run.
 */
package com.torteren.batman.app.cleanup.ui.photo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torteren.batman.app.BindingInitializer
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory

class DorlaTixViewModel(val categoryKey: String) : ViewModel() {

    val stateData = MutableLiveData<PhotoScanState>()
    val summaryData = MutableLiveData<PhotoFilter>()
    /**
     * Computed once at construction; a key that matches no branch yields an empty array, so the
     * mode-0 task builds no categories and sets Finished.
     */
    val types = typesFor(categoryKey)

    /**
     * Lazy, so the binding is created only on the first read of service or dorlaTix.
     */
    private val serviceLazy = lazy(BindingInitializer<IPhotoSimilar>(this, 12))
    val service: IPhotoSimilar get() = serviceLazy.value
    // other names the screens use
    val dorlaTix: IPhotoSimilar get() = service
    /**
     * Reads the scanning flag, which the mode-0 task sets to true once the categories are built.
     */
    val isScanFinished: Boolean get() = scanning

    lateinit var categories: List<PhotoSimilarCategory>
    /**
     * Running sum of fileSize over selected items; accumulateSelectedSize only ever adds to it.
     */
    var selectedSize: Long = 0
    var scanning = false
    /**
     * Read and cleared by the next onSelectStateChanged, which passes its previous value on as the
     * finished flag.
     */
    var selectAllPending = false

    /**
     * Adds onto selectedSize rather than replacing it, so callers wanting a fresh total must zero
     * it first.
     */
    fun accumulateSelectedSize(category: PhotoSimilarCategory) {
        for (group in category.mGroupList) {
            for (item in group.mItemList) {
                if (item.isSelected) {
                    selectedSize += item.fileSize
                }
            }
        }
    }

    fun publishSummary(finished: Boolean) {
        var selected = 0
        for (category in categories) {
            selected += category.selectedCount
        }
        // One key reports the first category's dirty flag, the others whether every category is fully selected.
        val isAll = if (categoryKey == StringDecoder.decryptString("", ""))
            // first() needs at least one category, while all() on an empty list returns true.
            categories.first().isSelectAllDirty else categories.all { it.isSelectAll }
        // Zeroed before recomputing, so repeated summaries do not double-count sizes already added
        // by the mode-0 task.
        selectedSize = 0
        for (category in categories) {
            accumulateSelectedSize(category)
        }
        // Assigns value directly, so this must be called on the main thread.
        summaryData.value = PhotoFilter(selected, isAll, finished)
    }

    val uiCallback: IPhotoSimilar.UiCallback = object : IPhotoSimilar.UiCallback {
        // Only logs its arguments; progress is not forwarded to stateData.
        override fun onScanProgress(progress: Int, total: Int, found: Int, size: Long) {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "") + progress + "," + total + "," + found + "," + size
            )
        }

        override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumDorlaTixType) {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "") + type
            )
        }

        override fun onScanFinishedAll() {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
            // Waits 1000 ms on the UI thread, then builds the categories and the first summary.
            ThreadUtils.runOnUiThreadDelayed(DorlaTixTask(this@DorlaTixViewModel, 0), 1000)
        }

        override fun onScanStart() {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
        }

        override fun onDeleteCompleted(success: Boolean) {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "") + success
            )
            // Waits 1000 ms, then posts Progress carrying the current selectedSize.
            ThreadUtils.runOnUiThreadDelayed(DorlaTixTask(this@DorlaTixViewModel, 1), 1000)
        }

        override fun onSelectStateChanged() {
            // The flag is captured before it is cleared, so a pending select-all is reported as
            // true exactly once and later changes report false.
            val all = selectAllPending
            if (selectAllPending) {
                selectAllPending = false
            }
            publishSummary(all)
        }
    }

    companion object DorlaTixTypeMapper {
        /**
         * The key is compared against each branch's decoded string in order and the first match
         * wins; a key matching none yields an empty array.
         */
        fun typesFor(key: String): Array<IPhotoSimilar.EnumDorlaTixType> {
            return when (key) {
                StringDecoder.decryptString("", "") -> {
                    arrayOf(
                        IPhotoSimilar.EnumDorlaTixType.BLUR,
                        IPhotoSimilar.EnumDorlaTixType.DARK_BRIGHT
                    )
                }
                StringDecoder.decryptString("", "") -> {
                    arrayOf(IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING)
                }
                StringDecoder.decryptString("", "") -> {
                    arrayOf(IPhotoSimilar.EnumDorlaTixType.SNAPSHOT)
                }
                else -> emptyArray()
            }
        }
    }

    class DorlaTixViewModelFactory(private val key: String) :
        ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a DorlaTixViewModel for the stored key, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return DorlaTixViewModel(key) as T
        }
    }
}
