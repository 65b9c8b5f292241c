/*
 * Describes the current device for SummaryAdapter, defaulting to the build model and release
 * version, and its itemType is always 0.
 */
package item

import android.os.Build
import com.torteren.batman.app.StringDecoder
import com.torteren.scan.clean.batman.R

data class DeviceInfoItem(
    val deviceModel: String = Build.MODEL,
    val osVersion: String = StringDecoder.decode("", "") + Build.VERSION.RELEASE
) : Item {
    override val itemType: Int
        get() = 0
    val iconRes: Int = R.mipmap.r
}
