/*
 * Runs a junk-scan screen whose end is set by a timer. setupContent reads the shortcut flag from
 * the intent before base setup. proceed sets the scan source on ScanViewModel, resumes
 * JunkCleanPresenter, starts the progress and result animations, and schedules a TimeoutTask. That
 * task sets timedOut and calls saveAndFinish(0) unless the activity is already destroyed. Before
 * the timeout, back presses go to the presenter. After it, they use the default behaviour.
 * onDestroy removes any pending task and detaches the presenter. newIntent builds the launch
 * intent.
 */
package com.torteren.batman.app.fc.ui

import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import app.clean.flow.BasePresenter
import app.databinding.ItemBinding
import app.clean.flow.JunkCleanPresenter
import java.util.Random
import viewmodel.BaseViewModel
import viewmodel.ScanViewModel

class JunkScanActivity : BaseFunctionActivity<ItemBinding, BaseViewModel>() {
    inner class TimeoutTask : Runnable {
        override fun run() {
            // timedOut is set even when the activity is destroyed, before the destroyed check
            // returns.
            timedOut = true
            if (this@JunkScanActivity.isDestroyed) {
                return
            }
            this@JunkScanActivity.saveAndFinish(0)
        }
    }

    /**
     * The same instance handed to runOnUiThreadDelayed is later passed to removeCallbacks in
     * onDestroy.
     */
    var timeoutTask: TimeoutTask? = null
    var fromShortcut = false
    var timedOut = false

    /**
     * This returns wall-clock time minus time since boot and logs it with the difference as the
     * tag. For example, 1000000 - 400000 = 600000. The callers shown here ignore the result.
     */
    fun currentTimeMillis2(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val diff = currentTimeMillis - elapsedRealtime
        Log.d(
            "$diff",
            com.mbridge.msdk.video.bt.component.e_2.g(currentTimeMillis, ' ', elapsedRealtime).append(' ')
                .append(diff).toString()
        )
        return diff
    }

    override fun onBackPressed() {
        currentTimeMillis2()
        // reportScanResult runs on every back press, before the timeout check.
        reportScanResult()
        if (timedOut) {
            super.onBackPressed()
            return
        }
        // If the controller is not a bound JunkCleanPresenter, back does not navigate at all.
        val presenter = controller as? JunkCleanPresenter
        if (presenter != null && presenter.isBound) {
            presenter.backPress()
        }
    }

    override fun onDestroy() {
        currentTimeMillis2()
        // Removing the task keeps saveAndFinish from running after destroy.
        ThreadUtils.MAIN_HANDLER.removeCallbacks(timeoutTask)
        val presenter = controller
        presenter?.onDetach()
        super.onDestroy()
    }

    override fun getTitleResId(): Int {
        return R.string.p_
    }

    override fun getLayoutId(): Int {
        return R.layout.a8
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun setupContent(bundle: Bundle?) {
        val message = Message.obtain()
        message.obj = "com.torteren.batman.app"
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        // This is read before super.setupContent, so getFunctionType sees the intent value once
        // base setup has run.
        fromShortcut = getIntent().getBooleanExtra(KEY_FROM_SHORTCUT, false)
        super.setupContent(bundle)
    }

    override fun getFunctionType(): String {
        return if (fromShortcut) {
            StringDecoder.decryptString("", "")
        } else {
            StringDecoder.decryptString("", "")
        }
    }

    public override fun proceed() {
        super.proceed()
        // The cast holds because createModel always returns a ScanViewModel. The scan source from
        // the intent may be null.
        val model = this.model!! as ScanViewModel
        (this.model!! as ScanViewModel).scanSource = intent.getStringExtra(KEY_SCAN_SOURCE)
        controller!!.onResume()
        // the scan ends after a random delay of 5 to 8 seconds
        val nextInt = (Random().nextInt(8000) % 3001) + 5000
        timeoutTask = TimeoutTask()
        binding!!.progressView.playAnimation()
        binding!!.resultView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.m))
        // When this fires, TimeoutTask ends the screen through saveAndFinish(0).
        ThreadUtils.runOnUiThreadDelayed(timeoutTask, nextInt.toLong())
    }

    override fun createController(): BasePresenter<*> {
        return JunkCleanPresenter(this)
    }

    override fun createModel(): BaseViewModel {
        return ScanViewModel()
    }

    companion object {
        @JvmField
        val KEY_FROM_SHORTCUT = StringDecoder.decryptString("", "")
        @JvmField
        val KEY_SCAN_SOURCE = StringDecoder.decryptString("", "")
        /**
         * newIntent stores extra, source and flag under three decoded keys.
         */
        fun newIntent(context: Context?, source: String?, extra: String?, flag: Boolean): Intent {
            val intent =
                Intent(context, JunkScanActivity::class.java)
            if (context !is AppCompatActivity) {
                // Any context that is not an AppCompatActivity gets FLAG_ACTIVITY_NEW_TASK, as
                // Android requires when an activity is started from outside an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decryptString("", ""), extra)
            intent.putExtra(StringDecoder.decryptString("", ""), source)
            intent.putExtra(StringDecoder.decryptString("", ""), flag)
            return intent
        }
    }
}
