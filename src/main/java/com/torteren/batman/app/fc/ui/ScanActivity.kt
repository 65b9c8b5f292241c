/*
 * Runs the scan screen by pairing a ScanViewModel with a RalvoRioPresenter that receives an inner
 * ScanProgressListener. Listener callbacks write percent, message and finished values into the
 * view model's live data. setupContent observes that data and forwards each change to
 * ScanStateCallback with selector 0, 1 or 2. Results from onResults are appended to the
 * presenter's items before scanFinished is set. Back presses are held back by a confirmation
 * dialog, and confirmDialog and confirmed carry that state between onBackPressed, the dialog
 * buttons and finish.
 */
package com.torteren.batman.app.fc.ui

import androidx.databinding.ViewDataBinding
import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.media3.common.v0_2
import app.analytics.StatisticsReporter
import app.clean.flow.RalvoRioPresenter
import com.torteren.batman.app.clean.ui.ScanStateCallback
import app.scan.ScanListener
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.model.data.fc11.BaseAppItem
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.scan.clean.batman.R
import viewmodel.BaseViewModel
import viewmodel.ScanViewModel

/**
 * Scan step of the function flow. Follows the [BaseFunctionActivity] scan/result flow with a
 * [RalvoRioPresenter] and asks for confirmation on back.
 */
class ScanActivity : BaseFunctionActivity<ViewDataBinding, BaseViewModel>() {

    /**
     * Holds the back-confirmation dialog while it is up; it is cleared by the cancel button or by
     * finish.
     */
    var confirmDialog: CommonDialog? = null
    /**
     * Only the dialog's secondary button sets this to true, and after that onBackPressed falls
     * through to the default back handling.
     */
    var confirmed: Boolean = false

    override fun getLayoutId(): Int = R.layout.a7
    override fun getTitleResId(): Int = R.string.a7
    override fun getFunctionType(): String = StringDecoder.decryptString("", "")
    override fun isEnabled2(): Boolean = false

    override fun createModel(): BaseViewModel = ScanViewModel()

    /**
     * The auto-start flag defaults to true when the launching intent lacks EXTRA_AUTO_START.
     */
    override fun createController() =
        RalvoRioPresenter(this, ScanProgressListener(), intent.getBooleanExtra(EXTRA_AUTO_START, true))

    override fun finish() {
        super.finish()
        // A dialog that is still visible is dismissed without state-loss checks and its reference
        // dropped, so it does not outlive the finishing activity.
        confirmDialog?.takeIf { it.isVisible }?.let { dialog ->
            dialog.dismissAllowingStateLoss()
            confirmDialog = null
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        com.mbridge.msdk.video.bt.component.e_2.h(
            "com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000
        )
        if (TextUtils.equals(titleText, StringDecoder.decryptString("", ""))) {
            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""))
        }
        // Base setup runs before the observers are attached, and model and controller are treated
        // as non-null from here on.
        super.setupContent(savedInstanceState)
        (model!! as ScanViewModel).run {
            scanMessage.observe(this@ScanActivity) { message -> showScanMessage(message) }
            scanProgress.observe(this@ScanActivity) { progress -> showScanProgress(progress) }
            scanFinished.observe(this@ScanActivity) { finished -> showScanResult(finished) }
            // Seeds progress with 0 so the progress observer has an initial value before any
            // listener callback.
            scanProgress.value = 0
        }
        // The presenter is resumed only after all three observers above are registered.
        controller!!.onResume()
    }

    /**
     * Each show method builds a new ScanStateCallback whose second argument selects the case (0
     * message, 1 progress, 2 finished) and invokes it with the value.
     */
    fun showScanMessage(message: String) {
        ScanStateCallback(this, 0).invoke(message)
    }

    fun showScanProgress(progress: Int) {
        ScanStateCallback(this, 1).invoke(progress)
    }

    fun showScanResult(finished: Boolean) {
        ScanStateCallback(this, 2).invoke(finished)
    }

    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Boot time derived from wall clock and uptime.
        val bootTime = currentTimeMillis - elapsedRealtime
        Log.d(
            bootTime.toString(),
            com.mbridge.msdk.video.bt.component.e_2.g(currentTimeMillis, ' ', elapsedRealtime).append(' ')
                .append(bootTime).toString()
        )
        // This runs on every back press, before the confirmed check, so it also runs when the
        // dialog is about to be shown.
        reportScanResult()
        if (!confirmed) {
            // No dialog is built while the activity is already finishing, but the return below
            // still consumes the back press.
            if (!isFinishing) {
                CommonDialog.Builder().run {
                    title(getString(R.string.a7))
                    message(getString(R.string.ll))
                    // The dialog is assigned before the button handlers are registered, and the
                    // primary handler reads confirmDialog only when clicked.
                    confirmDialog = build()
                    secondary(getString(R.string.jz)) {
                        // Setting the flag first means any later back press passes straight to
                        // super; finish then dismisses the visible dialog.
                        confirmed = true
                        finish()
                    }
                    primary(getString(R.string.jy)) {
                        // Cancelling keeps confirmed false, so the next back press builds a fresh
                        // dialog.
                        confirmed = false
                        confirmDialog?.dismissAllowingStateLoss()
                        confirmDialog = null
                    }
                    StatsReporter.reportInfoThird(this@ScanActivity)
                    confirmDialog!!.show(supportFragmentManager, StringDecoder.decryptString("", ""))
                }
            }
            // Back presses are consumed here until the user has confirmed.
            return
        }
        super.onBackPressed()
    }

    /** 监听扫描事件，追加扫描结果。 */
    inner class ScanProgressListener : ScanListener {
        override fun onScanStart() = Unit

        /**
         * Each callback overwrites the percent and sets the message to the same string resource;
         * itemCount is not used.
         */
        override fun onProgress(percent: Int, itemCount: Int) {
            (model!! as ScanViewModel).scanProgress.value = percent
            (model!! as ScanViewModel).scanMessage.value = getString(R.string.os)
        }

        /**
         * An empty list adds nothing, but scanFinished is still set to true, so showScanResult
         * runs for empty and non-empty results alike.
         */
        override fun onResults(results: List<BaseAppItem>) {
            if (results.isNotEmpty()) {
                (controller as RalvoRioPresenter).items.addAll(results)
            }
            (model!! as ScanViewModel).scanFinished.value = true
        }
    }

    companion object {
        /**
         * Key for the boolean that createController reads as the presenter's auto-start flag.
         */
        @JvmField
        val EXTRA_AUTO_START: String = StringDecoder.decryptString("", "")

        /** 启动扫描流程。 */
        @JvmStatic
        fun start(activity: ScanEntryActivity, source: String?, title: String, autoStart: Boolean) {
            // Packs the title, the normalized source and the autoStart flag as extras.
            activity.startActivity(
                Intent(activity, ScanActivity::class.java)
                    .putExtra(StringDecoder.decryptString("", ""), title)
                    .putExtra(StringDecoder.decryptString("", ""), StatsReporter.normalize(source))
                    .putExtra(StringDecoder.decryptString("", ""), autoStart)
            )
        }
    }
}
