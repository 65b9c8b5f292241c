/*
 * Relays per-image compression callbacks to PhotoCompressActivity. Progress and completion are
 * passed on through ThreadUtils.runOnUiThread to updateCompressProgress and updateCompressResult.
 * An error clears isCompressing, posts PhotoTask action 0 to hide the loading layout and refresh
 * the list, and shows a short failure toast.
 */
package com.torteren.batman.app.cleanup.ui.photo

import android.widget.Toast
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo

internal class ImageCompressCallback(private val activity: PhotoCompressActivity)
    : IPhotoCompressBase.CompressCallback<ImageInfo> {
    override fun onError(e: Exception, errorCode: Int) {
        // Cleared before the UI work is posted, so the activity's compressing state is already
        // reset when the list refreshes.
        activity.isCompressing = false
        ThreadUtils.runOnUiThread(PhotoTask(activity, 0))
        Toast.makeText(activity, activity.getString(R.string.kv), Toast.LENGTH_SHORT).show()
    }

    override fun onComplete(result: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
        ThreadUtils.runOnUiThread {activity.updateCompressResult(result) }
    }

    override fun onProgress(absProgress: Int, result: IPhotoCompressBase.ProgressResultInfo) {
        ThreadUtils.runOnUiThread {activity.updateCompressProgress(absProgress, result) }
    }

}
