/*
 * Opens the DorlaTixActivity screen under its own function type. The companion builds its launch
 * intent with a type extra and, through startWithExtra, one further extra.
 */
package com.torteren.batman.app.fc.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.cleanup.ui.photo.DorlaTixActivity

class SimilarPhotoTypeActivity : DorlaTixActivity() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, type: String): Intent {
            val intent = Intent(context, SimilarPhotoTypeActivity::class.java)
            // As in the other launchers, a context that is not an AppCompatActivity adds
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decryptString("", ""), type)
            return intent
        }

        @JvmStatic
        fun startWithExtra(activity: Activity, type: String, extra: String) {
            val intent = createIntent(activity, type)
            // The extra is added on top of the intent from createIntent, so both values travel
            // together.
            intent.putExtra(StringDecoder.decryptString("", ""), extra)
            activity.startActivity(intent)
        }
    }

    override fun getFunctionType(): String {
        return StringDecoder.decryptString("", "")
    }
}
