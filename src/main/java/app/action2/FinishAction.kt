/*
 * Supplies a promo card, built on ActivityPromoCard, whose texts, image and icon are fixed
 * resource ids and whose scene id comes from StringDecoder. Submitting opens the scan entry screen
 * with the default key and an empty title, then runs the callback. Dismissing finishes the host
 * activity, then runs the exit callback.
 */
package app.action2

import androidx.fragment.app.FragmentActivity
import app.feature.ActivityPromoCard
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.app.fc.ui.ScanEntryActivity
import com.torteren.scan.clean.batman.R

class FinishAction(activity: FragmentActivity) : ActivityPromoCard(activity) {
    override fun getSceneId(): String {
        return StringDecoder.decryptString("","")
    }

    override fun getTitleRes(): Int {
        return R.string.jy
    }

    override fun getSubtitleRes(): Int {
        return R.string.jz
    }

    override fun getImageRes(): Int {
        return R.drawable.hz
    }

    override fun getIconRes(): Int {
        return R.mipmap.a1
    }

    override fun getButtonTextRes(): Int {
        return R.string.kf
    }

    override fun getCancelTextRes(): Int {
        return R.string.ky
    }

    override fun getTipRes(): Int {
        return R.string.mm
    }

    override fun getDescRes(): Int {
        return R.string.a7
    }

    override fun getHintRes(): Int {
        return R.string.pj
    }

    override fun submit(callback: () -> Unit) {
        ScanEntryActivity.start(
            activity,
            getDefaultKey(),
            ""
        )
        // The callback runs only after the scan screen start has been requested.
        callback.invoke()
    }

    override fun dismiss(callback: ExitActionCallback) {
        activity.finish()
        // The exit callback is invoked after finish() is requested, not instead of it.
        callback.invoke()
    }
}
