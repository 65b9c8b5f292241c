/*
 * Creates and starts the intent for this DorlaTixActivity variant. createIntent aims the intent at
 * this class and puts the entrance string in an extra. If the context is not an AppCompatActivity,
 * it also sets FLAG_ACTIVITY_NEW_TASK. start adds the scan target as a further extra before
 * launching from the given activity, and getFunctionType supplies this screen's value to the base
 * class.
 */
package com.torteren.batman.app.fc.ui.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.cleanup.ui.photo.DorlaTixActivity

class DorlaTixSecondaryActivity : DorlaTixActivity() {
    companion object {

        @JvmStatic
        fun createIntent(context: Context, entrance: String): Intent {
            val intent = Intent(context, DorlaTixSecondaryActivity::class.java)
            // Starting from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or startActivity
            // throws.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decryptString("", ""), entrance)
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, entrance: String, scanTarget: String) {
            // The argument is always an Activity here, so the flag is added only if it is not an
            // AppCompatActivity.
            val intent = createIntent(activity, entrance)
            intent.putExtra(StringDecoder.decryptString("", ""), scanTarget)
            activity.startActivity(intent)
        }
    }

    override fun getFunctionType() = StringDecoder.decryptString("", "")

}
