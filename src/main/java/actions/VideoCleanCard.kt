/*
 * A tool card titled R.string.pi that shows drawable i6 as both its normal and active icon;
 * applying it calls PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN.start with the card's activity,
 * whatever isActive is.
 */
package actions

import android.app.Activity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.clean.ui.PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN
import com.torteren.scan.clean.batman.R

class VideoCleanCard(activity: Activity) : CleanItem(activity) {
    override fun getIconRes(): Int {
        return R.drawable.i6
    }

    override fun getTitleRes(): Int {
        return R.string.pi
    }

    override fun getActiveIconRes(): Int {
        return R.drawable.i6
    }

    override fun apply(isActive: Boolean) {
        PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN.start(activity, StringDecoder.decryptString("", ""), "")
    }
}
