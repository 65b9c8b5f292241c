package com.torteren.batman.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torteren.batman.app.push.PushReceiver

/**
 * The last page of a push notification's tap chain (over the feature page): tells the push receiver
 * that the notification was opened, so it is reported and not shown again, then closes.
 */
class PushWindowActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val opened = Intent(PushReceiver.pushAction).setPackage(packageName)
        opened.putExtra(EXTRA_ACTION, intent.getStringExtra(EXTRA_ACTION))
        opened.putExtra(EXTRA_TYPE, intent.getStringExtra(EXTRA_TYPE))
        sendBroadcast(opened)
        finish()
    }

    companion object {
        // The extras PushReceiver reads: the push's action and its type.
        private val EXTRA_ACTION = StringDecoder.decryptString("", "")
        private val EXTRA_TYPE = StringDecoder.decryptString("", "")

        @JvmStatic
        fun createIntent(context: Context, action: String, title: String): Intent =
            Intent(context, PushWindowActivity::class.java)
                .putExtra(EXTRA_ACTION, action)
                .putExtra(EXTRA_TYPE, title)
    }
}
