/*
 * Runs one junk scan and clean cycle for the scan screen through TrashClearHelper and pushes the
 * results into the activity's binding and adapter. onResume starts a scan, and scanCallback
 * collects per-type sizes into itemsByType as each task ends. When every task has ended it records
 * categories, updates the size labels and the clean button, and then reveals the list through
 * showResults. startClear hands off to clearHelper.clear(). clearCallback then posts
 * DelayedRemoveTask, which takes rows off the end of the list. clearHelper must be assigned before
 * onResume, because only onDestroy checks whether it is initialized.
 */
package app.clean.flow

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.JunkCleanActivity
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.helper.TrashClearHelper
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.batman.lib.widget.CleanItemAnimator
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IClear
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import app.databinding.ActivityScanBinding
import cleaner.SizeFormatter
import model.ClearSelectionItem
import viewmodel.ProgressBarController

/**
 * 垃圾扫描与清理流程的 presenter
 */
class JunkScanPresenter(onescanclean: JunkCleanActivity) : BasePresenter<JunkCleanActivity>(onescanclean) {
    /**
     * Must be assigned before onResume runs; onResume, both callbacks and startClear use it
     * without an initialization check.
     */
    lateinit var clearHelper: TrashClearHelper
    /**
     * Keyed by scan type and filled in onSingleTaskEnd; only non-null items are ever stored.
     */
    val itemsByType: MutableMap<Int, ClearSelectionItem?> = HashMap()
    /**
     * Declared read-only, but onAllTaskEnd casts it to MutableMap and writes into it, which works
     * because the backing object is a HashMap; its keys are item ids, not category types.
     */
    val categoriesByType: Map<Int, TrashCategory> = HashMap()
    var dialog: CommonDialog? = null
    var context: Context? = null

    //清理结束后列表是否为空
    var listEmpty = false

    //扫描结果是否已展示
    var clearStarted = false

    //是否处于扫描阶段
    var scanning = false
    /**
     * Loaded once and shared by both phases: started in onResume and startClear, cleared in
     * showResults.
     */
    private val scanAnimation = AnimationUtils.loadAnimation(onescanclean, R.anim.m)
    val handler: Handler? = Handler()
    /**
     * Created on the first clear finish and reused afterwards; onDestroy removes it so it does not
     * run after teardown.
     */
    private var pendingRemoval: Runnable? = null

    /**
     * Callbacks are unregistered before cancelScan and cancelClear, so callbacks triggered by
     * cancelling do not reach this presenter.
     */
    override fun onDestroy() {
        if (::clearHelper.isInitialized) {
            clearHelper.unregisterCallback(scanCallback, clearCallback)
        }
        // Copied to a local so the mutable property can be smart-cast to non-null.
        val runnable = pendingRemoval
        if (runnable != null) {
            handler?.removeCallbacks(runnable)
        }
        if (::clearHelper.isInitialized) {
            clearHelper.cancelScan()
            clearHelper.cancelClear()
            clearHelper.destroy(logTag)
        }
        // dismissAllowingStateLoss avoids the exception that a normal dismiss throws after the
        // host has saved its state.
        if (dialog != null && dialog!!.isVisible) {
            dialog!!.dismissAllowingStateLoss()
        }
    }

