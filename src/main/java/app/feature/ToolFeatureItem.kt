/*
 * Defines a promo card with fixed resources for every slot, including hint, buttons and icon. It
 * starts JunkCleanActivity on submit and finishes the hosting activity on dismiss, running the
 * callback after each activity call.
 */
package app.feature

import androidx.fragment.app.FragmentActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.app.fc.ui.JunkCleanActivity
import com.torteren.scan.clean.batman.R

class ToolFeatureItem(
    activity: FragmentActivity
) : ActivityPromoCard(activity) {

    override fun getDescRes() = R.string.pc

    override fun getTitleRes() = R.string.jy

    override fun getSubtitleRes() = R.string.jz

    override fun getImageRes() = R.drawable.hx

    override fun getTipRes() = R.string.mk

    override fun getHintRes() = R.string.jn

    override fun getButtonTextRes() = R.string.oy

    override fun getCancelTextRes() = R.string.h0

    override fun getIconRes() = R.mipmap.t

    override fun getSceneId(): String = StringDecoder.decode("", "")

    override fun dismiss(e: ExitActionCallback) {
        activity.finish()
        e()
    }

    override fun submit(callback: () -> Unit) {
        JunkCleanActivity.start(
            activity,
            getDefaultKey(),
            ""
        )
        // Runs right after the start request is made, before the new screen appears.
        callback.invoke()
    }
}
