/*
 * A tool card titled R.string.ph that shows drawable i5 as both its normal and active icon;
 * applying it starts TrashCleanActivity from the card's activity, whatever isActive is.
 */
package actions

import android.app.Activity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.TrashCleanActivity
import com.torteren.scan.clean.batman.R

class BatteryCleanCard(activity: Activity) : CleanItem(activity) {
    override fun getIconRes(): Int {
        return R.drawable.i5
    }

    override fun getTitleRes(): Int {
        return R.string.ph
    }

    override fun getActiveIconRes(): Int {
        return R.drawable.i5
    }

    override fun apply(isActive: Boolean) {
        TrashCleanActivity.start(activity, StringDecoder.decryptString("", ""), "")
    }
}
