/*
 * Builds a concrete promo card that differs from its siblings only in resource ids and in the
 * screen it opens, NotificationCleanActivity. Its scene id keys the timestamp that
 * PromoCard.isExpired checks. Dismissing ends the hosting activity.
 */
package app.feature

import androidx.fragment.app.FragmentActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.app.fc.ui.NotificationCleanActivity
import com.torteren.scan.clean.batman.R

class CleanPromoCard(activity: FragmentActivity) : ActivityPromoCard(activity) {
    override fun getTitleRes(): Int = R.string.lc
    override fun getSubtitleRes(): Int = R.string.ld
    override fun getButtonTextRes(): Int = R.string.kj
    override fun getCancelTextRes(): Int = R.string.l2
    override fun getIconRes(): Int = R.mipmap.y
    override fun getHintRes(): Int = R.string.pn
    override fun getSceneId(): String = StringDecoder.decode("", "")
    override fun getImageRes(): Int = R.drawable.i2
    override fun getTipRes(): Int = R.string.mn
    override fun getDescRes(): Int = R.string.pd
    /**
     * Order matters to callers: the activity start is issued before the callback fires, passing
     * getDefaultKey() and an empty string.
     */
    override fun submit(callback: () -> Unit) {
        NotificationCleanActivity.start(activity, getDefaultKey(), "")
        callback()
    }
    /**
     * finish() is asynchronous, so the callback executes before the activity is actually
     * destroyed.
     */
    override fun dismiss(callback: ExitActionCallback) {
        activity.finish()
        callback()
    }
}
