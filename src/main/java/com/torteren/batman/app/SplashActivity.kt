/*
 * Runs the launch flow of the app. setupContent records launch data, starts a remote config fetch,
 * may finish listed activities and forward a launch extra by broadcast, then runs two startup
 * checks in parallel. After that it either asks for the notification permission or calls
 * startBusiness directly; the permission callback also ends in startBusiness. startBusiness may
 * request ad consent, starts a progress animator sized to the splash time, may start the open ad
 * load, and routes only after the animation has ended and the activity is resumed. The animator,
 * startTime, adReady and adClosed are shared with the lifecycle callbacks, which pause, resume,
 * cancel or report on them.
 */
package com.torteren.batman.app

import app.analytics.StatisticsReporter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.media3.common.v0_2
import app.activity.DataBindingActivity
import com.advertising.ConsentManager
import com.advertising.provider.AdProvider2
import com.advertising.provider.AdRequest
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.fc.flavor.DefaultFlavor
import com.torteren.batman.app.fc.permission.manager.mvi.model.AppPermissionCache
import com.torteren.batman.app.fc.permission.manager.mvi.model.PermissionUiState
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.push.PushConfig
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.RegionConfig
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ActivityMonitor
import com.torteren.batman.lib.utils.ActivityRegistry
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.PermissionUtils
import com.torteren.scan.clean.batman.R
import config.remote.RemoteConfigParser
import app.databinding.ScrollBinding
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.AppLogger
import config.ConfigStore

