/*
 * A tool card titled R.string.pg that shows drawable i4 as both its normal and active icon;
 * applying it starts RepeatFileCleanActivity from the card's activity, whatever isActive is.
 */
package actions

import android.app.Activity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.RepeatFileCleanActivity
import com.torteren.scan.clean.batman.R

class PhotoCleanCard(activity: Activity) : CleanItem(activity) {
    override fun getIconRes(): Int {
        return R.drawable.i4
    }

    override fun getTitleRes(): Int {
        return R.string.pg
    }

    override fun getActiveIconRes(): Int {
        return R.drawable.i4
    }

    override fun apply(isActive: Boolean) {
        RepeatFileCleanActivity.start(activity, StringDecoder.decryptString("", ""), "")
    }
}
