/*
 * A tool card titled R.string.pc that shows drawable hx as both its normal and active icon;
 * applying it starts JunkCleanActivity from the card's activity, whatever isActive is.
 */
package actions

import android.app.Activity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.JunkCleanActivity
import com.torteren.scan.clean.batman.R

class JunkCleanCard(activity: Activity) : CleanItem(activity) {
    override fun getIconRes(): Int {
        return R.drawable.hx
    }

    override fun getTitleRes(): Int {
        return R.string.pc
    }

    override fun getActiveIconRes(): Int {
        return R.drawable.hx
    }

    override fun apply(isActive: Boolean) {
        JunkCleanActivity.start(activity, StringDecoder.decryptString("", ""), "")
    }
}
