/*
 * Scans for junk on each resume, keeps the found items whose package matches the view model's scan
 * source, and clears them once all scan tasks end. The callbacks are registered in init, before
 * onResume can start a scan, and are delivered through a Handler on the main looper. The
 * activity's scanState is shared with onDetach, which reads it to pick between cancelling the scan
 * and cancelling the clear before destroying the helper.
 */
package app.clean.flow

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.helper.SingleCategoryClearHelper
import com.torteren.batman.app.fc.ui.JunkScanActivity
import com.torteren.batman.lib.log.AppLog
import com.qihoo.cleandroid.sdk.i.IClear
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import viewmodel.ScanViewModel

class JunkCleanPresenter(activity: JunkScanActivity) : BasePresenter<JunkScanActivity>(activity) {
    /**
     * Nothing here empties this list, so a later resume's scan adds to the items kept from earlier
     * scans.
     */
    private val selectedItems = ArrayList<TrashInfo>()

    private val mClearHelper: SingleCategoryClearHelper = SingleCategoryClearHelper(activity, StringDecoder.decode("", ""))
    private var dialog: CommonDialog? = null

    /**
     * Every clear event is ignored, so the presenter gets no notice of clear progress or of the
     * finish.
     */
    class ClearCallback : IClear.ICallbackClear {
        override fun onStart() {

        }

        override fun onProgressUpdate(progress: Int, total: Int, info: TrashInfo) = Unit

        override fun onFinish(success: Boolean) {

        }
    }

    init {
        mClearHelper.registerCallback(object : IClear.ICallbackScan {
            override fun onStart() {
                // 1: scan running
                this@JunkCleanPresenter.activity?.scanState = 1
            }

            override fun onSingleTaskEnd(taskType: Int, size: Long, count: Long) = Unit

            override fun onProgressUpdate(progress: Int, total: Int, name: String?) = Unit

            // A null model throws through !!, and a model that is not a ScanViewModel throws
            // ClassCastException.
            override fun onFoundJunk(id: Int, size: Long, count: Long, trashInfo: TrashInfo) {
                AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + trashInfo.packageName)
                // only the junk of the target app gets selected for clearing
                if (TextUtils.equals(trashInfo.packageName, (activity.model!! as ScanViewModel).scanSource)) {
                    trashInfo.isSelected = true
                    selectedItems.add(trashInfo)
                }
            }

            override fun onFoundJunk(size: Long, count: Long, trashInfo: TrashInfo) = Unit

            // Clearing starts whatever the cancel flag says, and the activity is marked canceled
            // first.
            override fun onAllTaskEnd(cancel: Boolean) {
                AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                this@JunkCleanPresenter.activity?.markCanceled()
                mClearHelper.clear(selectedItems)
            }
        }, ClearCallback(), Handler(Looper.getMainLooper()))
    }

    /**
     * Only state 1 or state 4 leads to a cancel, while destroy runs in every case.
     */
    override fun onDetach() {
        // 1: scan running
        if (activity!!.scanState == 1) {
            mClearHelper.cancelScan()
        }
        // 4: clear running
        if (activity.scanState == 4) {
            mClearHelper.cancelClear()
        }
        mClearHelper.destroy(StringDecoder.decode("", ""))
    }

    /**
     * Each resume starts a new scan before the base onResume runs.
     */
    override fun onResume() {
        mClearHelper.scan()
        super.onResume()
    }

    // Back during the scan and clear is not taken: the screen closes by itself when the time is up.
    fun backPress() {
    }
}
