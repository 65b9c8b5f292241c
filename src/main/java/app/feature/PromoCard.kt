/*
 * Sets the contract for promo cards: each supplies resource ids and a scene id, and handles submit
 * and dismiss by invoking the caller's callback. isExpired compares the current time with a
 * timestamp stored under the scene id, measured against AppConfig.ttl in hours.
 */
package app.feature

import android.app.Activity
import app.config.AppConfig
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.ExitActionCallback
import com.torteren.batman.lib.log.AppLog
import config.InstallSourceUtils
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds

abstract class PromoCard(val activity: Activity) {
    abstract fun getTitleRes(): Int

    abstract fun getSubtitleRes(): Int

    abstract fun getButtonTextRes(): Int

    abstract fun getCancelTextRes(): Int

    abstract fun getIconRes(): Int

    abstract fun getHintRes(): Int

    abstract fun getSceneId(): String

    abstract fun getImageRes(): Int

    abstract fun getTipRes(): Int

    abstract fun getDescRes(): Int
    abstract fun submit(callback: () -> Unit)
    abstract fun dismiss(callback: ExitActionCallback)

    // True once the configured number of hours has passed since the time stored for this scene.
    open val isExpired: Boolean
        get() {
            // The stored value is read as epoch milliseconds, matching System.currentTimeMillis().
            val installTime = InstallSourceUtils.getLong(getSceneId())
            val currentTime = System.currentTimeMillis()
            // Example: with ttl 24 and a stored time 10 hours ago, 10h >= 24h is false, so the
            // card is not expired and the debug line logs. A stored time in the future also yields
            // false.
            val expired = (currentTime - installTime).milliseconds >= AppConfig.ttl.hours
            if(!expired){
                AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + AppConfig.ttl + StringDecoder.decode("", "") + getSceneId())
            }
            return expired
        }

    companion object{
        /**
         * Lets Java callers invoke getDefaultKey() without going through Companion.
         */
        @JvmStatic
        fun getDefaultKey(): String{
            return StringDecoder.decode("", "")
        }
    }
}
