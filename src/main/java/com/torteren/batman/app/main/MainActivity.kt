/*
 * Main screen: hosts two fragments in a ViewPager2 kept in step with a bottom navigation bar, and
 * decides at startup whether to show an exit ad dialog or a permission prompt. The startup
 * decision uses a cached copy of the pop-up config. onResume shows or hides a permission card. It
 * then may open RecommendActivity, but only when no dialog is showing and a cooldown has passed.
 * onBackPressed may show an ExitDialog instead of leaving. The fields exitDialog, exitAdDialog,
 * titleText and the restored flag link these steps. setupContent must build pagerAdapter before
 * onNewIntent runs, because both dereference it with !!.
 */
package com.torteren.batman.app.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.media3.common.v0_2
import androidx.viewpager2.widget.ViewPager2
import app.activity.DataBindingActivity
import com.advertising.provider.AdRequest
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.cusview.PermissionCardView
import com.torteren.batman.app.dialog.ExitAdDialog
import com.torteren.batman.app.dialog.ExitDialog
import com.torteren.batman.app.push.FullScreenPermission
import com.torteren.batman.app.rcmd.RecommendActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.DateUtils
import com.torteren.batman.lib.utils.ScreenUtils
import com.torteren.scan.clean.batman.R
import app.databinding.BottomNavBinding
import app.home.AdDisplayHelper
import app.home.FragmentListAdapter
import app.home.HomeLongClickListener
import app.home.HomeStartupAction
import logging.TaggedLogWriter
import org.json.JSONException
import org.json.JSONObject
import app.permission.ForegroundNotifier
import app.permission.PermissionHelper
import config.ConfigStore
import app.config.AppConfig
import app.config.EventTracker
import promo.PromoManager
import app.analytics.StatisticsReporter
import config.remote.ConfigOptions
import config.remote.UpdateConfigHolder
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * 应用主界面
 */


