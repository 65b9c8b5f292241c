/*
 * Defines a promo card that opens DorlaTixPrimaryActivity when submitted and finishes the hosting
 * activity when dismissed. In both actions the callback runs only after the activity call.
 */
package app.feature

import androidx.fragment.app.FragmentActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.app.fc.ui.photo.DorlaTixPrimaryActivity
import com.torteren.scan.clean.batman.R

class ManageFeatureItem(
    activity: FragmentActivity
) : ActivityPromoCard(activity) {

    override fun getDescRes() = R.string.pb

    override fun getTitleRes() = R.string.lc

    override fun getSubtitleRes() = R.string.jt

    override fun getImageRes() = R.drawable.i1

    override fun getTipRes() = R.string.l9

    /**
     * 0 is never a valid Android resource ID, so the hint, button, cancel and icon slots carry no
     * resource for this card.
     */
    override fun getHintRes() = 0

    override fun getButtonTextRes() = 0

    override fun getCancelTextRes() = 0

    override fun getIconRes() = 0

    override fun getSceneId(): String = StringDecoder.decode("", "")

    override fun dismiss(e: ExitActionCallback) {
        activity.finish()
        e()
    }

    override fun submit(callback: () -> Unit) {
        DorlaTixPrimaryActivity.start(
            activity,
            getDefaultKey(),
            ""
        )
        callback.invoke()
    }
}
