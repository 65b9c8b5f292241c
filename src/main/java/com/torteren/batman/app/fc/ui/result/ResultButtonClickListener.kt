/*
 * Routes clicks from the scan result screen, choosing by the listener's action code. Action 0
 * opens a follow-up screen picked by the scan type, and any other action returns to the main
 * screen.
 */
package com.torteren.batman.app.fc.ui.result

import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.photo.DorlaTixPrimaryActivity
import com.torteren.batman.app.fc.ui.photo.DorlaTixSecondaryActivity
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity
import com.torteren.batman.app.fc.ui.photo.SimilarPhotoActivity
import com.torteren.batman.app.main.MainActivity

class ResultButtonClickListener(private val activity: ScanResultActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // scanInfo must be set before a click arrives; the !! throws if it is null. Each
            // branch compares the type with a decoded string, and a type that matches no branch
            // does nothing.
            0 -> when (activity.scanInfo!!.type) {
                StringDecoder.decode("", "") -> PhotoCompressActivity.start(activity, StringDecoder.decode("", ""), "")
                StringDecoder.decode("", "") -> SimilarPhotoActivity.launch(activity, StringDecoder.decode("", ""), "")
                StringDecoder.decode("", "") -> DorlaTixPrimaryActivity.start(activity, StringDecoder.decode("", ""), "")
                StringDecoder.decode("", "") -> DorlaTixSecondaryActivity.start(activity, StringDecoder.decode("", ""), "")
            }
            else -> {
                activity.startActivity(MainActivity.createIntent(activity, StringDecoder.decode("", "")))
                // finish() takes the result screen off the back stack, so pressing back from the
                // main screen does not return to it.
                activity.finish()
            }
        }
    }

}
