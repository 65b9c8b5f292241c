/*
 * Drives a video cleaning screen. On resume it asks the video clear engine to scan, then turns
 * each returned category into a VideoCategoryItem, fills in missing durations and app icons, sums
 * the sizes and sorts the groups. It then calls the activity's pauseScan with the group count. The
 * selection logic in computeSelectedSize, updateCleanButton and cleanSelected reads the items' own
 * isSelected flags from the shared groups list. cleanSelected passes the selected VideoInfos to
 * the engine with a VideoClearCallback, which later prunes the groups and finishes the activity.
 */
package app.clean.flow

import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import app.databinding.BaseFrameContentBinding
import cleaner.SizeFormatter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.clean.ui.VideoCleanActivity
import com.torteren.batman.app.main.adapter.VideoCategoryItem
import com.torteren.batman.app.main.adapter.VideoItem
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.videoclear.ICallbackVideoScan
import com.qihoo.cleandroid.sdk.i.videoclear.IVideoClear
import com.qihoo.cleandroid.sdk.i.videoclear.VideoInfo
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils
import java.io.File
import java.util.Collections

class VideoCleanPresenter(activity: VideoCleanActivity?) :
    BasePresenter<VideoCleanActivity>(activity) {

    /**
     * Engine for this activity; onResume force-unwraps it, so a null here throws when the screen
     * resumes.
     */
    var videoClear: IVideoClear? = ClearSDKUtils.getVideoClearImpl(activity)
    /**
     * Sum of each category's engine-reported totalSize from the last successful scan; reset to 0
     * before each rebuild.
     */
    var totalSize = 0L
    /**
     * Set by cleanSelected to the byte sum of the items sent for clearing; VideoClearCallback
     * passes it to saveAndFinish.
     */
    var selectedSize = 0L
    var pendingDialog: CommonDialog? = null
    var scanDialog: CommonDialog? = null
    var cleanDialog: CommonDialog? = null
    /**
     * Set on the first onFinished, so scan results are handled only once per presenter instance.
     */
    var scanFinished = false
    /**
     * Shared with VideoClearCallback, which removes cleared items from these groups.
     */
    val groups: ArrayList<VideoCategoryItem>? = ArrayList()

    /**
     * Only dialogs that are currently visible are dismissed; the state-loss variant does not throw
     * after the activity has saved its state.
     */
    override fun onDetach() {
        pendingDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }

        scanDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }

        cleanDialog?.let {
            if (it.isVisible) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Walks every item of every group and adds up the selected ones. For example, selected items
     * of 10 and 5 bytes in two groups give 15; no groups or no selection gives 0.
     */
    fun computeSelectedSize(): Long {
        var size = 0L
        groups!!.forEach { group ->
            group.items.forEach { item ->
                if (item.videoInfo.isSelected) {
                    size += item.videoInfo.size
                }
            }
        }
        return size
    }

    override fun onResume() {
        super.onResume()
        videoClear!!.scan(object : ICallbackVideoScan {
            override fun onFinished(code: Int) {
                // Later onFinished calls are ignored once the flag is set, whatever their code.
                if (!scanFinished) {
                    scanFinished = true
                    AppLog.debug(TAG, StringDecoder.decryptString("", "") + code)
                    // Only code 1 rebuilds the groups; any other code leaves them as they were and
                    // does not notify the activity.
                    if (code == 1) {
                        videoClear?.let {
                            val videoCategoryList = it.appVideoList
                            val items = groups!!
                            // Clearing the list and zeroing the total keeps a rebuild from adding
                            // to the previous results.
                            items.clear()
                            totalSize = 0L
                            videoCategoryList.forEach { videoCategory ->
                                val categoryItem = VideoCategoryItem(videoCategory)
                                categoryItem.items.forEach { item ->
                                    val path = item.videoInfo.path
                                    if (!TextUtils.isEmpty(path)) {
                                        File(path).lastModified()
                                    }
                                    val videoInfo = item.videoInfo
                                    // Fill in a missing duration from the file's metadata
                                    if (videoInfo.duration == 0L) {
                                        val playPath = videoInfo.playPath
                                        // The outer catch turns a non-numeric duration text into
                                        // 0, because toLong throws on it.
                                        videoInfo.duration = try {
                                            val retriever = MediaMetadataRetriever()
                                            // Any failure to open the file, or a null metadata
                                            // value hitting !!, yields an empty text and so a
                                            // duration of 0.
                                            val durationText = try {
                                                retriever.setDataSource(playPath)
                                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                                            } catch (e: Throwable) {
                                                ""
                                            } finally {
                                                // The retriever is released on every path; errors
                                                // from release are swallowed.
                                                try {
                                                    retriever.release()
                                                } catch (e: Throwable) {
                                                }
                                            }
                                            // The text is milliseconds, so "12345" becomes 12345
                                            // and an empty text becomes 0.
                                            if (!TextUtils.isEmpty(durationText)) {
                                                durationText.toLong()
                                            } else {
                                                0L
                                            }
                                        } catch (e: Exception) {
                                            0L
                                        }
                                    }
                                    // The installed-app list is loaded only when it is still null.
                                    val appListManager = AppListManager.getInstance()
                                    if (appListManager.apps == null) {
                                        appListManager.getApps()
                                    }
                                    var icon: Drawable? = null
                                    // Takes the icon of the first app whose name equals the
                                    // category name; if no app matches, the icon stays null.
                                    for (appInfo in appListManager.apps) {
                                        if (TextUtils.equals(categoryItem.name, appInfo.appName)) {
                                            icon = appInfo.icon
                                            break
                                        }
                                    }
                                    // This is set inside the per-item loop, so a category with no
                                    // items never gets an icon assigned.
                                    categoryItem.icon = icon
                                    if (icon == null) {
                                        categoryItem.icon = null
                                    }
                                }
                                // Uses the engine's category total, not a sum of the item sizes.
                                totalSize += videoCategory.totalSize
                                items.add(categoryItem)
                            }
                            // The list is sorted before the activity is told, so the UI gets the
                            // final order.
                            Collections.sort(items, SortComparator(ReducerFunction(0), 3))
                            if (items != null) {
                                AppLog.debug(
                                    TAG,
                                    StringDecoder.decryptString("", "") + items.size
                                )
                            } else {
                                AppLog.debug(TAG, StringDecoder.decryptString("", ""))
                            }
                            // The call is posted through ThreadUtils.runOnUiThread; three groups
                            // pass "3" and false.
                            ThreadUtils.runOnUiThread {
                                activity!!.pauseScan(
                                    "" + groups.size,
                                    false
                                )
                            }
                        }
                    }
                }
            }

            override fun onStart() {
                AppLog.debug(TAG, StringDecoder.decryptString("", ""))
            }

            override fun onProgress(progress: Int, scanWay: Int, path: String) {
                AppLog.debug(TAG, path)
            }
        })
    }

    /**
     * Reports a stat, dismisses scanDialog (throws if null), shows the card layout and calls the
     * base onPause. It then collects the selected items and their total size.
     */
    fun cleanSelected() {
        StatsReporter.reportInfoFourth(activity)
        scanDialog!!.dismissAllowingStateLoss()
        (activity!!.binding as BaseFrameContentBinding).itemBinding.cardLayout.visibility = View.VISIBLE
        super.onPause()
        val selectedInfos = ArrayList<VideoInfo>()
        val selectedItems = ArrayList<VideoItem>()
        // Reset so that a repeated call does not add to the previous total.
        selectedSize = 0L
        groups!!.forEach { group ->
            group.items.forEach { item ->
                if (item.videoInfo.isSelected) {
                    selectedInfos.add(item.videoInfo)
                    selectedItems.add(item)
                    selectedSize += item.videoInfo.size
                }
            }
        }
        // With nothing selected, clear is not called, no VideoClearCallback runs and saveAndFinish
        // is never reached from here.
        if (selectedInfos.size > 0) {
            // The selected VideoItems go to the callback so it can remove exactly these from
            // groups after clearing.
            videoClear?.clear(selectedInfos, VideoClearCallback(this, selectedItems))
        }
    }

    /**
     * Does nothing while unbound. With 0 selected it shows the plain k7 text and disables the
     * view; otherwise it appends the formatted size and enables it.
     */
    fun updateCleanButton() {
        if (!isBound) {
            return
        }
        val selectedSize = computeSelectedSize()
        activity!!.let {
            if (selectedSize == 0L) {
                (it.binding as BaseFrameContentBinding).headerBinding.messageView.setText(R.string.k7)
            } else {
                (it.binding as BaseFrameContentBinding).headerBinding.messageView.text =
                    it.getString(R.string.k7) + "" + SizeFormatter.format(
                        selectedSize
                    ) + ""
            }
            (it.binding as BaseFrameContentBinding).headerBinding.messageView.isEnabled = selectedSize != 0L
        }
    }

    companion object {
        /**
         * Tag shared by every log call in this presenter.
         */
        val TAG = StringDecoder.decryptString("", "")
    }
}
