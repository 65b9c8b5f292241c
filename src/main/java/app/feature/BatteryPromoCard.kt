/*
 * Fills in one promo card for PromoCard: fixed resource ids for every text and image slot, and a
 * scene id whose stored time drives isExpired. Accepting opens TrashCleanActivity with the shared
 * default key. Declining closes the host activity.
 */
package app.feature

import androidx.fragment.app.FragmentActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.app.fc.ui.TrashCleanActivity
import com.torteren.scan.clean.batman.R

class BatteryPromoCard(activity: FragmentActivity) : ActivityPromoCard(activity) {
    override fun getTitleRes(): Int = R.string.lc
    override fun getSubtitleRes(): Int = R.string.ld
    override fun getButtonTextRes(): Int = R.string.kh
    override fun getCancelTextRes(): Int = R.string.l0
    override fun getIconRes(): Int = R.mipmap.w
    override fun getHintRes(): Int = R.string.pl
    override fun getSceneId(): String = StringDecoder.decode("", "")
    override fun getImageRes(): Int = R.drawable.i5
    override fun getTipRes(): Int = R.string.mp
    override fun getDescRes(): Int = R.string.ph
    /**
     * The screen is started before the callback runs, so the caller learns of acceptance only
     * after the launch has been requested.
     */
    override fun submit(callback: () -> Unit) {
        TrashCleanActivity.start(activity, getDefaultKey(), "")
        callback()
    }
    /**
     * finish() only asks Android to close the activity, so the callback still runs while the
     * activity exists.
     */
    override fun dismiss(callback: ExitActionCallback) {
        activity.finish()
        callback()
    }
}
