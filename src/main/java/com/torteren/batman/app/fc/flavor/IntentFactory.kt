/*
 * Maps a numeric id to the launch intent of one screen, taking a context and two strings that are
 * passed through as extras. Ids 0, 1 and 4 build the intent through the local buildWithExtras. Ids
 * 2 and 3, and any other id, go through AppIntents.createIntentWithExtras. Every id outside 0 to 4
 * opens DeviceInfoActivity.
 */
package com.torteren.batman.app.fc.flavor

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.battery.BatteryInfoActivity
import com.torteren.batman.app.fc.device.activity.DeviceInfoActivity
import com.torteren.batman.app.fc.folder.PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN
import com.torteren.batman.app.fc.permission.manager.PermissionManagerActivity
import com.torteren.batman.app.fc.process.AppProcessActivity
import com.torteren.batman.app.fc.uninstallapp.UnInstallAppActivity
import com.torteren.batman.app.fc.util.AppIntents

// Builds the launch intent of the screen selected by factoryId.
class IntentFactory(val factoryId: Int) : Function3<Context, String, String, Intent> {
    /**
     * The parameters s and s1 are forwarded unchanged to the selected builder.
     */
    override fun invoke(context: Context, s: String, s1: String): Intent {
        when (factoryId) {
            0 -> {
                return buildWithExtras(
                    context, s, s1,
                    BatteryInfoActivity::class.java
                )
            }

            1 -> {
                return buildWithExtras(
                    context, s, s1,
                    PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN::class.java
                )
            }

            2 -> return AppIntents.createIntentWithExtras(
                context, s, s1,
                AppProcessActivity::class.java
            )

            3 -> return AppIntents.createIntentWithExtras(
                context, s, s1,
                PermissionManagerActivity::class.java
            )

            4 -> {
                return buildWithExtras(
                    context, s, s1,
                    UnInstallAppActivity::class.java
                )
            }

            else -> return AppIntents.createIntentWithExtras(
                context, s, s1,
                DeviceInfoActivity::class.java
            )
        }
    }

    /**
     * Builds an explicit intent for cls. The extra for s1 is added only when s1 is non-empty,
     * while s is always added.
     */
    private fun buildWithExtras(
        context: Context,
        s: String,
        s1: String,
        cls: Class<*>
    ): Intent {
        val intent = Intent(context, cls)
        if (s1.isNotEmpty()) intent.putExtra(StringDecoder.decryptString("", ""), s1)
        // Any context that isn't an AppCompatActivity, such as an application or service context,
        // gets FLAG_ACTIVITY_NEW_TASK. Without the flag, Android refuses to start an activity from
        // a non-activity context.
        if (context !is AppCompatActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra(StringDecoder.decryptString("", ""), s)
        return intent
    }
}
