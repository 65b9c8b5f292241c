/*
 * Defines a promo card driven by a ScanConfig looked up from featureKey, so one class serves many
 * features. Each resource getter forwards one config field as it stands, and the key also serves
 * as the scene ID. Submit starts whatever Intent the config's onClick builds for the activity,
 * then runs the callback.
 */
package app.feature

import androidx.fragment.app.FragmentActivity
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.app.feature.BatteryFuncFactory
import com.torteren.batman.app.feature.ScanConfig

class ShareFeatureItem(
    activity: FragmentActivity,
    val featureKey: String
) : ActivityPromoCard(activity) {

    /**
     * Resolved once, at construction, so every getter reads this same instance for the card's
     * whole life.
     */
    val config: ScanConfig = BatteryFuncFactory.forKey(featureKey)

    override fun getDescRes() = config.id

    override fun getTitleRes() = config.sizeTextResId

    override fun getSubtitleRes() = config.titleResId

    override fun getImageRes() = config.sizeRes

    override fun getTipRes() = config.colorRes

    override fun getHintRes() = config.paddingStart

    override fun getButtonTextRes() = config.style

    override fun getCancelTextRes() = config.paddingEnd

    override fun getIconRes() = config.marginBottom

    override fun getSceneId(): String = featureKey

    override fun dismiss(e: ExitActionCallback) {
        activity.finish()
        e()
    }

    override fun submit(callback: () -> Unit) {
        activity.startActivity(
            config.onClick(
                activity,
                getDefaultKey(),
                ""
            )
        )
        callback.invoke()
    }
}
