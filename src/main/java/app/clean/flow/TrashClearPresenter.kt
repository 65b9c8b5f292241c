/*
 * Runs the trash scan-and-clean screen. On creation it attaches scan and clear listeners to the
 * junk helper, and each resume starts a scan. showScanResult turns the category field into a
 * two-level list with a size header, and totalSize and the clean button read that same field.
 * finishClean starts clearing and the scan animation, after which ClearAnimationCallback reports
 * the result through setProgress. onDetach unhooks and releases the helper and closes open
 * dialogs.
 */
package app.clean.flow

import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.TrashCleanActivity
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.helper.JunkScanHelper
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import cleaner.SizeFormatter
import model.TrashGroup

class TrashClearPresenter(activity: TrashCleanActivity?) : BasePresenter<TrashCleanActivity>(activity) {
    var cleanDialog: CommonDialog? = null
    var exitDialog: CommonDialog? = null
    var confirmDialog: CommonDialog? = null
    var warnDialog: CommonDialog? = null

    var category: TrashCategory? = null
    var isClearing = false
    lateinit var clearHelper: JunkScanHelper

    init {
        // Listeners set here replace any already held by that helper instance; onDetach sets them
        // back to null.
        clearHelper = JunkScanHelper.getInstance(ContextHolder.getContext())
        clearHelper.scanCallback = TrashScanListener(this)
        clearHelper.clearCallback = ClearAnimationCallback(this)
    }

    fun showScanResult(path: String?, isFast: Boolean) {
        activity?.pauseScan(path, isFast)
        // Fast results only pause the scan and log; the list is built only for the full result.
        if (isFast) {
            AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        } else {
            AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            if (isBound) {
                if (cleanDialog != null && cleanDialog!!.isDialogShowing()) {
                    cleanDialog!!.dismissAllowingStateLoss()
                }
                // A missing or zero-size category skips the list and goes straight to setProgress
                // with size 0.
                if (category == null || category!!.size == 0L) {
                    setProgress(0, false)
                    return
                }
                activity!!.showPendingAd()
                activity.setToolbarDefaultStyle()
                TextUtils.isEmpty(null)
                activity.binding!!.toolbarCard.visibility = View.GONE
                activity.binding!!.toolbar.root.visibility = View.VISIBLE
                val trashCategory: TrashCategory = category!!
                val list = ArrayList<TrashGroup>()
                var allApplicationBytes = 0L
                val trashInfos = trashCategory.trashInfoList
                // Each TrashInfo becomes a type 1 group that is its own parent, and its bundled
                // sub-items become type 2 children pointing back to it.
                for (trashInfo in trashInfos) {
                    val group = TrashGroup()
                    val group2Children = ArrayList<TrashGroup>()
                    group.info = trashInfo
                    group.type = 1
                    group.parent = group
                    val subItems = trashInfo.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))
                    for (subInfo in subItems) {
                        val subGroup = TrashGroup()
                        subGroup.parent = group
                        subGroup.info = subInfo
                        subGroup.type = 2
                        group2Children.add(subGroup)
                    }
                    group.children = group2Children
                    list.add(group)
                    // The header adds every top-level size regardless of selection, unlike
                    // totalSize, which follows selection; for example, 300 and 200 bytes give 500.
                    allApplicationBytes += trashInfo.size
                }
                // Index 0 of the returned parts fills sizeView and index 1 fills messageView.
                val sizePart = SizeFormatter.formatSize(allApplicationBytes)
                activity.binding!!.toolbar.sizeView.text = sizePart[0]
                activity.binding!!.toolbar.messageView.text = sizePart[1]
                activity.adapter!!.addItems(list)
                updateCleanButton()
                updateCleanButton()
            }
        }
    }

    fun finishClean() {
        StatsReporter.reportInfoFourth(activity)
        // confirmDialog must be set when finishClean runs, or the !! throws.
        confirmDialog!!.dismissAllowingStateLoss()
        activity!!.binding!!.inner.cardLayout.visibility = View.VISIBLE
        // Marks the activity stopped through the base implementation before clearing starts.
        super.onPause()
        if (isBound) {
            clearHelper.clear()
            activity.binding!!.inner.scanImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.m))
            activity.binding!!.inner.cardLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Each resume restarts a scan after the base class resumes the activity's scan state.
     */
    override fun onResume() {
        super.onResume()
        clearHelper.scan()
    }

    override fun onDetach() {
        // Listeners are detached before cancel and release, so those helper fields no longer refer
        // to this presenter.
        clearHelper.clearCallback = null
        clearHelper.scanCallback = null
        clearHelper.cancelClear()
        clearHelper.cancelScan()
        clearHelper.release()
        // Each dialog is dismissed only if it exists and is visible, allowing state loss because
        // the activity may be past saving its state.
        if (cleanDialog != null && cleanDialog!!.isVisible) {
            cleanDialog!!.dismissAllowingStateLoss()
        }
        if (confirmDialog != null && confirmDialog!!.isVisible) {
            confirmDialog!!.dismissAllowingStateLoss()
        }
        if (warnDialog != null && warnDialog!!.isVisible) {
            warnDialog!!.dismissAllowingStateLoss()
        }
    }

    fun totalSize(): Long {
        // Returns 0 when there is no category or list; otherwise it returns the selection-aware
        // sum.
        return if (category != null && category!!.trashInfoList != null) {
            sumSize(category!!.trashInfoList)
        } else 0L
    }

    fun updateCleanButton() {
        if (!isBound) {
            return
        }
        val totalSize = totalSize()
        // Zero shows the plain label and disables the button; otherwise the formatted size follows
        // the label directly, with no separator.
        if (totalSize == 0L) {
            activity!!.binding!!.toolbar.cleanButton.setText(R.string.k7)
        } else {
            val sizeStr = SizeFormatter.format(totalSize)
            activity!!.binding!!.toolbar.cleanButton.text = "${activity.getString(R.string.k7)}$sizeStr"
        }
        activity.binding!!.toolbar.cleanButton.isEnabled = totalSize != 0L
    }

    companion object {
        // Selected items count whole; otherwise their children are summed.
        @JvmStatic
        fun sumSize(trashList: ArrayList<*>?): Long {
            // Every element must be a TrashInfo or the cast throws. An unselected item whose
            // bundled children are 100 and 50 bytes and selected adds 150 while its own size is
            // ignored; a null or empty list adds 0.
            var totalSize: Long = 0
            if (trashList != null && trashList.isNotEmpty()) {
                for (`object` in trashList) {
                    val trashInfo = `object` as TrashInfo
                    totalSize += if (trashInfo.isSelected) {
                        trashInfo.size
                    } else {
                        val list = trashInfo.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decode("", ""))
                        sumSize(list)
                    }
                }
            }
            return totalSize
        }
    }
}
