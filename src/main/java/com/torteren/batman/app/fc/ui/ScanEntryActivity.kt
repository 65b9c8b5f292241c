/*
 * Opens the scan flow. setupContent logs a boot-time estimate, sets up the toolbar, and reports
 * analytics when the title matches. It reports push data when a source package extra is present.
 * It then passes control to ConfirmGate.enterScan with two callbacks: one opens MainActivity and
 * the other starts ScanActivity with autoStart set to true. createIntent and start build the
 * launching intent. Back re-opens MainActivity after the default handling.
 */
package com.torteren.batman.app.fc.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import app.activity.DataBindingActivity
import app.analytics.StatisticsReporter
import app.databinding.ActionBaseBinding
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.clean.ui.ActivityActionProvider
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.push.PushReporter
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.scan.clean.batman.R

/**
 * Entry of the scan flow: shows a first-time confirmation before the scan starts and
 * returns to the main page on back.
 */
class ScanEntryActivity : DataBindingActivity<ActionBaseBinding>() {

    companion object {
        /** 生成扫描过程 Intent。 */
        fun createIntent(context: Context, functionType: String, title: String): Intent =
            Intent(context, ScanEntryActivity::class.java).apply {
                // Starting an activity from a non-Activity context, such as a service or the
                // application, requires FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(StringDecoder.decryptString("", ""), title)
                // functionType goes through StatsReporter.normalize before it is stored, the same
                // as the source passed by ScanActivity.start.
                putExtra(StringDecoder.decryptString("", ""), StatsReporter.normalize(functionType))
            }

        /** 启动扫描过程。 */
        @JvmStatic
        fun start(context: Context, functionType: String, title: String) {
            context.startActivity(createIntent(context, functionType, title))
        }
    }

    val binding4 = lazy(ActivityActionProvider(this, 0))
    /**
     * A missing extra yields an empty string rather than null.
     */
    val source: String get() = intent.getStringExtra(StringDecoder.decryptString("", "")).orEmpty()
    override fun getLayoutId(): Int = R.layout.b2
    override fun getTitleResId(): Int = R.string.a7

    override fun setupContent(savedInstanceState: Bundle?) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Boot time derived from wall clock and uptime.
        val bootTime = currentTimeMillis - elapsedRealtime
        Log.d(
            bootTime.toString(),
            com.mbridge.msdk.video.bt.component.e_2.g(currentTimeMillis, ' ', elapsedRealtime).append(' ')
                .append(bootTime).toString()
        )
        initToolbar()
        if (TextUtils.equals(titleText, StringDecoder.decryptString("", ""))) {
            StatisticsReporter.getInstance().trackEvent(
                StringDecoder.decryptString("", ""),
                String.format(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
            )
        }

        val sourcePkg = intent.getStringExtra(StringDecoder.decryptString("", "")).orEmpty()
        // The push report is sent only when this extra is present and non-blank, because a missing
        // extra becomes an empty string.
        if (sourcePkg.isNotBlank()) {
            // 上报用的参数优先使用传入值
            val deeplinkEffect = intent.getStringExtra(StringDecoder.decryptString("", ""))
                ?: StringDecoder.decryptString("", "")
            // A missing extra is passed on as an empty string, whereas a missing deeplinkEffect
            // falls back to a decoded default.
            val encryptedParam = intent.getStringExtra(StringDecoder.decryptString("", "")).orEmpty()

            PushReporter.report(StringDecoder.decryptString("", ""), sourcePkg, deeplinkEffect, encryptedParam)
        }

        // ConfirmGate receives the title and the fragment manager and chooses which of the two
        // callbacks to run: the first opens MainActivity and the second starts the scan.
        ConfirmGate.enterScan(
            titleText,
            supportFragmentManager,
            {
                MainActivity.createIntent(
                    this@ScanEntryActivity,
                    StringDecoder.decryptString("", "")
                ).let(::startActivity)
            },
            {
                // titleText is passed as the source argument and autoStart is true, so the scan
                // screen starts scanning without a further tap.
                ScanActivity.start(this@ScanEntryActivity, titleText, getString(getTitleResId()), true)
            }
        )
    }

    override fun onBackPressed() {
        com.mbridge.msdk.video.bt.component.e_2.h(
            "com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000
        )
        // The default handling runs first, and MainActivity is then started, so leaving this
        // screen by back always leads to the main page.
        super.onBackPressed()
        startActivity(MainActivity.createIntent(this, StringDecoder.decryptString("", "")))
    }
}
