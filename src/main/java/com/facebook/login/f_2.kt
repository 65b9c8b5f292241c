package com.facebook.login

import app.dorlatix.SimilarManager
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
            else -> {}
        }
    }
}
