/*
 * Creates a silent notification channel on Android 8.0 and later. It does nothing on older
 * versions or when a channel with the given ID already exists. The ID equal to channelId gets low
 * importance and every other ID gets high importance. Sound, vibration and the badge are switched
 * off, and a failure to create the channel is only printed.
 */
package app.permission

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.torteren.batman.app.StringDecoder

object NotificationChannelHelper {

    val channelId = StringDecoder.decode("", "");

    fun createChannel(context: Context, id: String?, name: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager: NotificationManager =
                context.getSystemService(NotificationManager::class.java)
            val channel: NotificationChannel? = manager.getNotificationChannel(id)

            // An existing channel is left as it is, so its settings stay as they were when it was
            // first created.
            if (channel == null) {
                val importance = if (channelId == id) {
                    // the channel matching channelId gets low importance
                    NotificationManager.IMPORTANCE_LOW
                } else {
                    NotificationManager.IMPORTANCE_HIGH
                }

                val newChannel = NotificationChannel(id, name, importance)
                // Configure the notification channel.
                newChannel.setSound(null, null)
                newChannel.setVibrationPattern(null)
                newChannel.setShowBadge(false)
                try {
                    manager.createNotificationChannel(newChannel)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
