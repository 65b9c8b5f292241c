/*
 * Turns each ad click into one delayed push action: it logs the click, waits sixty seconds on a
 * background coroutine, then logs again and calls the listener with AD_CLICK. If the listener is
 * still unassigned when the wait ends, that push is dropped.
 */
package com.torteren.batman.app.push

import com.torteren.batman.app.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tb.b_2

/**
 * 用户点击广告 1 分钟后触发一次推送
 */
object AdClickPush {

    lateinit var listener: PushActionReceiver.PushListener

    /**
     * The SupervisorJob keeps one failing delayed push from cancelling others still pending.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun onAdClick(adName: String) {
        b_2.u(StringDecoder.decryptString("", ""))
        b_2.a(adName + StringDecoder.decryptString("", ""))
        // Each click starts its own coroutine, so two clicks within a minute produce two pushes.
        scope.launch {
            delay(60_000)
            if (::listener.isInitialized) {
                b_2.u(StringDecoder.decryptString("", ""))
                b_2.a(StringDecoder.decryptString("", "") + adName + StringDecoder.decryptString("", ""))
                listener.onAction(PushEventType.AD_CLICK)
            }
        }
    }

}
