/*
 * Defines a promo card that starts OneScanCleanActivity, unless CleanDialogHelper reports the
 * target app as uninstalled; in that case it shows the helper's dialog instead. Expiry is
 * narrowed: the card counts as expired only when the base rule says so and the app is also
 * installed. The exit callback runs after the activity is finished, and the submit callback runs
 * only on the launch branch.
 */
package app.feature

import androidx.fragment.app.FragmentActivity
import actions.CleanDialogHelper
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.app.fc.ui.OneScanCleanActivity
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.scan.clean.batman.R

class ScanFeatureItem(
    activity: FragmentActivity
) : ActivityPromoCard(activity) {

    /**
     * The same helper both checks the install state and shows the dialog.
     */
    val dialogHelper = CleanDialogHelper()

    override fun getDescRes() = R.string.p8

    override fun getTitleRes() = R.string.lc

    override fun getSubtitleRes() = R.string.ld

    override fun getImageRes() = R.drawable.hy

    override fun getTipRes() = R.string.ml

    override fun getHintRes() = 0

    override fun getButtonTextRes() = 0

    override fun getCancelTextRes() = 0

    override fun getIconRes() = 0

    /**
     * Only expires once the target app is installed.
     */
    override val isExpired: Boolean
        get() = super.isExpired && AppUtils.isAppInstalled(StringDecoder.decode("", ""))

    override fun getSceneId(): String = StringDecoder.decode("", "")

    override fun dismiss(e: ExitActionCallback) {
        activity.finish()
        e()
    }

    override fun submit(callback: () -> Unit) {
        if (dialogHelper.isAppUninstalled(StringDecoder.decode("", ""))) {
            // The callback is not invoked on this branch, so the caller gets no completion signal
            // while the dialog is shown.
            dialogHelper.showDialog((activity as FragmentActivity).supportFragmentManager)
        } else {
            OneScanCleanActivity.start(
                activity,
                getDefaultKey(),
                ""
            )
            callback.invoke()
        }
    }
}
