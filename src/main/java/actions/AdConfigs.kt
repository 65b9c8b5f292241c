/*
 * A tool card titled R.string.pb that shows drawable i1 as both its normal and active icon;
 * applying it starts PhotoCompressActivity from the card's activity, whatever isActive is.
 */
package actions

import android.app.Activity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity
import com.torteren.scan.clean.batman.R

class AdConfigs(activity: Activity) : CleanItem(activity) {
    override fun getIconRes(): Int {
        return R.drawable.i1
    }

    override fun getTitleRes(): Int {
        return R.string.pb
    }

    override fun getActiveIconRes(): Int {
        return R.drawable.i1
    }

    override fun apply(isActive: Boolean) {
        PhotoCompressActivity.start(activity, StringDecoder.decryptString("", ""), "")
    }
}
