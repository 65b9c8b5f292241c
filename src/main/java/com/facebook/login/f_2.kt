package com.facebook.login

import app.dorlatix.SimilarManager
import app.clean.ui.AppListHost
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.ThreadUtils
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar

/** The app's merged runnable: the case number [b] picks the action on the captured value [a]. */
class f_2(@JvmField val a: Any?, @JvmField val b: Int) : Runnable {
    override fun run() {
        when (b) {
            5 -> {
                // the recycle bin is loaded
                for (callback in (a as SimilarManager).callbacks) {
                    callback.onScanFinishedAll()
                }
            }
            11 -> (a as IPhotoSimilar).destroy()
            7 -> {
                // the notification cleaner settings: the launchable apps, white-listed ones marked, into the list
                val host = a as AppListHost
                val apps = ArrayList(AppListManager.getInstance().getApps())
                ThreadUtils.runOnUiThread { host.showApps(apps) }
            }
            else -> {}
        }
    }
}
