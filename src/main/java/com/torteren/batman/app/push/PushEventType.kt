package com.torteren.batman.app.push

import com.torteren.batman.app.StringDecoder

/**
 * The events that can lead to a push notification. PushAction.onEvent covers these four; the names the
 * receivers and the notification builder use (UNLOCK, CHARGE, INSTALL, AD_CLICK) stand for the same four.
 */
enum class PushEventType {
    App, CleanScan, Screen, VideoScan;

    /** The push channel the event is reported under (a hidden string, like the other push keys). */
    val appPackage: String
        get() = StringDecoder.decryptString("", "")

    companion object {
        @JvmField val UNLOCK = App
        @JvmField val CHARGE = CleanScan
        @JvmField val INSTALL = Screen
        @JvmField val AD_CLICK = VideoScan
    }
}
