package com.torteren.batman.app.push

import com.torteren.batman.app.StringDecoder

/** The events that can lead to a push notification. */
enum class PushEventType {
    App, CleanScan, Screen, VideoScan, AD_CLICK, UNLOCK, CHARGE, INSTALL;

    /** The push channel the event is reported under (a hidden string, like the other push keys). */
    val appPackage: String
        get() = StringDecoder.decryptString("", "")
}
