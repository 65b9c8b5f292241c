/*
 * A tool card titled R.string.p8 that shows drawable hy as both its normal and active icon;
 * applying it starts OneScanCleanActivity from the card's activity, whatever isActive is.
 */
package actions

import android.app.Activity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.OneScanCleanActivity
import com.torteren.scan.clean.batman.R

class AppCleanCard(activity: Activity) : CleanItem(activity) {
    override fun getIconRes(): Int {
        return R.drawable.hy
    }

    override fun getTitleRes(): Int {
        return R.string.p8
    }

    override fun getActiveIconRes(): Int {
        return R.drawable.hy
    }

    override fun apply(isActive: Boolean) {
        OneScanCleanActivity.start(activity, StringDecoder.decryptString("", ""), "")
    }
}
