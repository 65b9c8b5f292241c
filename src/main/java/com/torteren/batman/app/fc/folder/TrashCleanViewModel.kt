/*
 * Connects the trash-clean helper to a LiveData state. init registers the scan and clear callbacks
 * on the main looper, so every state.value write happens on the main thread, and onCleared
 * unregisters them. After a scan, onAllTaskEnd narrows the selection to the first item of type 365
 * and publishes its path list as Found, or publishes NothingFound. A later clear ends in Cleaned
 * with the number of those paths.
 */
package com.torteren.batman.app.fc.folder

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.v0_2
import com.mbridge.msdk.video.bt.component.e_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.helper.TrashClearHelper
import com.torteren.batman.lib.utils.ContextHolder
import com.qihoo.cleandroid.sdk.i.IClear
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import logging.AppLogger

class TrashCleanViewModel : ViewModel() {

    /**
     * Has no value until the activity sets Scanning.
     */
    val state = MutableLiveData<CleanState>()

    /**
     * Number of entries found by the scan, reported once cleaning finishes.
     */
    private var clearedCount: Int = 0

    /**
     * Although this is lazy, init uses it at once, so the helper is obtained when the view model
     * is built.
     */
    val cleaner: TrashClearHelper by lazy { TrashClearHelper.getInstance(ContextHolder.getContext(), TAG) }

    val scanCallback = object : IClear.ICallbackScan {
        override fun onStart() {
            AppLogger.d(e_2.f("", "", AppLogger, "", ""))
        }

        // The per-item and per-task callbacks do nothing; results are read only at the end, from
        // getCategoryList.
        override fun onFoundJunk(
            currentSize: Long,
            totalSize: Long,
            junk: TrashInfo?
        ) {
        }

        override fun onFoundJunk(
            index: Int,
            currentSize: Long,
            totalSize: Long,
            junk: TrashInfo?
        ) {
        }

        override fun onSingleTaskEnd(index: Int, currentSize: Long, totalSize: Long) {
        }

        override fun onAllTaskEnd(clearJunk: Boolean) {
            AppLogger.d(e_2.f("", "", AppLogger, "", ""))
            val categories: MutableList<TrashCategory> = cleaner.getCategoryList()

            // Keep only the item of type 365 selected
            val allInfos = categories.flatMap { it.trashInfoList }
            // If several items have type 365, only the first is used.
            val pfTask = allInfos.firstOrNull { it.type == 365 }
            if (pfTask == null) {
                state.value = CleanState.NothingFound
                return
            }
            // Both a missing list and an empty list under this bundle key end the flow with
            // NothingFound.
            val filePaths = pfTask.bundle.getStringArrayList(StringDecoder.decryptString("", ""))
            if (filePaths.isNullOrEmpty()) {
                state.value = CleanState.NothingFound
                return
            }
            cleaner.apply {
                // toggle off every other selected item
                val toBeRemovedFromClean: MutableList<TrashInfo> = mutableListOf()
                // Every other selected item is passed to onCheckedChanged, and pfTask is passed
                // only if it is unselected. For example, with A (type 1, selected) and B (type
                // 365, unselected), both are passed, leaving only B selected for the clean.
                allInfos.forEach { trashInfo ->
                    if (trashInfo.isSelected && trashInfo.type != 365) {
                        toBeRemovedFromClean.add(trashInfo)
                    }
                }
                toBeRemovedFromClean.forEach { e ->
                    cleaner.onCheckedChanged(e)
                }
                if (pfTask.isSelected == false)
                    cleaner.onCheckedChanged(pfTask)
                // With 3 paths, the list shows 3 rows, and a finished clear later reports
                // Cleaned(3).
                state.value = CleanState.Found(filePaths)
                clearedCount = filePaths.size
            }
        }

        // Logs progress, total and package, separated by commas.
        override fun onProgressUpdate(progress: Int, total: Int, pkg: String?) {
            AppLogger.d(
                v0_2.q("", "", AppLogger)
                    .append(StringDecoder.decryptString("", "")).append(progress).append(',')
                    .append(total).append(',').append(pkg).toString()
            )
        }
    }

    val clearCallback = object : IClear.ICallbackClear {
        override fun onStart() {
            AppLogger.d(e_2.f("", "", AppLogger, "", ""))
        }

        // Reports clearedCount whatever isClearJunk is; it stays 0 if no Found was published
        // before the clear.
        override fun onFinish(isClearJunk: Boolean) {
            AppLogger.d(e_2.f("", "", AppLogger, "", ""))
            state.value = CleanState.Cleaned(clearedCount)
        }

        override fun onProgressUpdate(
            progress: Int,
            total: Int,
            trashTaskItem: TrashInfo?
        ) {
            AppLogger.d(
                v0_2.q("", "", AppLogger)
                    .append(StringDecoder.decryptString("", "")).append(progress).append(',')
                    .append(total).append(',').append(trashTaskItem).toString()
            )
        }

    }

    init {
        cleaner.registerCallback(scanCallback, clearCallback, Handler(Looper.getMainLooper()))
    }

    /**
     * Unregisters the same callback objects that were registered, so the helper stops writing to
     * this state.
     */
    override fun onCleared() {
        cleaner.unregisterCallback(scanCallback, clearCallback)
    }

    companion object {
        /**
         * Shared with the activity, which passes it to destroy.
         */
        val TAG = StringDecoder.decryptString("", "")
    }
}
