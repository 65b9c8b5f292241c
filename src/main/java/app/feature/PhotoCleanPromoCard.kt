/*
 * Defines a photo promo card that mirrors PhotoBackupPromoCard's layout. It returns 0, Android's
 * null resource id, for button, cancel, icon and hint, and real ids for the rest. Accepting starts
 * PhotoCompressActivity. Declining finishes the host activity, and both paths end by invoking the
 * callback.
 */
package app.feature

import androidx.fragment.app.FragmentActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity
import com.torteren.scan.clean.batman.R

class PhotoCleanPromoCard(activity: FragmentActivity) : ActivityPromoCard(activity) {
    override fun getTitleRes(): Int = R.string.lc
    override fun getSubtitleRes(): Int = R.string.ld
    /**
     * All four getters return 0, so the card supplies no resource for these slots.
     */
    override fun getButtonTextRes(): Int = 0
    override fun getCancelTextRes(): Int = 0
    override fun getIconRes(): Int = 0
    override fun getHintRes(): Int =  0
    override fun getSceneId(): String = StringDecoder.decode("", "")
    override fun getImageRes(): Int = R.drawable.hr
    override fun getTipRes(): Int = R.string.l8
    override fun getDescRes(): Int = R.string.iu
    /**
     * The activity start comes first; the callback only follows it.
     */
    override fun submit(callback: () -> Unit) {
        PhotoCompressActivity.start(activity, getDefaultKey(), "")
        callback()
    }
    override fun dismiss(callback: ExitActionCallback) {
        activity.finish()
        callback()
    }
}
