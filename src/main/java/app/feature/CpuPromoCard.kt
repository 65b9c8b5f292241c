/*
 * Supplies a promo card with its own resource ids for title, subtitle, button, cancel text, icon,
 * hint, image, tip and description. PromoCard.isExpired uses its scene id as the lookup key.
 * Accepting starts PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN. Declining closes the activity.
 */
package app.feature

import androidx.fragment.app.FragmentActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.clean.ui.PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.scan.clean.batman.R

class CpuPromoCard(activity: FragmentActivity) : ActivityPromoCard(activity) {
    override fun getTitleRes(): Int = R.string.lc
    override fun getSubtitleRes(): Int = R.string.ld
    override fun getButtonTextRes(): Int = R.string.km
    override fun getCancelTextRes(): Int = R.string.l5
    override fun getIconRes(): Int = R.mipmap.a0
    override fun getHintRes(): Int = R.string.pq
    override fun getSceneId(): String = StringDecoder.decode("", "")
    override fun getImageRes(): Int = R.drawable.i6
    override fun getTipRes(): Int = R.string.mq
    override fun getDescRes(): Int = R.string.pi
    /**
     * Starts the target screen with the default key, then calls back.
     */
    override fun submit(callback: () -> Unit) {
        PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN.start(activity, getDefaultKey(), "")
        callback()
    }
    /**
     * The callback runs right after finish() is requested, not after the activity is gone.
     */
    override fun dismiss(callback: ExitActionCallback) {
        activity.finish()
        callback()
    }
}
