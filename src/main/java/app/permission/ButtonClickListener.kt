/*
 * Handles the two buttons of the permission dialog, chosen by mode: 0 for the settings button and
 * any other value for cancel. Both branches read their state from the shared PermissionHelper,
 * close its dialog and report an event with the helper's source as the value. Only mode 0 runs the
 * pending callback and opens the settings screen.
 */
package app.permission

import android.view.View
import app.analytics.StatisticsReporter
import com.torteren.batman.app.StringDecoder

class ButtonClickListener(
    val helper: PermissionHelper,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {

            // ✅ Open system notification settings
            0 -> {
                // run the pending callback once
                helper.onGranted?.let {
                    it.invoke()
                    // Cleared after running, so a repeated click cannot fire the same callback
                    // twice.
                    helper.onGranted = null
                }

                PermissionHelper.openPermissionSettings(helper.activity)

                // Relies on show having created the dialog; a null dialog throws here.
                helper.dialog!!.dismissAllowingStateLoss()

                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    helper.source
                )
            }

            // ❌ User cancel
            else -> {
                helper.dialog!!.dismissAllowingStateLoss()

                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    helper.source
                )
            }
        }
    }
}
