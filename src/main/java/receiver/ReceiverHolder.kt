package receiver

import android.content.BroadcastReceiver

/** The launch-route receiver the application registers at start. */
object ReceiverHolder {
    @JvmStatic
    lateinit var receiver: BroadcastReceiver
}
