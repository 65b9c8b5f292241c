package com.torteren.batman.app.feature

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.activity.DataBindingActivity
import listener.DismissListener
import com.advertising.AdSlot
import com.advertising.item.AdItem2
import com.advertising.provider.AdProvider
import com.advertising.provider.AdRequest
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.fc.util.AppIntents

/**
 * Base of the tool screens (battery, device info, running apps, permissions, uninstaller): reads the two
 * entry extras their launchers put (AppIntents.EXTRA_FIRST/EXTRA_SECOND), preloads the screen's
 * interstitial and shows it when the user leaves.
 */
abstract class BaseBatteryFuncActivity<BINDING : ViewDataBinding> : DataBindingActivity<BINDING>() {

    // The first entry extra
    var entrySource: String = ""

    // The second entry extra
    val entryLabel: Lazy<String> = lazy { intent.getStringExtra(AppIntents.EXTRA_SECOND).orEmpty() }

    // Other names screens use for the entry extras
    val source: String get() = entrySource
    val sourceDetail: String get() = entryLabel.value
    val launchSource: Lazy<String> get() = entryLabel

    abstract fun getScreenName(): String

    // The interstitial shown when the user leaves the screen
    abstract val adPlacement: AdSlot

    // Whether the interstitial comes after the loading dialog (true) or at once (false)
    open fun isStandardFlow(): Boolean = true

    override fun setupContent(savedInstanceState: Bundle?) {
        entrySource = intent.getStringExtra(AppIntents.EXTRA_FIRST).orEmpty()
        AdConfigManager.adManager.configure(AdRequest(this, adPlacement))
    }

    override fun onBackPressed() {
        val slot = adPlacement
        if (isStandardFlow() && canShowAd(slot)) {
            showLoadingDialog(object : DismissListener {
                override fun onDismiss() {
                    showExitAd(slot)
                }
            })
        } else {
            showExitAd(slot)
        }
    }

    private fun showExitAd(slot: AdSlot) {
        val result = AdConfigManager.requestAd(AdRequest(this, slot))
        if (result is AdProvider.AdProviderLoaded<*>) {
            (result.value as AdItem2).show(this, slot) { finish() }
        } else {
            finish()
        }
    }
}

/** The same base under the name the device-info screen uses. */
typealias BaseFeatureActivity<BINDING> = BaseBatteryFuncActivity<BINDING>
