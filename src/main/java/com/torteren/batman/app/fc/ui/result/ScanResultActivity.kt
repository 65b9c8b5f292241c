/*
 * Shows the outcome of a finished scan or clean. It reads the result object from the launching
 * intent, picks an interstitial and a native ad slot from the result's type, plays a loading
 * animation and then animates the result card in. Only one of two loading animations runs, and its
 * end callback calls playResultAnimation. Shared flags such as animationStarted, adShowing,
 * adRequested, pendingDialog and finishStarted carry state between the animation callbacks,
 * onResume, onBackPressed and the dialog helpers. The lifecycle methods pause, resume and cancel
 * the animators in step with the screen, and back either goes through the interstitial or returns
 * to the main screen.
 */
package com.torteren.batman.app.fc.ui.result

import app.analytics.StatisticsReporter
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.RecyclerView
import app.activity.DataBindingActivity
import app.action.ActionItem
import com.advertising.provider.AdRequest
import com.ironsource.sdk.controller.a0_2
import com.mbridge.msdk.video.bt.component.e_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.dialog.DialogKeyListener
import com.torteren.batman.app.dialog.FiveStarDialog
import com.torteren.batman.app.fc.battery.ProgressAnimatorListener
import com.torteren.batman.app.fc.flavor.VirusConfirmHelper
import com.torteren.batman.app.fc.helper.FiveStarHelper
import com.torteren.batman.app.fc.ui.FileListActivity
import com.torteren.batman.app.fc.ui.NotificationCleanSettingsActivity
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.push.FullScreenPermission
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.batman.lib.utils.ScreenUtils
import com.torteren.scan.clean.batman.R
import config.ConfigStore
import databinding.ResultBinding
import kotlinx.coroutines.launch
import listener.DismissListener
import model.CompressInfo
import app.permission.ForegroundNotifier
import app.permission.PermissionHelper
import app.stats.AdCounter
import viewmodel.ResultViewModel

/**
 * Extends DataBindingActivity with ResultBinding as its binding type; getLayoutId supplies the
 * layout it inflates.
 */
class ScanResultActivity : DataBindingActivity<ResultBinding>() {

    /**
     * Drives the 400 ms result-card animation started in playResultAnimation. It is null until
     * then, and onResume and onPause pause, resume or cancel it.
     */
    var animator: ValueAnimator? = null
    /**
     * Read from EXTRA_INFO in preInit. setupContent finishes the activity when it is null, so
     * later code force-unwraps it.
     */
    var scanInfo: CompressInfo? = null
    /**
     * Holds the source and both ad slots. It is created in preInit only when an intent is present.
     */
    var viewModel: ResultViewModel? = null
    /**
     * The scroll listener and onResume read its ad state and refresh it.
     */
    var adapter: ResultRecommendCardAdapter? = null
    var items: ArrayList<ActionItem>? = null
    /**
     * Becomes true when the loading animation ends. Until then isEnabled returns false and
     * onResume only logs instead of prompting.
     */
    var animationStarted: Boolean = false
    /**
     * Set when showFiveStarDialog finds the fragment state already saved. A later onResume clears
     * it and shows the deferred dialog.
     */
    var pendingDialog: Boolean = false
    /**
     * Once true, tryShowAd returns false at once.
     */
    var adRequested: Boolean = false
    /**
     * Set by tryShowAd when the permission prompt is shown. Later resumes then only log.
     */
    var adShowing: Boolean = false
    /**
     * Lets onResume skip the prompt logic on the resume that directly follows setupContent.
     */
    var firstResume: Boolean = true
    /**
     * True selects the Lottie view; false selects loadingAnimator over an inflated layout. Only
     * setupContent sets it to false.
     */
    var useLottie: Boolean = true
    /**
     * Created only when useLottie is false, so each use outside setupContent checks isInitialized
     * first.
     */
    lateinit var loadingAnimator: ValueAnimator

