/*
 * Receives group scan results from IPhotoCompressBase for PhotoCompressActivity. An error clears
 * isScanning and logs the code, and progress is only logged. On completion, an empty result calls
 * startCompress with 0. Otherwise the callback posts a PhotoTask that shows the results, timed so
 * that at least 5000 passes after startTime.
 */
package com.torteren.batman.app.cleanup.ui.photo

import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

internal class GroupCompressCallback(private val activity: PhotoCompressActivity,
                                     private val startTime: Long) :
    IPhotoCompressBase.CompressCallback<PhotoCompressImageGroupInfo> {
    override fun onError(e: Exception, errorCode: Int) {
        activity.isScanning = false
        AppLog.info(TAG, StringDecoder.decryptString("", "") + errorCode)
    }

    override fun onComplete(result: IPhotoCompressBase.CompleteResultInfo<PhotoCompressImageGroupInfo>) {
        AppLog.info(TAG, StringDecoder.decryptString("", "") + result.mList.size)
        // No groups were found, so the activity moves on through startCompress with 0 and no
        // result is shown.
        if (result.mList.isEmpty()) {
            activity.getString(R.string.no)
            PhotoCompressActivity.startCompress(activity, 0)
            return
        }
        val endTime = System.currentTimeMillis()
        // Keeps the scanning stage visible for at least 5000. For example, startTime 1000 and
        // endTime 3000 give an elapsed time of 2000, so showResult runs after a 3000 delay. With
        // an elapsed time of 5000 or more it is posted at once.
        if (endTime - startTime < 5000) {
            ThreadUtils.runOnUiThreadDelayed(PhotoTask(activity, 1), 5000 - (endTime - startTime))
        } else {
            activity.runOnUiThread(PhotoTask(activity, 2))
        }
    }

    override fun onProgress(absProgress: Int, result: IPhotoCompressBase.ProgressResultInfo) {
        AppLog.info(TAG, StringDecoder.decryptString("", "") + absProgress)
    }

    companion object {
        private val TAG = StringDecoder.decryptString("", "")
    }

}
