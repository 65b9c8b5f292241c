/*
 * Defines a promo card with fixed resource IDs whose actions work on the hosting activity.
 * Dismissing finishes the activity and then runs the exit callback. Submitting launches
 * SimilarPhotoActivity with the default key and an empty extra argument, then runs the callback.
 */
package app.feature

import androidx.fragment.app.FragmentActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.app.fc.ui.photo.SimilarPhotoActivity
import com.torteren.scan.clean.batman.R

class CleanFeatureItem(
    activity: FragmentActivity
) : ActivityPromoCard(activity) {

    override fun getDescRes() = R.string.pa

    override fun getTitleRes() = R.string.lc

    override fun getSubtitleRes() = R.string.ld

    override fun getImageRes() = R.drawable.i0

    override fun getTipRes() = R.string.l8

    override fun getHintRes() = R.string.po

    override fun getButtonTextRes() = R.string.kk

    override fun getCancelTextRes() = R.string.l3

    override fun getIconRes() = R.mipmap.z

    override fun getSceneId(): String = StringDecoder.decode("", "")

    override fun dismiss(e: ExitActionCallback) {
        activity.finish()
        e()
    }

    override fun submit(callback: () -> Unit) {
        SimilarPhotoActivity.launch(
            activity,
            getDefaultKey(),
            ""
        )
        // This runs as soon as the launch call returns, not when the launched screen closes.
        callback.invoke()
    }
}