/**
 * Launch splash screen.
 *
 * Requests ad consent and the notification permission, plays a timed progress
 * animation while the splash ad loads, then opens the next screen.
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : DataBindingActivity<ScrollBinding>() {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("", "")

        /** Intent extra read on launch. */
        @JvmField
        val EXTRA_KEY: String = StringDecoder.decode("", "")

        @JvmField
        val LABEL: String = StringDecoder.decode("", "")

        /**
         * NEW_TASK is added only when the context is not an AppCompatActivity, because an activity
         * started from a non-activity context needs its own task. CLEAR_TOP is always added, so an
         * existing instance in the task is reused with the activities above it removed. Null label
         * or extra values are stored as null extras.
         */
        @JvmStatic
        fun createIntent(
            context: Context?,
            label: String?,
            extra: String?
        ): Intent =
            Intent(context, SplashActivity::class.java).apply {
                if (context !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(StringDecoder.decode("", ""), label)
                putExtra(StringDecoder.decode("", ""), extra)
            }
    }

    /** Whether the splash ad is shown. */
    val adEnabled: Boolean by lazy { AdConfigManager.shouldShowOpenAd() }

    /**
     * Reset to false in startBusiness before the ad load starts. After the animation it is
     * reported with the routing event, and onStop reads it to decide whether to report the elapsed
     * time.
     */
    var adReady = false

    /**
     * Reset with adReady; when it is true after the animation, the routing-time ad event is
     * skipped.
     */
    var adClosed = false

    /** Splash progress duration in milliseconds. */
    var adTimeoutMs = 2000

    /** When this activity was created (used for elapsed-time event tracking). */
    var startTime = 0L

    /** Whether the progress event has already been reported. */
    var progressReported = false

    /**
     * Starts as an empty animator so onPause, onResume and onDestroy can query or cancel it before
     * startBusiness replaces it.
     */
    var progressAnimator: ValueAnimator = ValueAnimator.ofInt()

    /**
     * Registered while the activity is being constructed, as the Activity Result API requires
     * registration before STARTED. The granted flag is ignored, so a denial still continues into
     * startBusiness.
     */
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ -> startBusiness() }

    override fun isEnabled(): Boolean = false

    override fun getLayoutId(): Int = R.layout.ay

    override fun setupContent(savedInstanceState: Bundle?) {
        val message = Message.obtain()
        message.obj = "com.torteren.batman.app"
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        // onStop reports whole seconds elapsed since this moment.
        startTime = System.currentTimeMillis()
        CleanService.scheduleIdleWork()

        // ── Notification permission / push state tracking ──────────────────────
        val notifEnabled = PermissionUtils.isNotificationEnabled()
        // Short-circuits, so PushConfig.syncPushState runs only when notifications are already
        // enabled.
        val pushSynced = notifEnabled && PushConfig.syncPushState()

        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            if (pushSynced) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        )

        // ── Fetch remote config ────────────────────────────────────────────────
        val configListener = RemoteConfigHandler()
        RemoteConfigParser.remoteConfig.fetchRemoteConfig(configListener)

        // ── Launch source ──────────────────────────────────────────────────────
        var source = titleText
        // An empty title is replaced and written back, so the checks below and the routing in
        // startBusiness all see the same non-empty key.
        if (source.isEmpty()) {
            source = StringDecoder.decode("", "")
        }
        titleText = source
        StatsReporter.reportEvent(source, intent.getStringExtra(EXTRA_KEY))

        // The open ad must be enabled and at least one provider must serve the open slot type.
        if (AdConfigManager.shouldShowOpenAd() &&
            AdProvider2.Helper.countProviders(AdConfigManager.adManager, AdSlots.openSlot.type) > 0
        ) {
            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decode("", ""))
        }

        // Entry points that close activities outside the app before starting.
        val closeOtherActivities = when (titleText) {
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") -> true
            else -> false
        }
        if (closeOtherActivities) {
            val activities = ActivityRegistry.activityRefs
            if (activities.isNotEmpty()) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // walking the list. References whose activity is already gone are not removed.
                val iterator = activities.iterator()
                while (iterator.hasNext()) {
                    val activity = iterator.next().get()
                    if (activity != null && !activity.isFinishing &&
                        !activity.javaClass.name.contains("com.torteren.batman")
                    ) {
                        activity.finish()
                        iterator.remove()
                    }
                }
            }
        }

        // ── Forward the launch extra if present ────────────────────────────────
        if (titleText == StringDecoder.decode("", "")) {
            // A missing extra becomes empty, which skips the broadcast.
            val token = intent.getStringExtra(EXTRA_KEY) ?: ""
            if (token.isNotEmpty()) {
                AppLogger.i(
                    v0_2.q("", "", AppLogger)
                        .append(StringDecoder.decode("", "")).append(token)
                        .append(StringDecoder.decode("", "")).toString()
                )
                // setPackage limits delivery of this broadcast to a single package.
                val broadcast = Intent(StringDecoder.decode("", ""))
                    .putExtra(StringDecoder.decode("", ""), token)
                    .setPackage(StringDecoder.decode("", ""))
                ContextHolder.getContext().sendBroadcast(broadcast)
            }
        }

        // ── Main startup pipeline ──────────────────────────────────────────────
        lifecycleScope.launch {
            awaitLoadingTasks()

            // The runtime notification permission exists only from API 33. Below that, or when
            // notifications are already on, startup continues without a prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.isNotificationEnabled()) {
                AppLogger.d(com.mbridge.msdk.video.bt.component.e_2.f("", "", AppLogger, "", ""))
                v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decode("", ""))
                notificationPermissionLauncher.launch(StringDecoder.decode("", ""))
            } else {
                startBusiness()
            }
        }

        DefaultFlavor()

        // ── Refresh cached app-permissions list ────────────────────────────────
        val appPermState = AppPermissionCache.state.value
        // The package list is refreshed only while the cache is still in its Loading state.
        if (appPermState is PermissionUiState.Loading) {
            AppPermissionCache.refreshAllPackages()
        }
    }

    // ── Startup checks ────────────────────────────────────────────────────────

    /**
     * Runs both startup tasks in parallel.
     * Suspends until both are complete.
     */
    private suspend fun awaitLoadingTasks() {
        // Both tasks are started before either is awaited, so they run concurrently. An exception
        // from either resurfaces at await and ends the startup coroutine before any startBusiness
        // call.
        val virusCheck = lifecycleScope.async { VirusScanCoroutine(this@SplashActivity) }
        val policyCheck = lifecycleScope.async { PolicyCheckCoroutine(this@SplashActivity) }
        virusCheck.await()
        policyCheck.await()
    }

    // ── Main business logic ───────────────────────────────────────────────────

    /**
     * Starts the main splash experience:
     *  1. Requests ad consent if needed
     *  2. Starts the progress animation and, if ads are enabled, loads the splash ad
     *  3. Once the animation has ended and the activity is resumed, opens the next screen.
     */
    fun startBusiness() {
        AppLogger.tag(TAG)
        AppLogger.d(StringDecoder.decode("", ""))

        // The progress view stays hidden until startBusiness runs, which happens only after the
        // checks and any permission prompt.
        val scrollBinding = binding as ScrollBinding
        val progressView = scrollBinding.s
        progressView.setVisibility(View.VISIBLE)

        lifecycleScope.launch {
            // Step 1 — Ad consent
            requestConsentIfEea()
            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decode("", ""))

            // Step 2 — Progress bar + ad preload
            if (adEnabled) {
                // The configured value is in seconds, and values below 2 fall back to the default.
                // For example, 5 becomes 5000 ms, while 1 or 0 becomes 2000 ms. When ads are
                // disabled, the field keeps its current value.
                adTimeoutMs = ConfigStore.getInt(6, "key_splash_ad_loading_duration", null)
                    .takeIf { it >= 2 }
                    ?.times(1000)
                    ?: 2000
            }
            AppLogger.d(
                android.support.v4.media.h_2.y(AppLogger, TAG)
                    .append(StringDecoder.decode("", ""))
                    .append(adTimeoutMs).toString()
            )

            // The animated value runs from 0 to adTimeoutMs over adTimeoutMs milliseconds, and
            // reportProgress reads that value as milliseconds.
            progressAnimator = ValueAnimator.ofInt(0, adTimeoutMs).apply {
                duration = adTimeoutMs.toLong()
                start()
            }
            // The deferred carries the animator's end callback into the coroutine. cancel() in
            // onDestroy also fires onAnimationEnd, which completes it.
            val animationFinished = CompletableDeferred<Any>()
            progressAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animationFinished.complete(this@SplashActivity)
                }
            })

            // Both flags are cleared before the ad load starts, so a load from an earlier run
            // cannot affect this one.
            adReady = false
            adClosed = false
            val showAd = adEnabled
            AppLogger.tag(TAG)
            if (!showAd) {
                AppLogger.d(StringDecoder.decode("", ""))
            } else {
                AppLogger.d(StringDecoder.decode("", ""))
                AdConfigManager.adManager.configure(AdRequest(this@SplashActivity, AdSlots.openSlot))
                // The ad loads in its own coroutine, so the wait below depends only on the
                // animation.
                lifecycleScope.launch { launchOpenAd() }
            }

            // Step 3 — Wait for the animation to end and for the activity to be resumed
            animationFinished.await()
            // Suspends until the activity is RESUMED, so routing never happens while it is in the
            // background. Together with the pause in onPause, time spent in the background extends
            // the splash.
            lifecycle.withResumed { }

            // Step 4 — Route to the next screen
            val scanCacheKey = titleText

            if (adEnabled && !adClosed) {
                StatisticsReporter.getInstance().trackEventWithValues(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""),
                    AdSlots.openSlot.name,
                    StringDecoder.decode("", ""),
                    adReady.toString()
                )
            }
            AppLogger.i(
                android.support.v4.media.h_2.y(AppLogger, TAG)
                    .append(StringDecoder.decode("", "")).append(scanCacheKey).toString()
            )

            // Counts the registered activities that are neither finishing nor destroyed. A count
            // of 1 means only this activity is alive, so the main screen opens and the coroutine
            // returns. With two or more alive, execution falls through to the checks below.
            if (StringDecoder.decode("", "") == scanCacheKey) {
                var aliveCount = 0
                for (reference in ActivityRegistry.activityRefs) {
                    val activity = reference?.get()
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        aliveCount++
                    }
                }
                if (aliveCount == 1) {
                    // Only this activity is alive — open the main screen
                    startActivity(MainActivity.createIntent(this@SplashActivity, scanCacheKey))
                    finish()
                    return@launch
                }
            }

            // Only below Android 8.0 does this key start a back stack of two activities.
            // startActivities puts the last intent on top, so the trampoline sits above the main
            // screen. CLEAR_TASK is added to the trampoline only when no activity is started.
            if (StringDecoder.decode("", "") == scanCacheKey && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Before Android 8.0 — open the main screen with the feature screen on top
                val target = StringDecoder.decode("", "")
                val keepAlive = MainActivity.createIntent(this@SplashActivity, target)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                val trampoline = Intent(this@SplashActivity, WebPageONESCANCLEAN::class.java).apply {
                    putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    if (ActivityMonitor.startedActivityCount <= 0) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivities(arrayOf(keepAlive, trampoline))
            }

            // Reached in every case that did not return above. When neither branch matched, the
            // splash simply closes without starting another screen.
            finish()
        }
    }

    /**
     * Requests ad consent when the device is in an EEA country, is online,
     * and consent is still required.
     */
    private suspend fun requestConsentIfEea() {
        AppLogger.tag(TAG)
        AppLogger.d(StringDecoder.decode("", ""))

        var inEea = false
        // The country code is matched case-insensitively against each listed code. An empty list
        // counts as outside the EEA, and no consent is requested.
        for (country in RegionConfig.eeaCountries) {
            if (RegionConfig.countryCode.equals(country, ignoreCase = true)) {
                AppLog.d("TAG-CLEAN", "isEEACountry:  true " + RegionConfig.countryCode)
                inEea = true
                break
            }
        }
        if (!inEea) {
            AppLog.d("TAG-CLEAN", "isEEACountry:  false " + RegionConfig.countryCode)
            AppLogger.tag(TAG)
            AppLogger.d(StringDecoder.decode("", ""))
            return
        }
        val connectManager = ContextHolder.getContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectManager.getActiveNetworkInfo()
        // Without an available active network the consent form cannot load, so the request is
        // skipped.
        if (networkInfo == null || !networkInfo.isAvailable) {
            AppLogger.tag(TAG)
            AppLogger.d(StringDecoder.decode("", ""))
            return
        }

        val consentManager = ConsentManager(this)
        // If ads can already be requested, the stored consent is enough and no form is shown.
        if (consentManager.consentInformation.canRequestAds()) {
            AppLogger.tag(TAG)
            AppLogger.d(StringDecoder.decode("", ""))
            return
        }

        v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decode("", ""))

        val consentResult = consentManager.requestConsent(this)
        AppLogger.d(
            android.support.v4.media.h_2.y(AppLogger, TAG)
                .append(StringDecoder.decode("", "")).append(consentResult)
                .append(StringDecoder.decode("", "")).append(consentResult.status == 0).toString()
        )

        v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decode("", ""))
    }

    // ── Progress tracking ─────────────────────────────────────────────────────

    /**
     * Pause the progress animator and report the elapsed-progress value once.
     * Called from [onPause] to capture how far the animation had progressed.
     */
    fun reportProgress(label: String) {
        AppLogger.tag(TAG)
        AppLogger.d(label + StringDecoder.decode("", "") + progressAnimator.isRunning)
        // Returns before pausing and reporting when the animator is not running, as before
        // startBusiness or after the animation has ended.
        if (!progressAnimator.isRunning) return

        // The value is converted to seconds. For example, 1500 becomes "1.5".
        val currentValue = progressAnimator.animatedValue as Int
        val progressSeconds = (currentValue.toDouble() / 1000).toString()

        // The progress value is reported at most once per activity instance, while the animator is
        // paused on every pause.
        if (!progressReported) {
            progressReported = true
            com.applovin.mediation.adapters.a_2.v(
                "", "", StatisticsReporter.getInstance(),
                StringDecoder.decode("", ""),
                progressSeconds
            )
        }
        progressAnimator.pause()
    }

    // ── Activity lifecycle ────────────────────────────────────────────────────

    override fun onBackPressed() {
        // super is not called, so the back button does not close the splash.
        createStatIntent()
    }

    override fun onStop() {
        createStatIntent()
        super.onStop()
        // True while ActivityMonitor still counts at least one started activity.
        val pauseMode = ActivityMonitor.startedActivityCount > 0
        AppLogger.d(
            android.support.v4.media.h_2.y(AppLogger, TAG)
                .append(StringDecoder.decode("", "")).append(pauseMode)
                .append(StringDecoder.decode("", "")).append(adReady).toString()
        )

        // Reports whole seconds through integer division; for example, a stop 7400 ms after
        // creation reports "7". Nothing is sent once adReady is set or while another activity is
        // started.
        if (!adReady && !pauseMode) {
            StatisticsReporter.getInstance().trackEventWithValue(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                ((System.currentTimeMillis() - startTime) / 1000L).toString()
            )
        }
    }

    override fun onPause() {
        createStatIntent()
        super.onPause()
        reportProgress(StringDecoder.decode("", ""))
    }

    override fun onResume() {
        createStatIntent()
        super.onResume()
        // Resumes only a paused animator; one that has ended or never started is left alone.
        if (progressAnimator.isPaused) progressAnimator.resume()
    }

    override fun onDestroy() {
        createStatIntent()
        super.onDestroy()
        // Cancelling also triggers onAnimationEnd on the listener added in startBusiness.
        progressAnimator.cancel()
    }

    override fun getTitleResId(): Int = 0

    /** Builds an intent carrying the app's context extras; callers discard it. */
    fun createStatIntent(): Intent =
        Intent("com.torteren.batman.app.intent").apply {
            putExtra("context", "com.torteren.batman.app")
            putExtra("index", 72000)
        }
}
