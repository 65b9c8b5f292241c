package com.torteren.batman.app.clean.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.flavor.IntentFactory
import com.torteren.batman.app.fc.ui.JunkCleanActivity
import com.torteren.batman.app.fc.ui.NotificationCleanActivity
import com.torteren.batman.app.fc.ui.ScanEntryActivity

/**
 * Opens the screen a toolbar-notification button names (from Android 12 on a notification may not start a
 * screen from a broadcast): the button's action intent comes as an extra, and its code picks the screen:
 * 5000 junk clean, 5001 running apps, 5005 notification cleaner, 5009 virus scan.
 */
class PH020b97ec97f205da7d4bce70c39d256dONESCANCLEAN : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = intent.getParcelableExtra<Intent>(StringDecoder.decryptString("", ""))
        val source = StringDecoder.decryptString("", "")
        val target = when (action?.getIntExtra(StringDecoder.decryptString("", ""), 0)) {
            5000 -> JunkCleanActivity.createIntent(this, source)
            5001 -> IntentFactory(2).invoke(this, source, "")
            5005 -> NotificationCleanActivity.createIntent(this, source)
            5009 -> ScanEntryActivity.createIntent(this, source, "")
            else -> null
        }
        if (target != null) {
            startActivity(target)
        }
        finish()
    }
}
