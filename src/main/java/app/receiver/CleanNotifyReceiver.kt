package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.permission.ForegroundNotifier
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.service.NotificationCleanerService
import java.lang.ref.WeakReference

/**
 * The notification cleaner service's side of the local broadcasts: an update asks the service to go
 * over the status bar again; a change of the intercepted list refreshes the toolbar notification
 * that counts it.
 */
class CleanNotifyReceiver(private val serviceRef: WeakReference<NotificationCleanerService?>?) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action == StringDecoder.decryptString("", "")) {
            serviceRef?.get()?.scanNotifications()
        }
        if (action == StringDecoder.decryptString("", "")) {
            ForegroundNotifier.showForegroundNotification()
        }
    }
}
