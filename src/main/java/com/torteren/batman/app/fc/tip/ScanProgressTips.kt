/*
 * Shows three timed short toasts while the owning activity is alive, and reports an analytics
 * event after each one with tipKey as the value. start reads the stored timestamp for this tip,
 * then overwrites it with the current time, and picks the first toast from the old value. It then
 * launches one coroutine on the activity's lifecycleScope. The class also observes the activity's
 * lifecycle, so ON_DESTROY cancels that coroutine, and cancelJob lets callers stop the remaining
 * toasts sooner.
 */
package com.torteren.batman.app.fc.tip

import app.analytics.StatisticsReporter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.ToastUtils
import com.torteren.scan.clean.batman.R
import config.ConfigStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScanProgressTips(
    activity: BaseFunctionActivity<*, *>,
    private val tipKey: String
) : LifecycleEventObserver {

    /**
     * The activity is kept only as a LifecycleOwner, for its lifecycle and its coroutine scope.
     */
    private val owner: LifecycleOwner = activity
    /**
     * This stays null until start runs, so cancelJob does nothing before then.
     */
    private var job: Job? = null

    fun cancelJob() {
        job?.cancel()
    }

    fun start() {
        val key = StringDecoder.decryptString("", "") + tipKey
        // This is true when no positive timestamp is stored for this tipKey (the default is 0). It
        // must be read before the putLong below overwrites it.
        val noRecord = ConfigStore.getLong(key, null, 0) <= 0
        ConfigStore.putLong(key, null, System.currentTimeMillis())
        owner.lifecycle.addObserver(this)
        // The delays add up, so the toasts appear 3000, 10000 and 30000 ms after launch.
        job = owner.lifecycleScope.launch {
            delay(3000)
            ToastUtils.showShortToastRes(
                if (noRecord)
                    R.string.j7
                else
                    R.string.j8,
                ContextHolder.context
            )
            StatisticsReporter.getInstance().trackEventWithValue(
                StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""), tipKey
            )
            // The second toast comes at 3000 + 7000 = 10000 ms.
            delay(7000)
            ToastUtils.showShortToastRes(R.string.j5, ContextHolder.context)
            StatisticsReporter.getInstance().trackEventWithValue(
                StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""), tipKey
            )
            // The third toast comes at 10000 + 20000 = 30000 ms.
            delay(20000)
            ToastUtils.showShortToastRes(R.string.j6, ContextHolder.context)
            StatisticsReporter.getInstance().trackEventWithValue(
                StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""), tipKey
            )
        }
    }

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // This stops any toasts still pending once the activity is destroyed.
                cancelJob()
            }
            else -> {}
        }
    }

}
