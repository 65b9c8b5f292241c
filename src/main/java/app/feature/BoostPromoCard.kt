/*
 * Defines a promo card whose labels, icon, image, tip and description come from fixed resource
 * ids. PromoCard.isExpired reads the scene id to decide whether the card has expired. Submit
 * launches RepeatFileCleanActivity with the default key. Dismiss finishes the hosting activity.
 */
package app.feature

import androidx.fragment.app.FragmentActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.app.fc.ui.RepeatFileCleanActivity
import com.torteren.scan.clean.batman.R

class BoostPromoCard(activity: FragmentActivity) : ActivityPromoCard(activity) {
    override fun getTitleRes(): Int = R.string.lc
    override fun getSubtitleRes(): Int = R.string.ld
    override fun getButtonTextRes(): Int = R.string.ki
    override fun getCancelTextRes(): Int = R.string.l1
    override fun getIconRes(): Int = R.mipmap.x
    override fun getHintRes(): Int = R.string.pm
    override fun getSceneId(): String = StringDecoder.decode("", "")
    override fun getImageRes(): Int = R.drawable.i4
    override fun getTipRes(): Int = R.string.mo
    override fun getDescRes(): Int = R.string.pg
    /**
     * Launches the screen first and then invokes the callback. The empty third argument is passed
     * unchanged.
     */
    override fun submit(callback: () -> Unit) {
        RepeatFileCleanActivity.start(activity, getDefaultKey(), "")
        callback()
    }
    /**
     * Requests that the activity close, then invokes the callback in the same call.
     */
    override fun dismiss(callback: ExitActionCallback) {
        activity.finish()
        callback()
    }
}
