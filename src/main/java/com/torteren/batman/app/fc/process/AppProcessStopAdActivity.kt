/*
 * Shows an interstitial ad before starting an activity for a stored package name, then opens
 * ProcessTipActivity and finishes. onCreate reads the package name and an animation flag from the
 * intent. If the flag is off, it skips the ad. Otherwise it either runs a timed progress animation
 * behind a loading dialog or asks the provider for an ad right away. Every path that continues
 * ends in openAppDetailSettings, directly or through the ad's callback. Only the missing-package
 * path finishes without it.
 */
package com.torteren.batman.app.fc.process

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.activity.BaseActivity
import com.advertising.AdSlot
import com.advertising.item.AdItem2
import com.advertising.provider.AdProvider
import com.advertising.provider.AdRequest
import com.mbridge.msdk.video.bt.component.e_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.dialog.AdLoadingDialog
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import config.ConfigStore
import listener.DismissListener

class AppProcessStopAdActivity : BaseActivity() {

    companion object {
        private const val NO_FLAGS = 0
    }

    private var loadingDialog: AdLoadingDialog? = null

    /**
     * Both arguments are empty strings, so nothing here depends on the resulting text.
     */
    private val logTag = StringDecoder.decryptString("", "")

    /**
     * Resolved on first use, so every config lookup and ad request in this activity shares the
     * same slot.
     */
    private val adConfig: AdSlot by lazy { AdSlots.interstitialSlot23 }

    /**
     * Set in onCreate before any path that reads it, so openAppDetailSettings never sees it
     * uninitialised.
     */
    private lateinit var packageName: String
    private var progressAnimator: ValueAnimator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
        super.onCreate(savedInstanceState)
        val packageName = intent.getStringExtra(StringDecoder.decryptString("", ""))
        // A null or empty extra leaves nothing to open, so the activity closes without showing an
        // ad.
        if (packageName.isNullOrEmpty()) {
            finish()
            return
        }
        this.packageName = packageName
        val needOpenAnim = intent.getBooleanExtra(StringDecoder.decryptString("", ""), false)
        if (!needOpenAnim){
            openAppDetailSettings()
            return
        }
        val sceneRaw = AdConfigManager.loadSceneConfig(adConfig)
        if (AppLog.enabled) {
            AppLog.warn(logTag, StringDecoder.decryptString("", "") + adConfig)
            AppLog.warn(logTag, StringDecoder.decryptString("", "") + sceneRaw)
        }
        val slotId = adConfig.slotId
        // Each branch must pass in order: an ad must be available, the configured animation time
        // must be positive, and then the value from checkAllowedWithTag decides.
        val canShowAnimAd = when {
            !AdConfigManager.hasAdAvailable(adConfig) -> {
                AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + slotId)
                false
            }

            ConfigStore.getInt(2, "KEY_SHOW_INSERT_ANIM_TIME", null) <= 0 -> {
                AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + slotId)
                false
            }

            else -> {
                val showInsertAnimOpen = ConfigStore.getInt(63, "KEY_SHOW_INSERT_ANIM_OPEN", null)
                val powerSaving = AppUtils.checkAllowedWithTag(showInsertAnimOpen, "AdsProvider", "insert anim open")
                powerSaving
            }
        }
        if (canShowAnimAd) {
            if (AppLog.enabled) {
                AppLog.warn(logTag, StringDecoder.decryptString("", ""))
            }
            val processDismissListener = ProcessDismissListener(this)
            if (loadingDialog == null) {
                loadingDialog = AdLoadingDialog()
            }
            // If the dialog is already up, it is dismissed first so the show that follows does not
            // stack a second copy.
            if (!loadingDialog!!.isVisible && !loadingDialog!!.isDialogShowing()) {
                loadingDialog!!.show(supportFragmentManager, StringDecoder.decryptString("", ""))
            } else {
                loadingDialog!!.dismissAllowingStateLoss()
                loadingDialog!!.show(supportFragmentManager, StringDecoder.decryptString("", ""))
            }
            // The animator is built only once per activity instance, so a later start reuses the
            // first duration and listener.
            if (progressAnimator == null) {
                progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                    // The config value is in seconds: a setting of 3 gives a 3000 ms run from 0 to
                    // 100.
                    duration = ConfigStore.getInt(2, "KEY_SHOW_INSERT_ANIM_TIME", null) * 1000L
                    addListener(AnimEndListener(processDismissListener))
                }
            }
            progressAnimator!!.start()
        } else {
            //直接弹广告
            tryShowProviderAd()
        }
    }

    /**
     * Inner, so it can reach the activity's loadingDialog when the animation ends.
     */
    private inner class AnimEndListener(private val dismissCallback: DismissListener?) :
        AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            loadingDialog?.let {
                // The callback fires only when the dialog is still showing or visible at that
                // moment, so a dialog closed earlier suppresses it.
                if (loadingDialog!!.isDialogShowing() || loadingDialog!!.isVisible) {
                    loadingDialog!!.dismissAllowingStateLoss()
                    dismissCallback?.onDismiss()
                }
            }
        }
    }

    fun tryShowProviderAd() {
        val baseRequest = AdRequest(this, adConfig)
        val providerAd = AdConfigManager.requestAd(baseRequest)
        if (AppLog.enabled) {
            AppLog.warn(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + providerAd)
        }
        // Any result other than a loaded provider counts as no ad. The loaded value is assumed to
        // be an AdItem2.
        val canShowAd = providerAd is AdProvider.AdProviderLoaded<*>
        if (canShowAd) {
            ((providerAd as AdProvider.AdProviderLoaded<*>).value as AdItem2).show(this, adConfig) { openAppDetailSettings() }
        }
        if (AppLog.enabled) {
            AppLog.warn(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + canShowAd)
        }
        // When an ad is shown, opening is left to its completion callback. Otherwise it happens
        // immediately.
        if (canShowAd) {
            return
        }
        openAppDetailSettings()
    }

    private fun openAppDetailSettings() {
        // Any exception from building or starting the intent is swallowed, so the tip screen below
        // still follows.
        runCatching {
            val intent = Intent(StringDecoder.decryptString("", ""))
            intent.data = Uri.parse(StringDecoder.decryptString("", "") + packageName)
            startActivity(intent)
        }
        // This runs on lifecycleScope, so if the activity is destroyed within the 600 ms, the tip
        // activity never starts and finish is not called here.
        lifecycleScope.launch {
            delay(600L)
            startActivity(Intent(this@AppProcessStopAdActivity, ProcessTipActivity::class.java))
            finish()
        }
    }

}
