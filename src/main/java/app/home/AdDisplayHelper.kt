package app.home

import com.advertising.provider.AdRequest
import com.torteren.batman.app.ads.AdConfigManager

/** Preloads the ad of a slot so that it is ready when a screen shows it. */
object AdDisplayHelper {
    @JvmStatic
    fun showAd(request: AdRequest) {
        AdConfigManager.adManager.configure(request)
    }
}
