package com.torteren.batman.app.push

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.app.NotificationCompat

/** Shows again, when its delay is up, the push notification a message carries (msg.obj, msg.what = its code). */
class PushNotificationHandler : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        val payload = msg.obj as? PushPayload ?: return
        val fullScreen = NotificationHelper.canShowFullScreenIntent()
        val notification = NotificationHelper.buildNotification(
            PushAction.app,
            payload,
            NotificationHelper.extraKeyPrimary,
            payload.appPackage,
            fullScreen
        ).setPriority(NotificationCompat.PRIORITY_HIGH).build()
        NotificationHelper.showNotification(PushAction.app, msg.what, notification)
    }
}
