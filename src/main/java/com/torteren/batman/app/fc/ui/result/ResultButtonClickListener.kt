package com.torteren.batman.app.fc.ui.result

import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.clean.ui.HomeActivity
import com.torteren.batman.app.cleanup.ui.photo.CpuCoolerScanActivity
import com.torteren.batman.app.cleanup.ui.photo.PhotoCompressActivity
import com.torteren.batman.app.cleanup.ui.photo.PhotoScanActivity
import com.torteren.batman.app.cleanup.ui.photo.WifiWhitelistActivity

class ResultButtonClickListener(private val activity: ResultActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> when (activity.scanInfo!!.name) {
                StringDecoder.decode("", "") -> PhotoCompressActivity.startPhotoCompressFromResultPage(activity, StringDecoder.decode("", ""), "")
                StringDecoder.decode("", "") -> PhotoScanActivity.startScanFromResultPage(activity, StringDecoder.decode("", ""), "")
                StringDecoder.decode("", "") -> CpuCoolerScanActivity.startCpuCoolerScanFromResultPage(activity, StringDecoder.decode("", ""), "")
                StringDecoder.decode("", "") -> WifiWhitelistActivity.startWifiWhitelistFromResultPage(activity, StringDecoder.decode("", ""), "")
            }
            else -> {
                HomeActivity.start(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                activity.finish()
            }
        }
    }

}