class MainActivity : DataBindingActivity<BottomNavBinding>() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, extra: String?): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // A null context is also not an Activity, so it gets FLAG_ACTIVITY_NEW_TASK too;
            // starting an activity from a non-Activity context needs a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // The extra is stored as given, including null.
            intent.putExtra(StringDecoder.decode("", ""), extra)
            return intent
        }
    }

    /**
     * Stays null until setupContent runs; onNewIntent and setupContent assert it with !!.
     */
    private var pagerAdapter: FragmentListAdapter? = null
    /**
     * The page position that onPageSelected maps to the second navigation item; position 0 maps to
     * the first.
     */
    private val secondTabIndex = 1
    /**
     * Set only when onBackPressed shows a dialog and never cleared here, so after the first shown
     * dialog every back press goes straight to the default handling.
     */
    private var exitDialog: ExitDialog? = null
    /**
     * Created at most once in setupContent and reused; isEnabled and onResume read its showing
     * state.
     */
    private var exitAdDialog: ExitAdDialog? = null
    /**
     * Built lazily by HomeStartupAction(this, 2) on first use and cast to PromoManager at each
     * use, so the cast throws if the produced value is not a PromoManager.
     */
    private val Modulemanager by lazy(HomeStartupAction(this, 2))

    /**
     * Called first in onBackPressed, setupContent and onResume; posts a fresh Message to a new
     * Handler on the main looper.
     */
    private fun sendEmptyMessage() {
        val msg = Message.obtain()
        msg.obj = ""
        msg.what = com.applovin.mediation.adapters.a_2.d(100000)
        val handler = Handler(Looper.getMainLooper())
        handler.sendMessage(msg)
    }


    override fun onBackPressed() {
        sendEmptyMessage()
        // Once an exit dialog exists, later back presses bypass the gating below.
        if (exitDialog != null) {
            super.onBackPressed()
            return
        }

        val manager = Modulemanager as PromoManager
        // When checkAllowed rejects AppConfig.maxSize, the limit is only logged and shownDialog
        // stays null, which leads to the default back behaviour.
        val shownDialog = if (!AppUtils.checkAllowed(AppConfig.maxSize, StringDecoder.decode("", ""))) {
            TaggedLogWriter.debug(
                android.support.v4.media.h_2.y(TaggedLogWriter, PromoManager.TAG)
                    .append(StringDecoder.decode("", ""))
                    .append(AppConfig.maxSize)
                    .append(StringDecoder.decode("", ""))
                    .toString()
            )
            null
        } else {
            // Passes false, whereas onResume passes true; the same flag goes to
            // EventTracker.selectLabel so the tracked label matches the path.
            val dialog = manager.selectHandler(false)
            if (dialog != null) {
                val exitDialogAlias = ExitDialog()
                exitDialogAlias.content = dialog
                // Shown through the promo manager's context's fragment manager, not necessarily
                // this activity's own.
                exitDialogAlias.show(manager.context.supportFragmentManager, StringDecoder.decode("", ""))
                val scene = dialog.getSceneId()
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decode("", ""),
                    scene + StringDecoder.decode("", ""),
                    EventTracker.selectLabel(false)
                )
                exitDialogAlias
            } else {
                TaggedLogWriter.tag(PromoManager.TAG)
                TaggedLogWriter.debug(StringDecoder.decode("", ""))
                null
            }
        }
        // A shown dialog replaces the default back action; with no dialog, super.onBackPressed
        // runs as usual.
        if (shownDialog != null)
            exitDialog = shownDialog
        else
            super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of this.intent, including the extra consumed in onResume,
        // see the new intent's extras.
        setIntent(intent)
        if (this.intent != null) {
            // A missing extra becomes an empty string, so titleText is never null here.
            val stringExtra = this.intent.getStringExtra(StringDecoder.decode("", "")) ?: ""
            titleText = stringExtra
            // One specific value is swapped for another before it is handed to the home fragment.
            if (TextUtils.equals(stringExtra, StringDecoder.decode("", ""))) {
                titleText = StringDecoder.decode("", "")
            }
            (pagerAdapter!!.fragments[0] as BaseHomeFragment<*>).pendingTarget = titleText
        }
    }

    override fun getLayoutId(): Int = R.layout.ar
    override fun getTitleResId(): Int = 0

    /**
     * Runs the tracking, fragment setup, dialog choice, ad requests and daily full-screen report
     * in that order.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        sendEmptyMessage()
        // Only the first matching value is rewritten in titleText; the second case just records an
        // event.
        if (TextUtils.equals(titleText, StringDecoder.decode("", ""))) {
            StatisticsReporter.getInstance().trackEvent(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            titleText = StringDecoder.decode("", "")
        } else if (TextUtils.equals(titleText, StringDecoder.decode("", ""))) {
            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decode("", ""))
        }
        // Only when this boolean extra is true are titleText and a second string extra reported.
        val hasNtfSource = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        if (hasNtfSource) {
            StatsReporter.reportEvent(
                titleText,
                intent.getStringExtra(StringDecoder.decode("", ""))
            )
        }

        // List order fixes the pager positions: HomeFragment is 0 and ToolFragment is 1, which
        // matches the navigation mapping below.
        val fragmentList = mutableListOf<Fragment>().apply {
            add(HomeFragment())
            add(ToolFragment())
        }
        pagerAdapter = FragmentListAdapter(
            supportFragmentManager,
            lifecycle,
            fragmentList
        )
        binding!!.viewPager.adapter = pagerAdapter
        // Keeps the navigation selection in step when the user swipes; the item-selected listener
        // set below handles the reverse direction.
        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding!!.bottomNavigation.selectedItemId = R.id.home_first_navigation
                    secondTabIndex -> binding!!.bottomNavigation.selectedItemId = R.id.home_second_navigation
                }
            }
        })
        (pagerAdapter!!.fragments[0] as BaseHomeFragment<*>).pendingTarget = titleText

        val menu = binding!!.bottomNavigation.menu
        val menuFirst = menu.findItem(R.id.home_first_navigation)
        val menuSecond = menu.findItem(R.id.home_second_navigation)
        menuFirst.title = getString(R.string.tab_home)
        menuSecond.title = getString(R.string.tab_tool)

        binding!!.bottomNavigation.setOnItemSelectedListener(androidx.core.view.inputmethod.d_2(this, 18))
        // Each tab gets its own long-click listener, told apart by the argument 1 or 2.
        binding!!.bottomNavigation.findViewById<View>(R.id.home_first_navigation)
            .setOnLongClickListener(HomeLongClickListener(1))
        binding!!.bottomNavigation.findViewById<View>(R.id.home_second_navigation)
            .setOnLongClickListener(HomeLongClickListener(2))
        // 监听权限卡片点击，标记 Activity 页面已还原
        binding!!.customTabBar.setOnPermClickListener(object : PermissionCardView.PermissionClickListener {
            override fun onPermissionClick() {
                restored = true
            }
        })

        // 读取缓存的弹窗配置，首次读取时从本地存储的 JSON 解析
        val baseConfig = synchronized(UpdateConfigHolder::class.java) {
            val cached = UpdateConfigHolder.instance
            if (cached != null) {
                cached.clone()
            } else {
                val freshConfig = ConfigOptions()
                // The new instance is published before it is filled, but the fill finishes inside
                // the same lock.
                UpdateConfigHolder.instance = freshConfig
                val json = ConfigStore.getString("", null)
                // Missing, empty or unparseable JSON leaves every ConfigOptions default untouched.
                val jsonObject: JSONObject? = if (!json.isNullOrEmpty()) {
                    try {
                        JSONObject(json)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (jsonObject != null && jsonObject.length() > 0) {
                    freshConfig.debugEnabled = jsonObject.optBoolean("")
                    freshConfig.traceEnabled = jsonObject.optBoolean("")
                    // A missing timeout key yields 6000 by both the optInt fallback and the has
                    // check.
                    freshConfig.timeoutMs = jsonObject.optInt("", 6000)
                    if (!jsonObject.has("")) {
                        freshConfig.timeoutMs = 6000
                    }
                    freshConfig.retryCount = jsonObject.optInt("")
                    freshConfig.packageName = jsonObject.optString("")
                    freshConfig.appName = jsonObject.optString("")
                }
                freshConfig.clone()
            }
        }
        // Order of checks: disabled config means no dialog; a retryCount of 4 or less means no
        // dialog; otherwise traceEnabled forces it, or else the cooldown decides.
        val shouldShowNative = when {
            !baseConfig.debugEnabled -> {
                AppLog.d("", "")
                false
            }
            baseConfig.retryCount > 4 -> {
                if (TextUtils.isEmpty(baseConfig.appName)) {
                    AppLog.d("", "")
                    // The app name is filled only on the cloned config passed to ExitAdDialog.
                    baseConfig.appName = ContextHolder.context.getString(R.string.app_name)
                }
                if (baseConfig.traceEnabled) {
                    true
                } else {
                    val lastTime = ConfigStore.getLong("", null, 0L)
                    val minTime = baseConfig.timeoutMs
                    val timeNow = System.currentTimeMillis()
                    // timeoutMs is read as seconds here. With 6000 the cooldown is 100 minutes, so
                    // a last show 30 minutes ago gives false and one 2 hours ago gives true.
                    if (timeNow - lastTime < TimeUnit.SECONDS.toMillis(minTime.toLong())) {
                        AppLog.d("", "")
                        false
                    } else {
                        true
                    }
                }
            }
            else -> {
                AppLog.d("", "" + baseConfig.retryCount)
                false
            }
        }
        // The dialog is only shown when the activity is not finishing, but the timestamp below is
        // written either way.
        if (shouldShowNative) {
            if (!isFinishing) {
                if (exitAdDialog == null) {
                    exitAdDialog = ExitAdDialog(this@MainActivity, baseConfig)
                }
                exitAdDialog!!.setCanceledOnTouchOutside(false)
                exitAdDialog!!.show()
            }
            ConfigStore.putLong(StringDecoder.decode("", ""), null, System.currentTimeMillis())
        }
        // With no exit ad, PermissionHelper's prompt takes priority when checkAndCountRequest
        // returns true; otherwise the full-screen permission dialog is offered. Each gets a
        // different HomeStartupAction callback.
        if (!shouldShowNative) {
            val consentManagerAlias = PermissionHelper.getInstance()
            if (consentManagerAlias != null && consentManagerAlias.checkAndCountRequest()) {
                PermissionHelper.getInstance()?.show(
                    this@MainActivity,
                    StringDecoder.decode("", ""),
                    HomeStartupAction(this@MainActivity, 0)::invoke
                )
            } else {
                FullScreenPermission.showPermissionDialog(
                    this,
                    HomeStartupAction(this@MainActivity, 1)::invoke
                )
            }
        } else {
            // The inner read supplies the fallback for the outer one, and it falls back to 5
            // itself. With nothing stored, 5 is read and 6 is written back.
            var curCount = ConfigStore.getInt(ConfigStore.getInt(5, "", null), "", null)
            curCount = curCount + 1
            ConfigStore.putInt(curCount, "", null)
        }
        // Three ad slots (interstitial, native, banner) are requested on every setupContent run,
        // whichever dialog path was taken.
        AdDisplayHelper.showAd(AdRequest(this, AdSlots.interstitialSlot18))
        AdDisplayHelper.showAd(AdRequest(this, AdSlots.nativeSlot3))
        AdDisplayHelper.showAd(AdRequest(this, AdSlots.bannerSlot1))

        // 定时统计是否能启动全屏页
        val fullScreenKey = StringDecoder.decode("", "")
        val lastTime = ConfigStore.getLong(fullScreenKey, null, 0L)
        val nowTick = System.currentTimeMillis()
        val lastDay = DateUtils.getDayStart(lastTime)
        // The difference of day starts divided by 86,400,000 ms gives whole days. Math.abs counts
        // a clock set backward as well. A never-stored time of 0 gives a large value, so the first
        // run always reports.
        val days = (Math.abs(DateUtils.getDayStart(nowTick) - lastDay) / (1000 * 60 * 60 * 24)).toInt()
        if (days > 0) {
            // Writing the current time makes the report run at most once per calendar day.
            ConfigStore.putLong(fullScreenKey, null, System.currentTimeMillis())
            val eventName = StringDecoder.decode("", "")
            val eventKey = StringDecoder.decode("", "")
            // The reported value depends on canUseFullScreenIntent2(false).
            val valueStr = if (FullScreenPermission.canUseFullScreenIntent2(false)) StringDecoder.decode("", "") else StringDecoder.decode("", "")
            StatisticsReporter.getInstance().trackEventWithValue(eventName, eventKey, valueStr)
        }
    }

    /**
     * Returns true only when the exit ad dialog is not showing and restored is false. Because
     * restored is cleared here, one permission-card click suppresses exactly one call: the click
     * sets it true, this call returns false and resets it, and the next call returns true.
     */
    override fun isEnabled(): Boolean {
            // exit ad dialog shows
            val exitAdDialogShows = exitAdDialog?.isShowing ?: false
            var shouldIntercept = false
            // 仅当退出广告弹窗未显示且没有被还原时返回true
            if (!exitAdDialogShows && !restored) {
                shouldIntercept = true
            }
            
            AppLog.d(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "") + restored + StringDecoder.decode("", "") + exitAdDialogShows
            )
            if (!shouldIntercept) {
                AppLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
            // 处理完一次后重置标志位
            if (restored) {
                restored = false
            }
            return shouldIntercept
        }

    override fun onResume() {
        sendEmptyMessage()
        super.onResume()

        // 根据通知权限显示或隐藏权限卡片
        val hasPermission = PermissionHelper.getInstance() != null && PermissionHelper.isNotificationsEnabled()
        val cardVisibility = binding!!.customTabBar.visibility
        if (hasPermission) {
            // Visibility changes only on a transition, so the foreground notification is posted
            // only when the card goes from shown to GONE.
            if (cardVisibility != View.GONE) {
                binding!!.customTabBar.visibility = View.GONE
                ForegroundNotifier.showForegroundNotification()
            }
        } else {
            if (cardVisibility != View.VISIBLE) {
                binding!!.customTabBar.visibility = View.VISIBLE
                val lp = binding!!.customTabBar.layoutParams as ConstraintLayout.LayoutParams
                lp.run {
                    val bottomNavHeight = ScreenUtils.getNavHeight(this@MainActivity)
                    val cardBottomMargin = ScreenUtils.getCardMargin()
                    // Places the card below the navigation area: top margin = navigation height +
                    // card margin.
                    topMargin = bottomNavHeight + cardBottomMargin
                    binding!!.customTabBar.layoutParams = this
                }
                binding!!.customTabBar.from = StringDecoder.decode("", "")
            }
        }

        // These early returns, in order exit ad dialog, permission dialog, full-screen page and
        // exit dialog, make sure a recommendation never opens over another visible dialog.
        val isExitAdDialogShowing = exitAdDialog != null && exitAdDialog!!.isShowing
        if (isExitAdDialogShowing) {
            TaggedLogWriter.debug(com.mbridge.msdk.video.bt.component.e_2.f("", "", TaggedLogWriter, "", ""))
            return
        }
        // 权限对话框
        if (PermissionHelper.getInstance()!!.isShowing(this)) {
            TaggedLogWriter.debug(com.mbridge.msdk.video.bt.component.e_2.f("", "", TaggedLogWriter, "", ""))
            return
        }

        // Full-Screen page
        val fullscreenPageStarted = FullScreenPermission.fullScreenDialogShown
        if (fullscreenPageStarted) {
            TaggedLogWriter.debug(com.mbridge.msdk.video.bt.component.e_2.f("", "", TaggedLogWriter, "", ""))
            return
        }

        val isExitDialogShowing = exitDialog?.isVisible ?: false
        if (isExitDialogShowing) {
            TaggedLogWriter.debug(com.mbridge.msdk.video.bt.component.e_2.f("", "", TaggedLogWriter, "", ""))
            return
        }

        // An empty or missing extra is replaced by a fallback value. An empty string is written
        // back, so the value is used once and later resumes see the fallback.
        val currentExtra = intent.getStringExtra(StringDecoder.decode("", "")).let {
            if (it.isNullOrEmpty()) StringDecoder.decode("", "") else it
        }
        intent.putExtra(StringDecoder.decode("", ""), "")

        val manager = Modulemanager as PromoManager
        // When checkAllowed rejects AppConfig.maxItems, only the limit is logged and no
        // recommendation opens.
        if (!AppUtils.checkAllowed(AppConfig.maxItems, StringDecoder.decode("", ""))) {
            TaggedLogWriter.debug(
                android.support.v4.media.h_2.y(TaggedLogWriter, PromoManager.TAG)
                    .append(StringDecoder.decode("", ""))
                    .append(AppConfig.maxItems)
                    .append(StringDecoder.decode("", ""))
                    .toString()
            )
        } else {
            val now = System.currentTimeMillis()
            // AppConfig.tag holds the last open time in milliseconds as text; empty or non-numeric
            // text counts as 0, so the cooldown passes. With a 30-second interval and a tag 10
            // seconds old, the open is skipped.
            val elapse = (now - (AppConfig.tag.toLongOrNull() ?: 0L)).milliseconds
            val interval = AppConfig.intervalSeconds.seconds
            if (elapse < interval) {
                TaggedLogWriter.debug(
                    android.support.v4.media.h_2.y(TaggedLogWriter, PromoManager.TAG)
                        .append(StringDecoder.decode("", ""))
                        .append(interval.toString())
                        .append(StringDecoder.decode("", ""))
                        .append(elapse.toString())
                        .append(StringDecoder.decode("", ""))
                        .toString()
                )
            } else {
                // Passes true, unlike the back-press path, and the same flag selects the event
                // label below.
                val dialog = manager.selectHandler(true)
                if (dialog == null) {
                    TaggedLogWriter.tag(PromoManager.TAG)
                    TaggedLogWriter.debug(StringDecoder.decode("", ""))
                } else {
                    // The cooldown restarts only when a dialog was actually selected, so a null
                    // result lets the next resume try again.
                    AppConfig.tag = System.currentTimeMillis().toString()
                    val scene = dialog.getSceneId()
                    // 打开推荐页
                    val context: Context = manager.context
                    val recommendIntent = Intent(context, RecommendActivity::class.java)
                    recommendIntent.putExtra(StringDecoder.decode("", ""), scene)
                    // Adds a new-task flag when the promo manager's context is not an
                    // AppCompatActivity.
                    if (context !is AppCompatActivity) {
                        recommendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(recommendIntent)
                    // The event carries the scene id, the label for the resume path and the extra
                    // consumed above.
                    StatisticsReporter.getInstance().trackEventWithValues(
                        StringDecoder.decode("", ""),
                        scene + StringDecoder.decode("", ""),
                        *arrayOf(EventTracker.selectLabel(true), currentExtra)
                    )
                }
            }
        }
    }
}
