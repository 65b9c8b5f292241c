/*
 * Groups string helpers. Companion functions format a byte-size range and fill a pattern with a
 * resource string. Each instance exposes a decoded label and a lazily built map from sensor type
 * to name resource.
 */
package app.text

import android.content.Context
import android.hardware.Sensor
import androidx.annotation.StringRes
import cleaner.SizeFormatter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R

class StringFormat {

    companion object {


        /**
         * Uses the application context from ContextHolder, so no Context argument is needed. Both
         * ends go through SizeFormatter.format before being placed into the string.
         */
        fun formatRange(start: Long, end: Long): String {
            return ContextHolder.getContext().getString(
                R.string.a6u,
                SizeFormatter.format(start),
                SizeFormatter.format(end)
            )
        }

        fun formatWithResource(context: Context, @StringRes resId: Int, pattern: String): String {
            val resourceText = context.getString(resId)
            // The resource text is the single format argument, so the pattern needs a placeholder
            // such as %s to show it.
            return String.format(pattern, resourceText)
        }

    }

    val label: String = StringDecoder.decryptString("","")
    // Sensor type -> the name the device-info list shows for it
    val lazyInstance = lazy {
        linkedMapOf(
            Sensor.TYPE_ACCELEROMETER to R.string.de,
            Sensor.TYPE_GYROSCOPE to R.string.df,
            Sensor.TYPE_MAGNETIC_FIELD to R.string.di,
            Sensor.TYPE_LIGHT to R.string.dk,
            Sensor.TYPE_PROXIMITY to R.string.dn
        )
    }
}
