/*
 * Handles two app-internal broadcast actions that carry a notification type extra. For the first
 * action, it reports an event with the type, an action extra and a date extra, then cancels that
 * type's notification. For the second action, it only cancels. registerSelf must be called before
 * any broadcast arrives, and it listens for both actions.
 */
package com.torteren.batman.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.torteren.batman.app.StringResolver
import tb.AppLogger

class PushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == pushAction) {
            val type = intent.getStringExtra(StringResolver.decryptString("", ""))
            AppLogger.d(tag + StringResolver.decryptString("", "") + type + StringResolver.decryptString("", ""))
            // Reporting needs a type; the action extra has a fallback value and a missing date is
            // sent as an empty string.
            if (!type.isNullOrEmpty()) {
                val action = intent.getStringExtra(StringResolver.decryptString("", "")) ?: StringResolver.decryptString("", "")
                val eventName = StringResolver.decryptString("", "")
                val date = intent.getStringExtra(StringResolver.decryptString("", "")) ?: ""
                PushReporter.report(eventName, type, action, date)
            }
            // Cancelling follows reporting, and a missing or empty type skips both.
            if (type.isNullOrEmpty()) return
            PushAction.cancelNotification(type)
        } else if (alternateAction == intent.action) {
            val type = intent.getStringExtra(StringResolver.decryptString("", ""))
            AppLogger.d(tag + StringResolver.decryptString("", "") + type + StringResolver.decryptString("", ""))
            if (type.isNullOrEmpty()) return
            PushAction.cancelNotification(type)
        }
    }

    /** Listens for the push notifications' tap and delete broadcasts. */
    fun registerSelf(context: Context) {
        val filter = IntentFilter().apply {
            addAction(pushAction)
            addAction(alternateAction)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a flag is required, and RECEIVER_NOT_EXPORTED stops other apps from
            // sending broadcasts to this receiver.
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }

    companion object {
        /**
         * Tag and action names are resolved when the class loads, so they are ready before
         * onReceive runs.
         */
        @JvmField val tag = StringResolver.decryptString("", "")
        @JvmField val pushAction = StringResolver.decryptString("", "")
        @JvmField val alternateAction = StringResolver.decryptString("", "")
    }
}
