package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torteren.batman.lib.log.AppLog

/** Receives the launch token the splash forwards when the app is opened from an outside entry. */
class LaunchRouteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppLog.d("LaunchRouteReceiver", intent.action + " " + intent.extras)
    }
}
