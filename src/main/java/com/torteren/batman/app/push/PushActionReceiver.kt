/*
 * Registers itself at runtime for three system broadcasts and maps each one to a PushEventType
 * passed to the callback given at construction.
 */
package com.torteren.batman.app.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/** Turns the system's unlock, charge and screen broadcasts into push events. */
class PushActionReceiver(private val callback: (PushEventType) -> Unit) : BroadcastReceiver() {

    /**
     * Hands each event straight to its callback, in the same way the receiver does.
     */
    class PushListener(private val callback: (PushEventType) -> Unit) {
        fun onAction(type: PushEventType) = callback(type)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action matches no branch and is ignored.
        when (intent.action) {
            Intent.ACTION_USER_PRESENT -> callback(PushEventType.UNLOCK)
            Intent.ACTION_POWER_CONNECTED -> callback(PushEventType.CHARGE)
            Intent.ACTION_SCREEN_ON -> callback(PushEventType.Screen)
        }
    }

    /**
     * Screen-on broadcasts reach only receivers registered from code, which is why the filter is
     * built here.
     */
    fun registerSelf(context: Context) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_USER_PRESENT)
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_SCREEN_ON)
        }
        // The flag argument exists only from API 33. RECEIVER_NOT_EXPORTED still lets these system
        // broadcasts through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
    }
}
