package com.torteren.batman.app.clean.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.advertising.AdSlot
import com.advertising.item.AdItem2
import com.advertising.provider.AdProvider
import com.advertising.provider.AdRequest
import com.torteren.batman.app.CaseDispatchFunction
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdSlots
import app.analytics.StatisticsReporter
import app.clean.flow.BasePresenter
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity
import com.torteren.batman.app.fc.ui.photo.SimilarPhotoActivity
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import app.excuse.recordExcuseTime
import com.torteren.batman.app.fc.tip.ScanProgressTips
import com.torteren.batman.app.push.PushReporter
import com.torteren.batman.app.tool.StatsReporter
import model.CompressInfo
import viewmodel.BaseViewModel
import listener.DismissListener
import kotlinx.coroutines.launch

/**
 * Base activity for function screens.
 * Sets up the presenter and the ViewModel, the ad slots of the function type,
 * the scan state and the analytics reports of the screen.
 *
 * @param BINDING The ViewDataBinding type for this activity
 * @param MODEL The BaseViewModel type for this activity
 */
abstract class BaseFunctionActivity<BINDING : ViewDataBinding, MODEL : BaseViewModel> :
    BaseFunctionActivity2<BINDING>() {

    // Tracks the current state of the scanning operation
    // 0: idle / resumed
    // 1: idle (also counted by isIdle)
    // 2: paused
    // 3: stopped
    // 4: canceled
    // 5: finished with a result
    @JvmField
    var scanState = 0

    // Whether the page view is reported when the content is set up
    private val reportEnabled = true

    /**
     * Indicates whether the page view is reported when the content is set up.
     * Can be overridden by subclasses.
     *
     * @return true if the page view should be reported, false otherwise
     */
    open fun isEnabled2(): Boolean = reportEnabled

    // Reference to the presenter that controls this activity
    @JvmField
    var controller: BasePresenter<*>? = null

    // Reference to the ViewModel associated with this activity
    @JvmField
    var model: MODEL? = null

    // Ad slot preloaded when the ads are prepared
    private var topAd: AdSlot? = null

    // Ad slot shown in the ad container
    private var middleAd: AdSlot? = null

    // Ad slot preloaded when the ads are prepared
    private var bottomAd: AdSlot? = null

    // Ad slot shown by showPendingAd
    private var exitAd: AdSlot? = null

    // Whether the exit ad was shown
    @JvmField
    var adShown = false

    // Lazy-initialized progress tips for the scanning process
    private val progressTips by lazy {
        ScanProgressTips(this, type)
    }

    /**
     * Abstract method to create the presenter controller for this activity.
     * Each concrete implementation must provide its specific presenter.
     *
     * @return A BasePresenter instance for handling business logic, or null
     */
    abstract fun createController(): BasePresenter<*>?

    /**
     * Abstract method to create the ViewModel for this activity.
     * Each concrete implementation must provide its specific ViewModel.
     *
     * @return A MODEL instance for managing UI state, or null
     */
    abstract fun createModel(): MODEL?

    /**
     * Called when the activity is destroyed.
     * Cleans up resources by detaching the controller.
     */
    override fun onDestroy() {
        super.onDestroy()
        controller?.onDetach()
    }

    /**
     * Dismisses the visible dialog, creates the controller if needed,
     * picks the ad slots of the function type, preloads them and
     * shows the middle ad in the ad container.
     */
    override fun proceed() {
        if (loadingDialog?.isVisible == true) {
            loadingDialog!!.dismissAllowingStateLoss()
        }
        if (controller == null) {
            controller = createController()
        }

        // Pick the ad slots of this function type
        when (type) {
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.topNeg2099292965
                bottomAd = AdSlots.bottomNeg2099292965
            }
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.topNeg1500576267
                bottomAd = AdSlots.bottomNeg1500576267
            }
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.topNeg1225981463
                bottomAd = AdSlots.bottomNeg1225981463
            }
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.photoTop
                bottomAd = AdSlots.photoBottom
                middleAd = if (this is PhotoCompressActivity) AdSlots.photoCompressMiddle else AdSlots.photoCleanMiddle
                exitAd = AdSlots.photoExit
            }
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.topNeg347109435
                bottomAd = AdSlots.bottomNeg347109435
            }
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.topNeg105394128
                bottomAd = AdSlots.bottomNeg105394128
                middleAd = AdSlots.middleNeg105394128
                exitAd = AdSlots.exitNeg105394128
            }
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.top735007067
                bottomAd = AdSlots.bottom735007067
                middleAd = AdSlots.middle735007067
                exitAd = AdSlots.exit735007067
            }
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.top1366275791
                bottomAd = AdSlots.bottom1366275791
                middleAd = AdSlots.middle1366275791
                exitAd = AdSlots.exit1366275791
            }
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.top1370596741
                bottomAd = AdSlots.bottom1370596741
                middleAd = AdSlots.middle1370596741
                exitAd = AdSlots.exit1370596741
            }
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.photoTop
                bottomAd = AdSlots.photoBottom
                if (this is SimilarPhotoActivity) {
                    middleAd = AdSlots.photoCleanMiddle
                } else if (this is PhotoCompressActivity) {
                    middleAd = AdSlots.photoCompressMiddle
                }
                exitAd = AdSlots.photoExit
            }
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.top1566201066
                bottomAd = AdSlots.bottom1566201066
            }
            StringDecoder.decryptString("", "") -> {
                topAd = AdSlots.top1934780818
                bottomAd = AdSlots.bottom1934780818
                middleAd = AdSlots.middle1934780818
                exitAd = AdSlots.exit1934780818
            }
            else -> {
                topAd = AdSlots.defaultTop
                bottomAd = AdSlots.defaultBottom
                middleAd = AdSlots.defaultMiddle
                exitAd = AdSlots.defaultExit
            }
        }

        // Preload every slot that was picked
        topAd?.let { AdConfigManager.adManager.configure(AdRequest(this, it)) }
        bottomAd?.let { AdConfigManager.adManager.configure(AdRequest(this, it)) }
        middleAd?.let { AdConfigManager.adManager.configure(AdRequest(this, it)) }
        exitAd?.let { AdConfigManager.adManager.configure(AdRequest(this, it)) }

        val container = getAdContainer()
        if (container != null) {
            val slot = middleAd
            if (slot != null) {
                val request = AdRequest(this, slot)
                lifecycleScope.launch {
                    showBannerAd(request, this@BaseFunctionActivity, container, slot)
                }
            }
        }
    }

    /**
     * Initializes the content of the activity, including:
     * - Processing push notification data if present
     * - Setting up the ViewModel
     * - Reporting initial page view analytics
     * - Handling special case reporting
     *
     * @param savedInstanceState The saved instance state from previous sessions, if any
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        val launchIntent = intent
        if (launchIntent != null) {
            // Retrieve the push notification ID from the intent
            val id = launchIntent.getStringExtra(
                StringDecoder.decryptString(
                    "",""
                )
            )
            if (!id.isNullOrBlank()) {
                // Report push notification click analytics
                val function = launchIntent.getStringExtra(
                    StringDecoder.decryptString(
                        "",""
                    )
                ) ?: StringDecoder.decryptString("",
                    ""
                )
                 val string = launchIntent.getStringExtra(
                     StringDecoder.decryptString(
                         "",""
                     )
                 ) ?: ""
                PushReporter.report(StringDecoder.decryptString("",
                    ""), id, function, string)
            }
        }

        // Retrieve the source that initiated this activity
        source = intent.getStringExtra(
            StringDecoder.decryptString(
                "",""
            )
        ).orEmpty()

        // Initialize the ViewModel
        model = createModel()

        // Report page view unless this is a special screen
        if (!isSpecialScreen()) {
            if (isEnabled2()) {
                StatisticsReporter.getInstance().track(
                    getFunctionType(),
                    StringDecoder.decryptString("", ""),
                    pageName,
                    source
                )
            }
        }

        super.setupContent(savedInstanceState)
        if (getIntent().getBooleanExtra(flagExtraKey, false)) {
            StatsReporter.reportEvent(
                pageName,
                getIntent().getStringExtra(valueExtraKey)
            )
        }
    }

    /**
     * Checks if the activity is in an idle state (not actively scanning).
     *
     * @return true if the activity is idle, false if it is actively scanning
     */
    open fun isIdle() = scanState == 0 || scanState == 1

    /**
     * Returns a container view for advertisements.
     * Can be overridden by subclasses to provide a custom ad container.
     *
     * @return A ViewGroup to hold advertisements, or null if no container is available
     */
    open fun getAdContainer(): ViewGroup? {
        return null
    }

    /**
     * Reports the current scan state to analytics.
     * Handles different reporting logic for different states.
     */
    fun reportScanResult() {
        // Report the action while the scan is idle
        if (isIdle()) {
            StatisticsReporter.getInstance().track(
                getFunctionType(),
                StringDecoder.decryptString("", ""),
                pageName,
                source
            )
        }

        // Report paused scan action for known actions
        if (scanState == 2) {
            val functionType = getFunctionType()
            if (StatsReporter.knownActions.contains(functionType)) {
                StatisticsReporter.getInstance().track(
                    functionType,
                    StringDecoder.decryptString("", ""),
                    pageName,
                    source
                )
            }
        }
    }

    /**
     * Pauses the current scanning operation.
     * Updates the scan state and stops progress tips.
     */
    open fun pauseScan(feature: String?, fromMainActivity: Boolean) {
        scanState = 2
        StatsReporter.reportKnownAction(pageName, getFunctionType(), source)
        progressTips.cancelJob()
    }

    /**
     * Resumes a previously paused scanning operation.
     * Updates the scan state and restarts progress tips.
     */
    open fun resumeScan() {
        scanState = 0
        StatsReporter.reportAction(pageName, getFunctionType(), source)
        progressTips.start()
    }

    /**
     * Marks the current scanning process as manually stopped.
     */
    open fun markStopped() {
        scanState = 3
    }

    /**
     * Marks the current scanning process as cancelled by the user.
     */
    open fun markCanceled() {
        scanState = 4
    }

    /**
     * Marks the scan as finished, then saves the result and navigates to the result activity.
     *
     * @param scannedBytes The number of bytes scanned/cleaned during the operation
     */
    fun saveAndFinish(scannedBytes: Long) {
        scanState = 5
        saveResult(scannedBytes)
    }

    /**
     * Saves the scan result and navigates to the result activity.
     * Records the excuse time for this function type and navigates to the result screen.
     *
     * @param scannedBytes The amount of data scanned or cleaned
     */
    fun saveResult(scannedBytes: Long) {
        recordExcuseTime(type)
        ScanResultActivity.start(
            this,
            CompressInfo.create(
                scannedBytes,
                type
            ),
            pageName,
            source
        )
        finish()
    }

    /**
     * Shows the exit advertisement once the activity is resumed, if one is set.
     */
    fun showPendingAd() {
        exitAd?.let { slot ->
            lifecycleScope.launch {
                lifecycle.withResumed {
                    if (canShowAd(slot)) {
                        showLoadingDialog(object : DismissListener {
                            override fun onDismiss() {
                                BaseFunctionActivity.showAdIfReady(this@BaseFunctionActivity, slot)
                            }
                        })
                    } else {
                        BaseFunctionActivity.showAdIfReady(this@BaseFunctionActivity, slot)
                    }
                }
            }
        }
    }

    /**
     * Checks if this activity is the screen that skips the page view report.
     * Can be overridden if needed.
     *
     * @return true if this is a special screen that shouldn't report the page view, false otherwise
     */
    open fun isSpecialScreen(): Boolean {
        return this is AppScreenActivity
    }

    /**
     * Finalizes the activity by destroying the controller before calling super.finish().
     */
    override fun finish() {
        controller?.onDestroy()
        super.finish()
    }

    /**
     * Handles the back button press event.
     * Currently just calls super's implementation.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        // Key constants for analytics flag and value passing
        @JvmField
        val flagExtraKey = StringDecoder.decryptString(
            "",""
        )

        @JvmField
        val valueExtraKey = StringDecoder.decryptString(
            "",""
        )

        /**
         * Shows an advertisement if one is ready for the specified slot.
         *
         * @param activity The activity context for showing the ad
         * @param adSlot The advertisement slot to check for and show
         */
        private fun showAdIfReady(activity: BaseFunctionActivity<*, *>, adSlot: AdSlot) {
            // Create the ad request for this slot
            val req = AdRequest(activity, adSlot)

            // Check if ad is ready to show
            val result = AdConfigManager.requestAd(req)
            val ready = result is AdProvider.AdProviderLoaded

            if (ready) {
                // Get the ad item and show it
                (result.value as AdItem2).show(
                    activity,
                    adSlot
                ) { CaseDispatchFunction(7).invoke(it) }
            }
            activity.adShown = ready
        }
    }
}
