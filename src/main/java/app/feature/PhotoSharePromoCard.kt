/*
 * Supplies a full promo card with every resource slot filled, including button, cancel, icon and
 * hint. Its tip shares R.string.la with PhotoBackupPromoCard. Submitting opens
 * DorlaTixSecondaryActivity with the default key. Dismissing finishes the activity, and the scene
 * id keys PromoCard.isExpired.
 */
package app.feature

import androidx.fragment.app.FragmentActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.app.fc.ui.photo.DorlaTixSecondaryActivity
import com.torteren.scan.clean.batman.R

class PhotoSharePromoCard(activity: FragmentActivity) : ActivityPromoCard(activity) {
    override fun getTitleRes(): Int = R.string.lc
    override fun getSubtitleRes(): Int = R.string.ld
    override fun getButtonTextRes(): Int = R.string.kk
    override fun getCancelTextRes(): Int = R.string.l3
    override fun getIconRes(): Int = R.mipmap.z
    override fun getHintRes(): Int = R.string.po
    override fun getSceneId(): String = StringDecoder.decode("", "")
    override fun getImageRes(): Int = R.drawable.i0
    override fun getTipRes(): Int = R.string.la
    override fun getDescRes(): Int = R.string.iw
    /**
     * Requests the new screen, then notifies the caller through the callback.
     */
    override fun submit(callback: () -> Unit) {
        DorlaTixSecondaryActivity.start(activity, getDefaultKey(), "")
        callback()
    }
    /**
     * The callback runs immediately after finish() is requested, before teardown completes.
     */
    override fun dismiss(callback: ExitActionCallback) {
        activity.finish()
        callback()
    }
}