    override fun onDetach() {}
    /**
     * Starts a fresh scan on every resume while bound and does nothing when unbound.
     */
    override fun onResume() {
        super.onResume()
        if (!isBound) {
            return
        }
        (activity!!.binding as ActivityScanBinding).ivScanAnim.startAnimation(scanAnimation)
        // Options are set before scan() so they apply to this scan.
        clearHelper.setOption(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
        clearHelper.scan()
        scanning = true
        (activity.binding as ActivityScanBinding).recyclerView.visibility = View.VISIBLE
    }

    val scanCallback: IClear.ICallbackScan = object : IClear.ICallbackScan {
        override fun onFoundJunk(type: Int, currentSize: Long, totalSize: Long, info: TrashInfo) {}
        override fun onFoundJunk(currentSize: Long, totalSize: Long, info: TrashInfo) {}
        // For example, if type 3 ends with size 1024 and no item exists yet, create(3, 1024)
        // builds one; a later end for type 3 only overwrites size. If create returns null, nothing
        // is stored.
        override fun onSingleTaskEnd(type: Int, totalSize: Long, size: Long) {
            var item = itemsByType[type]
            if (item != null) {
                item.size = size
            } else {
                item = ClearSelectionItem.create(type, size)
            }
            if (item != null) {
                itemsByType[type] = item
                // formatSize returns the number at index 0 and the unit at index 1, the same split
                // that tvSize and tvUnit use.
                AppLog.info(StringDecoder.decryptString("", ""),
                        (StringDecoder.decryptString("", "")
                                + onescanclean.getString(item.nameRes) + " " + SizeFormatter.formatSize(totalSize)[0] + SizeFormatter.formatSize(totalSize)[1] + " "
                                + SizeFormatter.formatSize(size)[0] + SizeFormatter.formatSize(size)[1]))
            }
        }

        // b is passed on to showResults as its success flag.
        override fun onAllTaskEnd(b: Boolean) {
            val categoryList = clearHelper.categoryList
            AppLog.info(StringDecoder.decryptString("", ""), (StringDecoder.decryptString("", "")
                    + b + "  " + SizeFormatter.formatSize(clearHelper.resultInfo.size)[0]
                    + SizeFormatter.formatSize(clearHelper.resultInfo.size)[1] + "  " + SizeFormatter.formatSize(clearHelper.resultInfo.selectedSize)[0]
                    + SizeFormatter.formatSize(clearHelper.resultInfo.selectedSize)[1]))
            var i = 0
            val len = categoryList.size
            while (i < len) {
                val category = categoryList[i]
                // Items are looked up by category type, but the category is stored under the
                // item's id.
                var item = itemsByType[category.type]
                if (item != null) {
                    item.size = category.size
                }
                if (item != null) {
                    item.scanned = true
                }
                (categoriesByType as MutableMap<Int, TrashCategory>)[item!!.id] = category
                // Categories that are not fully selected go through onCheckedChanged before the
                // selected size is read below.
                if (!category.isSelectedAll) {
                    clearHelper.onCheckedChanged(category)
                }
                i++
            }
            // Label is string k7 followed by the formatted selected size in parentheses, the
            // number immediately followed by its unit.
            onescanclean.binding?.btnClean?.text = (onescanclean.getString(
                    R.string.k7
            ) + "(" + SizeFormatter.formatSize(clearHelper.resultInfo.selectedSize)[0]
                    + SizeFormatter.formatSize(clearHelper.resultInfo.selectedSize)[1] + ")")
            (onescanclean.model as ProgressBarController).setSelectedSize(clearHelper.resultInfo.selectedSize)
            onescanclean.binding?.tvSize?.text = SizeFormatter.formatSize(clearHelper.resultInfo.selectedSize)[0]
            onescanclean.binding?.tvUnit?.text = SizeFormatter.formatSize(clearHelper.resultInfo.selectedSize)[1]
            // When nothing is selected, only setProgress(0, false) runs; showResults is skipped,
            // so the list refresh and button reveal do not happen.
            if (clearHelper.resultInfo.selectedSize == 0L) {
                setProgress(0, false)
            } else {
                showResults("", b)
            }
        }

        // Marks the activity's scan state as started.
        override fun onStart() {
            activity?.scanState = 1
        }

        override fun onProgressUpdate(type: Int, fileCount: Int, str: String) {}
    }
    val clearCallback: IClear.ICallbackClear = object : IClear.ICallbackClear {
        // Swaps in CleanItemAnimator before any removals, so row removals are animated by it.
        override fun onFinish(b: Boolean) {
            AppLog.info(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
            (onescanclean.binding as ActivityScanBinding).recyclerView.itemAnimator = CleanItemAnimator()
            // The runnable is built once, so the b captured on the first finish is kept for later
            // finishes.
            if (pendingRemoval == null) {
                pendingRemoval = DelayedRemoveTask(b)
            }
            handler!!.postDelayed(pendingRemoval!!, 500)
            (activity!!.binding as ActivityScanBinding).cleanDoneView.visibility = View.VISIBLE
            (activity.binding as ActivityScanBinding).cleaningView.visibility = View.GONE
        }

        // The activity is marked through markCanceled as soon as cleaning starts.
        override fun onStart() {
            AppLog.info(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
            activity?.markCanceled()
        }

        // Progress is only logged; the UI is not touched here.
        override fun onProgressUpdate(itemDone: Int, totalCount: Int, trashInfo: TrashInfo) {
            AppLog.info(StringDecoder.decryptString("", ""),
                    (StringDecoder.decryptString("", "")
                            + itemDone + StringDecoder.decryptString("", "") + totalCount + " " + trashInfo.type + " " + trashInfo.desc + " " + trashInfo.path))
        }
    }

    /**
     * Ignored on double clicks; the base onPause runs, not any override in this class.
     */
    fun startClear() {
        if (DoubleClickGuard.getInstance().isNotDoubleClick) {
            super.onPause()
            if (isBound) {
                val host = activity
                // Disables the button and adapter, then redraws every row so the rows show the
                // disabled state.
                host?.binding?.btnClean?.isClickable = false
                host?.adapter?.enabled = false
                host?.adapter?.notifyDataSetChanged()
                (host!!.binding as ActivityScanBinding).ivScanAnim.startAnimation(scanAnimation)
                AppLog.debug(logTag, StringDecoder.decryptString("", ""))
                // Results arrive through clearCallback.
                clearHelper.clear()
            }
        }
    }

    //扫描结束更新ui显示
    fun showResults(path: String?, success: Boolean) {
        val onescanclean = activity
        // pauseScan runs before the bound check, so it is called even when unbound.
        onescanclean?.pauseScan("", success)
        if (!isBound) {
            return
        }
        scanning = false
        onescanclean!!.showPendingAd()
        clearStarted = true
        if (dialog != null && dialog!!.isVisible) {
            dialog!!.dismissAllowingStateLoss()
        }
        onescanclean.binding?.ivScanAnim?.clearAnimation()
        val size = itemsByType.size
        // For example, with 4 types and 4 adapter rows, rows 0 to 3 are refreshed and the button
        // appears at i = 3; with only 3 rows, the button stays hidden.
        for (i in 0 until size) {
            val item = onescanclean.adapter!!.items.getOrNull(i)
            if (item != null) {
                onescanclean.adapter!!.notifyItemChanged(i)
                if (i == itemsByType.size - 1) {
                    onescanclean.binding?.btnClean?.visibility = View.VISIBLE
                }
            }
        }
    }

    inner class DelayedRemoveTask(val success: Boolean) : Runnable {
        override fun run() {
            // An empty list sets listEmpty, hides the list, and posts RefreshTask with 0 after 200
            // ms.
            if (activity!!.adapter!!.itemCount == 0) {
                listEmpty = true
                (activity.binding as ActivityScanBinding).recyclerView.visibility = View.GONE
                (activity.binding as ActivityScanBinding).recyclerView.postDelayed(RefreshTask(this@JunkScanPresenter, this, 0), 200)
            } else {
                // Otherwise the last row is removed and animated over 200 ms, and RefreshTask with
                // 1 follows after 600 ms.
                val items = activity.adapter!!.items
                val lastIndex = items.size - 1
                items.removeAt(lastIndex)
                activity.adapter!!.notifyItemRemoved(lastIndex)
                (activity.binding as ActivityScanBinding).recyclerView.itemAnimator!!.removeDuration = 200

                (activity.binding as ActivityScanBinding).recyclerView.postDelayed(RefreshTask(this@JunkScanPresenter, this, 1), 600)
            }
        }
    }

    companion object {
        /**
         * Shared tag used for the clear-start log and for clearHelper.destroy.
         */
        val logTag= StringDecoder.decryptString("", "")
    }

}