    /**
     * Created lazily by showFiveStarDialog and then reused. isEnabled reads whether it is showing.
     */
    var fiveStarDialog: FiveStarDialog? = null
    /**
     * Set when playResultAnimation opens the loading dialog ahead of the interstitial.
     */
    var adPending: Boolean = false
    /**
     * Set by finishAfterAd. Once true, onBackPressed skips the ad route and goes to the main
     * screen.
     */
    var finishStarted: Boolean = false

    /**
     * Returns wall-clock time minus time since boot and logs it at debug level, with the skew as
     * the tag. For example, 1,700,000,000,000 − 3,600,000 gives 1,699,996,400,000 ms. Several
     * lifecycle methods call it first.
     */
    fun logClockSkew(): Long {
        val wall = System.currentTimeMillis()
        val uptime = SystemClock.elapsedRealtime()
        val skew = wall - uptime
        Log.d(skew.toString(), e_2.g(wall, ' ', uptime).append(' ').append(skew).toString())
        return skew
    }

    /**
     * preInit reads the info and source extras through EXTRA_INFO and EXTRA_FROM.
     */
    companion object {
        @JvmField
        val TAG = StringDecoder.decryptString("", "")
        @JvmField
        val EXTRA_FROM = StringDecoder.decryptString("", "")
        @JvmField
        val EXTRA_INFO = StringDecoder.decryptString("", "")

        @JvmStatic
        fun start(context: Context?, info: CompressInfo?, source: String?, type: String) {
            val intent = Intent(context, ScanResultActivity::class.java)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decryptString("", ""), source)
            intent.putExtra(StringDecoder.decryptString("", ""), info)
            intent.putExtra(StringDecoder.decryptString("", ""), type)
            context?.startActivity(intent)
        }
    }

    /**
     * Hides the adapter's ad while the list is moving and shows it again once scrolling goes idle.
     * setAdVisible is called only when the visibility actually changes.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // No action needed on scroll.
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (!adapter!!.adVisible) {
                    adapter!!.setAdVisible(true)
                }
            } else {
                if (adapter!!.adVisible) {
                    adapter!!.setAdVisible(false)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.aq

    /**
     * Falls back to 0 while no result is loaded.
     */
    override fun getTitleResId(): Int = scanInfo?.titleResId ?: 0

    /**
     * Runs before setupContent. Without an intent, scanInfo and viewModel both stay null and
     * setupContent finishes the activity. A missing source extra becomes an empty string.
     */
    override fun preInit() {
        val intent = getIntent()
        if (intent != null) {
            scanInfo = intent.getParcelableExtra<CompressInfo>(EXTRA_INFO)
            viewModel = ViewModelProvider(this).get(ResultViewModel::class.java)
            viewModel!!.source = intent.getStringExtra(EXTRA_FROM) ?: ""
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        logClockSkew()
        // Everything below force-unwraps viewModel and scanInfo, so the screen closes at once
        // without them.
        if (viewModel == null || scanInfo == null) {
            finish()
            return
        }
        val info = scanInfo
        // Maps the result type to an interstitial slot. Several types share interstitialSlot5, and
        // an unmatched type leaves the slot null.
        viewModel!!.primaryAdSlot = when (info!!.type) {
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot11
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot4
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot8
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot5
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot5
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot7
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot2
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot1
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot3
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot6
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot9
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot5
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot12
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot5
            StringDecoder.decryptString("", "") -> AdSlots.interstitialSlot10
            else -> null
        }
        // The native slot uses the same mapping, so each type's native slot number equals its
        // interstitial slot number.
        viewModel!!.secondaryAdSlot = when (info.type) {
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot11
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot4
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot8
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot5
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot5
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot7
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot2
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot1
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot3
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot6
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot9
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot5
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot12
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot5
            StringDecoder.decryptString("", "") -> AdSlots.nativeSlot10
            else -> null
        }
        // The observer stays attached only while this activity's lifecycle is active.
        viewModel!!.dataLiveData.observe(this, Observer(a0_2(this, 5)))

        AdCounter.enabled

        scanInfo?.let {
            binding!!.toolbarTitle.text = it.title
            binding!!.resultTitle.text = it.title
            // A result of this one type with a size of zero or less replaces the Lottie animation.
            // It inflates R.layout.hi into animationContainer and switches to the timed animator.
            if (it.sizeBytes <= 0L && it.type == StringDecoder.decryptString("", "")) {
                useLottie = false
                val container: ConstraintLayout = binding!!.animationContainer
                VirusConfirmHelper
                LayoutInflater.from(container.context).inflate(R.layout.hi, container, true)
            }
        }

        // Whichever animation runs, its end callback calls playResultAnimation, which unlocks
        // isEnabled and the resume-time prompts.
        if (useLottie) {
            binding!!.lottieView.addAnimatorListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    playResultAnimation()
                }
            })
            binding!!.lottieView.playAnimation()
        } else {
            // Runs from 0 to 1 over 3000 ms, and ProgressAnimatorListener receives each update.
            loadingAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
            loadingAnimator.setDuration(3000)
            loadingAnimator.addUpdateListener(ProgressAnimatorListener(this, 1))
            loadingAnimator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        playResultAnimation()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                }
            )
            loadingAnimator.start()
        }

        val model = viewModel
        if (model != null) {
            // Expects secondaryAdSlot to be non-null here, so every accepted type needs a native
            // mapping.
            AdConfigManager.adManager.configure(
                AdRequest(this, model.secondaryAdSlot!!)
            )
        }

        // Four types show the action button with ResultButtonClickListener argument 0. One other
        // type shows it only when the subtitle is non-empty, uses the subtitle as the label and
        // passes argument 1. All other types hide it.
        if (scanInfo!!.type == StringDecoder.decryptString("", "") ||
            scanInfo!!.type == StringDecoder.decryptString("", "") ||
            scanInfo!!.type == StringDecoder.decryptString("", "") ||
            scanInfo!!.type == StringDecoder.decryptString("", "")
        ) {
            binding!!.actionButton.setVisibility(View.VISIBLE)
            binding!!.actionButton.setOnClickListener(ResultButtonClickListener(this, 0))
        } else if (scanInfo!!.type == StringDecoder.decryptString("", "") &&
            scanInfo!!.subtitle.isNotEmpty()
        ) {
            binding!!.actionButton.text = scanInfo!!.subtitle
            binding!!.actionButton.setVisibility(View.VISIBLE)
            binding!!.actionButton.setOnClickListener(ResultButtonClickListener(this, 1))
        } else {
            binding!!.actionButton.setVisibility(View.GONE)
        }

        // onDestroy removes this listener again.
        binding!!.recyclerView.addOnScrollListener(scrollListener)

        binding!!.permissionView.setOnPermClickListener(FlagSetterListener(this))

        // Report the launch when the intent asks for it
        if (getIntent().getBooleanExtra(
                StringDecoder.decryptString("", ""),
                false
            )
        ) {
            // When the extra is absent, fs is null and is passed on unchanged.
            val fs =
                getIntent().getStringExtra(StringDecoder.decryptString("", ""))
            StatsReporter.reportEvent(titleText, fs)
        }
    }

    // Runs when the scan animation ends: offers the interstitial and animates the result card in.
    fun playResultAnimation() {
        // Set first, so isEnabled and onResume treat loading as over even while the ad path below
        // runs.
        animationStarted = true
        // With an ad available, the screen either opens the loading dialog and waits for
        // ResultDismissListener, or calls finishAfterAd directly when canShowAd refuses. In every
        // case the card animation below still starts.
        if (AdConfigManager.hasAdAvailable(viewModel!!.primaryAdSlot!!)) {
            if (canShowAd(viewModel!!.primaryAdSlot!!)) {
                adPending = true
                showLoadingDialog(ResultDismissListener(this))
            } else {
                finishAfterAd()
            }
        }

        // A 0-to-1 animation over 400 ms. ResultCardResizeListener receives the Lottie view's
        // current width as its target, and ResultAnimationEndListener runs when it ends.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        binding!!.headerView.top
        val targetWidth = binding!!.lottieView.width.toFloat()

        animator?.addUpdateListener(ResultCardResizeListener(this, targetWidth))
        animator?.addListener(ResultAnimationEndListener(this))
        animator?.setDuration(400)
        animator?.start()

        scanInfo?.let { info: CompressInfo ->
            if (info.type == StringDecoder.decryptString("", "")) {
                v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""))
            }
        }
    }

    override fun onResume() {
        logClockSkew()
        super.onResume()

        // Resumes whichever loading animation setupContent chose, mirroring onPause.
        if (useLottie) {
            binding!!.lottieView.resumeAnimation()
        } else {
            if (::loadingAnimator.isInitialized) {
                loadingAnimator.resume()
            }
        }

        // Continues the card animation if onPause paused it.
        if (animator != null && animator!!.isPaused()) {
            animator!!.resume()
        }

        // Cleared on every resume; finishAfterAd returns early while it is still set.
        if (initialized) {
            initialized = false
        }

        // Refreshes the list so the adapter can rebind its ad views.
        if (adapter != null && !adapter!!.adLoaded) {
            adapter!!.notifyDataSetChanged()
        }

        if (adapter != null) {
            adapter!!.notifyDataSetChanged()
        }

        // With notifications enabled, the permission banner is hidden and the foreground
        // notification shown, once per change. Otherwise the banner is shown, offset by the status
        // bar height plus ScreenUtils' top margin.
        if (PermissionHelper.isNotificationsEnabled()) {
            if (binding!!.permissionView.getVisibility() != View.GONE) {
                binding!!.permissionView.setVisibility(View.GONE)
                ForegroundNotifier.showForegroundNotification()
            }
        } else {
            if (binding!!.permissionView.getVisibility() != View.VISIBLE) {
                binding!!.permissionView.setVisibility(View.VISIBLE)
                val params = binding!!.permissionView.getLayoutParams()
                    as ConstraintLayout.LayoutParams
                params.topMargin = ScreenUtils.getStatusBarHeight(this) + ScreenUtils.getTopMargin()
                binding!!.permissionView.setLayoutParams(params)
                binding!!.permissionView.from = StringDecoder.decryptString("", "")
            }
        }

        // The interstitial slot is configured again on every resume.
        AdConfigManager.adManager.configure(
            AdRequest(this, viewModel!!.primaryAdSlot!!)
        )

        // Only resumes after the first, such as returning from another screen, run the prompt
        // logic below.
        if (firstResume) {
            firstResume = false
        } else {
            // These branches only log: a prompt is already showing, the loading animation has not
            // ended, or the card animation's fraction is still below 1.
            if (adShowing) {
                AppLog.info(
                    TAG,
                    StringDecoder.decryptString("", "")
                )
            } else if (!animationStarted) {
                AppLog.info(
                    TAG,
                    StringDecoder.decryptString("", "")
                )
            } else if (animator != null && animator!!.getAnimatedFraction() < 1.0f) {
                AppLog.info(
                    TAG,
                    StringDecoder.decryptString("", "")
                )
            } else {
                // A deferred dialog runs only when tryShowAd showed nothing. It is the rating
                // dialog when FiveStarHelper allows it, otherwise the full-screen permission
                // dialog.
                val adShownAfterPermission = tryShowAd()
                if (!adShownAfterPermission && pendingDialog) {
                    pendingDialog = false
                    if (FiveStarHelper.shouldShowRating()) {
                        showFiveStarDialog(this)
                    } else {
                        FullScreenPermission.showPermissionDialog(this, ResultFlagSetter(this, 1))
                    }
                }
            }
        }
    }

    override fun isEnabled(): Boolean {
        // Returns true only when the card animation has begun, no loading dialog is showing,
        // canInteract is false, restored is false, and neither the permission prompt nor the
        // rating dialog is showing.
        val shouldDisable = !animationStarted
        val disableBySync = isLoadingDialogShowing() || canInteract()
        val permShowing = PermissionHelper.getInstance()!!.isShowing(this)
        var fiveStarShowing = false
        if (fiveStarDialog != null) {
            fiveStarShowing = fiveStarDialog!!.isDialogShowing()
        }
        val result = !disableBySync && !shouldDisable && !restored && !permShowing && !fiveStarShowing
        AppLog.info(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "") + permShowing +
                    StringDecoder.decryptString("", "") + shouldDisable +
                    StringDecoder.decryptString("", "") + fiveStarShowing +
                    StringDecoder.decryptString("", "") + disableBySync +
                    StringDecoder.decryptString("", "") + restored
        )
        if (!result) {
            AppLog.info(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
        }
        // restored is consumed here, so it blocks just one call. For example, after a restore the
        // first call returns false and clears it, and the next call can return true.
        if (restored) {
            restored = false
        }
        return result
    }

    override fun onBackPressed() {
        logClockSkew()
        // Back is ignored until contentLayout is visible.
        if (binding!!.contentLayout.getVisibility() != View.VISIBLE) {
            return
        }
        if (binding!!.recyclerView.getVisibility() == View.VISIBLE) {
            StatisticsReporter.getInstance().trackEventWithValues(scanInfo!!.type,
                scanInfo!!.type + StringDecoder.decryptString("", ""), titleText,
                viewModel!!.source)
        }
        // While the list is visible and no finish is under way, an available ad plus an allowed
        // config value route back through the interstitial. That means the loading dialog followed
        // by finishAfterAd, or finishAfterAd directly. The return then skips the main-screen
        // launch.
        if (binding!!.recyclerView.getVisibility() == View.VISIBLE && !finishStarted) {
            if (AdConfigManager.hasAdAvailable(viewModel!!.primaryAdSlot!!)) {
                val featureConfig = ConfigStore.getInt(8, "", null)
                if (AppUtils.checkAllowedWithTag(featureConfig, "", "")) {
                    StatisticsReporter.getInstance().trackEventWithValues(scanInfo!!.type,
                        StringDecoder.decryptString("", ""), titleText,
                        viewModel!!.source)
                    AppLog.info(StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", ""))
                    if (canShowAd(viewModel!!.primaryAdSlot!!)) {
                        showLoadingDialog(object : DismissListener {
                            override fun onDismiss() {
                                finishAfterAd()
                            }
                        })
                    } else {
                        finishAfterAd()
                    }
                    return
                }
            }
        }
        // Otherwise it opens MainActivity, and the default handling finishes this screen.
        val mainIntent = MainActivity.createIntent(
            this, StringDecoder.decryptString("", "")
        )
        startActivity(mainIntent)
        super.onBackPressed()
    }

    override fun onMenuItemClicked(itemResId: Int) {
        // Each of two result types reacts only to its own menu item: R.id.b9 opens
        // notification-clean settings and R.id.bc opens the file list. Both log an event with the
        // title and type, and other ids do nothing.
        when (scanInfo!!.type) {
            StringDecoder.decryptString("", "") -> {
                if (itemResId == R.id.b9) {
                    StatisticsReporter.getInstance().trackEventWithValues(
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", ""), titleText, scanInfo!!.type
                    )
                    val sourceAndType =
                        scanInfo!!.type
                    NotificationCleanSettingsActivity.launch(
                        this,
                        titleText,
                        sourceAndType
                    )
                }
            }
            StringDecoder.decryptString("", "") -> {
                val from = titleText
                val sourceAndType =
                    scanInfo!!.type
                VirusConfirmHelper
                if (itemResId == R.id.bc) {
                    FileListActivity.start(
                        this, from,
                        sourceAndType
                    )
                    StatisticsReporter.getInstance().trackEventWithValues(
                        StringDecoder.decryptString(
                            "",
                            "",
                        ), StringDecoder.decryptString("", ""),
                        from, sourceAndType
                    )
                }
            }
        }
    }

    override fun getMenuResId(): Int {
        // Two types get a menu resource; every other type gets -1.
        when (scanInfo!!.type) {
            StringDecoder.decryptString("", "") -> return R.menu.e
            StringDecoder.decryptString(
                "",
                "",
            ) -> {
                VirusConfirmHelper
                return R.menu.h
            }
            else -> return -1
        }
    }

    fun showFiveStarDialog(activity: ScanResultActivity?) {
        if (activity == null || activity.isFinishing()) {
            return
        }
        // A dialog cannot be committed after state is saved. The request is parked in
        // pendingDialog so a later onResume can show it.
        if (getSupportFragmentManager().isStateSaved()) {
            pendingDialog = true
            AppLog.debug(
                TAG,
                StringDecoder.decryptString("", "")
            )
            return
        }
        // The dialog and its rating listener are created once, and the key listener is reattached
        // on each show.
        if (fiveStarDialog == null) {
            fiveStarDialog = FiveStarDialog()
            fiveStarDialog!!.ratingListener =
                androidx.core.view.inputmethod.d_2(this, 17)
        }
        fiveStarDialog!!.keyListener = DialogKeyListener(this, 3)
        fiveStarDialog!!.show(activity.getSupportFragmentManager(), StringDecoder.decryptString("", ""))
    }

    fun finishAfterAd() {
        // Only logs while initialized is set; onResume clears that flag. Otherwise it marks
        // finishStarted and loads the result ad in lifecycleScope, so the coroutine is cancelled
        // if the activity is destroyed.
        if (initialized) {
            AppLog.info(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
            return
        }
        finishStarted = true
        lifecycleScope.launch { loadResultAd() }
    }

    fun tryShowAd(): Boolean {
        // Tries the permission prompt just once. It returns false on a repeat call or when
        // checkAndCountRequest refuses. When the prompt is shown, it sets adShowing and returns
        // true, with ResultFlagSetter(this, 2) as the callback.
        if (adRequested) {
            return false
        }
        adRequested = true
        if (PermissionHelper.getInstance()!!.checkAndCountRequest()) {
            adShowing = true
            PermissionHelper.getInstance()!!.show(this, StringDecoder.decryptString("", ""), ResultFlagSetter(this, 2))
            return true
        }
        return false
    }

    override fun onPause() {
        e_2.h("", "", "", "", 72000)
        super.onPause()

        // Pauses whichever loading animation is in use, so onResume can continue it.
        if (useLottie) {
            binding!!.lottieView.pauseAnimation()
        } else {
            if (::loadingAnimator.isInitialized) {
                loadingAnimator.pause()
            }
        }

        // A running card animation is paused so onResume can continue it, and cancelled outright
        // when the activity is finishing.
        if (animator != null && animator!!.isRunning()) {
            animator!!.pause()
            if (isFinishing()) {
                animator!!.cancel()
            }
        }
    }

    override fun onDestroy() {
        e_2.h("", "", "", "", 72000)
        super.onDestroy()
        binding!!.recyclerView.removeOnScrollListener(scrollListener)
        // Listeners are removed before cancel. Cancelling a running animator fires onAnimationEnd,
        // which would otherwise call playResultAnimation on a destroyed activity.
        if (::loadingAnimator.isInitialized) {
            loadingAnimator.removeAllListeners()
            loadingAnimator.removeAllUpdateListeners()
            loadingAnimator.cancel()
        }
    }
}

/**
 * These five aliases all name ScanResultActivity, so code using any of them refers to this one
 * class.
 */
typealias ResultActivity = ScanResultActivity
typealias FCResultActivity = ScanResultActivity
typealias CleanResultActivity = ScanResultActivity
typealias FunctionResultActivity = ScanResultActivity
typealias ResultPage = ScanResultActivity
