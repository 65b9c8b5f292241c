/*
 * Handles taps on the photo compression screen, and the integer action passed at construction
 * picks the behavior: 0 starts compressing the selected images, 1 opens a preview of the first
 * selected image, 2 dismisses the host's dialog, and any other value leaves for the main screen.
 * Each branch reads and writes state held on the host activity (photoCompress, binding, dialog5,
 * isCompressing, source). The `!!` accesses throw if the host has not set that state before the
 * matching view is clicked.
 */
package com.torteren.batman.app.cleanup.ui.photo

import app.analytics.StatisticsReporter
import android.view.View
import android.widget.Toast
import androidx.media3.common.v0_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.scan.clean.batman.R
import app.databinding.MainContentBinding
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity
import com.torteren.batman.app.fc.ui.photo.PhotoCompressPreviewActivity

class PhotoCompressClickListener(
    val host: PhotoCompressActivity,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decode("", ""))
                // With a selected count of zero or less, this branch does nothing after the report
                // call: no loading view is shown and no compression starts.
                val size = host.photoCompress!!.selectedList.mSelectedCount
                if (size > 0) {
                    host.dialog5 = null
                    // The isCompressing flag set here is what the exit branch checks to decide
                    // whether a compression must be cancelled.
                    host.isCompressing = true
                    host.binding!!.loadingLayout.visibility = View.VISIBLE
                    host.binding!!.loadingAnimation.playAnimation()
                    host.startTime = (
                        host.photoCompress!!.selectedList.mFreedSpaceSizes
                    )
                    // The callback is built around the host and passed to compress together with
                    // the selected image list and the delete-original option.
                    val icc = ImageCompressCallback(host)
                    host.photoCompress!!.compress(
                        icc,
                        host.photoCompress!!.selectedList.mImageList,
                        host.photoCompress!!.option.mDeleteOriginal,
                    )
                }
            }
            1 -> {
                val list = host.photoCompress!!.selectedList.mImageList
                // A null list and an empty list both end in the same short toast, so the preview
                // opens only when at least one image is selected.
                if (list != null) {
                    if (host.photoCompress!!.selectedList.mImageList.size > 0) {
                        v0_2.B(
                            "",
                            "",
                            StatisticsReporter.getInstance(),
                            StringDecoder.decode("", ""),
                        )
                        // Only the image at index 0 is handed to the preview screen, even when
                        // several are selected.
                        val info =
                            host.photoCompress!!.selectedList.mImageList[0]
                        PhotoCompressPreviewActivity.start(
                            host,
                            info,
                        )
                    } else {
                        Toast.makeText(
                            host,
                            host.getString(R.string.kt),
                            Toast.LENGTH_SHORT,
                        )
                            .show()
                    }
                } else {
                    Toast.makeText(
                        host,
                        host.getString(R.string.kt),
                        Toast.LENGTH_SHORT,
                    )
                        .show()
                }
            }
            2 -> {
                StatsReporter.reportInfoFirst(host)
                // Requires dialog5 to be non-null, and the compress branch sets it to null.
                host.dialog5!!.dismissAllowingStateLoss()
            }
            else -> {
                // Cancellation happens only while the flag set by the compress branch is still
                // true.
                if (host.isCompressing) {
                    host.photoCompress!!.cancelCompress()
                }
                host.startActivity(
                    MainActivity.createIntent(
                        host,
                        host.source,
                    ),
                )
                StatsReporter.reportInfoSecond(host)
                host.dialog5!!.dismissAllowingStateLoss()
                host.startActivity(
                    MainActivity.createIntent(
                        host,
                        StringDecoder.decode("", ""),
                    ),
                )
                // The host is finished after navigation so the compression screen is not left
                // behind on the back stack.
                host.finish()
            }
        }
    }
}
