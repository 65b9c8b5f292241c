/*
 * Shows the list of running items and lets the user stop them one at a time, with
 * AppProcessViewModel holding the state and ProcessStateCollector drawing it. setupContent
 * registers a package listener, starts collecting uiState and dispatches Idle. A tap stores the
 * position and item in pendingChange and opens AppProcessStopAdActivity. When the user comes back,
 * onRestart sends that pair to the view model as Content. The inherited insertShown flag is set
 * before leaving for another screen, and isEnabled reads it and clears it.
 */
package com.torteren.batman.app.fc.process

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import com.advertising.AdSlot
import com.advertising.provider.AdRequest
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.feature.BaseBatteryFuncActivity
import com.torteren.batman.app.fc.util.AppIntents
import com.torteren.batman.app.fc.process.mvi.vm.AppProcessViewModel
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.PackageChangeListener
import com.torteren.batman.lib.widget.EmptyAndRetryView
import com.torteren.scan.clean.batman.R
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.analytics.StatisticsReporter
import app.databinding.EmptyStateBinding
import app.excuse.recordExcuseTime
import app.model.ListItem
import app.state3.UiState
import app.ui.list.ItemListAdapter
import kotlinx.coroutines.launch

class AppProcessActivity : BaseBatteryFuncActivity<EmptyStateBinding>(), BindingListAdapter.OnItemClickListener<ListItem> {
    private val viewModel: AppProcessViewModel by lazy {
        ViewModelProvider(this)[AppProcessViewModel::class.java]
    }
    private var clickCount = 0
    var adapter: ItemListAdapter? = null
    /**
     * Clears insertShown on the first call after it was set and returns false that one time, so
     * the suppression lasts for a single check; otherwise it returns true unless this instance is
     * a MainActivity.
     */
    override fun isEnabled(): Boolean {
            if (insertShown) {
                insertShown = false
                return false
            }
            return (this as Any) !is MainActivity
        }
    override fun getLayoutId(): Int = R.layout.a2
    override fun getTitleResId(): Int = R.string.ah
    override val adPlacement: AdSlot
        get() = AdSlots.interstitialSlot22
    override fun getScreenName(): String = StringDecoder.decryptString("", "")
    /**
     * The last tapped row as (adapter position, item). It is set in onItemClick and never cleared,
     * so every later restart dispatches the same pair again.
     */
    private var pendingChange: Pair<Int, ListItem>? = null
    override fun setupContent(savedInstanceState: Bundle?) {
        // The same message is posted again in onDestroy, so one is sent at both the start and the
        // end of the screen's life.
        sendKillProcessMessage()
        super.setupContent(savedInstanceState)

        val appListManager = AppListManager.getInstance()
        // Paired with the removal in onDestroy; without it the singleton manager would keep a
        // reference to this destroyed activity.
        appListManager.listeners.add(processListener)
        StatisticsReporter.getInstance().trackEventWithValues(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            entrySource,
            entryLabel.value
        )
        recordExcuseTime(getScreenName())

        AdConfigManager.adManager.configure(
            AdRequest(this, AdSlots.interstitialSlot23)
        )

        // Collection runs in lifecycleScope, so it is cancelled with the activity. Each emitted
        // ScanState is handed to ProcessStateCollector, which writes into binding and adapter.
        lifecycleScope.launch {
            val stateFlow = viewModel.uiState
            val collector = ProcessStateCollector(this@AppProcessActivity)
            stateFlow.collect(collector)
        }

        // Idle is dispatched only after the collector is launched. The retry button below
        // dispatches the same state to start over.
        viewModel.dispatch(UiState.Idle())
        if (binding != null) {
            val emptyRetryView = binding!!.emptyRetryView
            if (emptyRetryView != null) {

                emptyRetryView.setWidgetClickListener(object : EmptyAndRetryView.WidgetClickListener {
                    override fun onRetry(view: View) {
                        viewModel.dispatch(UiState.Idle())
                    }

                    override fun onOpenSettings(view: View) {
                        this@AppProcessActivity.startActivity(AppIntents.createAppSettingsIntent())
                        // Set so the next isEnabled call returns false once the user comes back
                        // from system settings.
                        insertShown = true
                    }
                })
            }
        }
    }

    override fun onRestart() {
        com.mbridge.msdk.video.bt.component.e_2.h(
            "com.torteren.batman.app.intent", "context", "com.torteren.batman.app",
            "index", 72000
        )
        super.onRestart()
        // Non-null only after a row was tapped, so a restart from any other screen dispatches
        // nothing.
        if (pendingChange != null) {
            viewModel.dispatch(UiState.Content(pendingChange!!))
        }
    }

    /**
     * Writes the count of enabled items into the title. For example, 5 items with 3 enabled format
     * R.string.ai with 3. It needs adapter to be set already, because adapter!! throws otherwise.
     * The empty view is only ever shown here, never hidden.
     */
    fun updateCleanCount(items: List<ListItem>) {
        if (binding != null) {
            val titleText = binding!!.titleText
            val format = String.format(
                getString(R.string.ai),
                items.count { item -> item.enabled }
            )
            titleText.text = format // Update the count in the title
            val emptyRetryView = binding!!.emptyRetryView
            if (adapter!!.items.isEmpty()) {
                // Show empty state if no items are available
                emptyRetryView.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        sendKillProcessMessage()
        super.onDestroy()
        val appListManager = AppListManager.getInstance()
        appListManager.listeners.remove(processListener)
    }

    /**
     * Posts a Message to the main looper. Its obj is the app package name and its what value comes
     * from a static helper called with 100000.
     */
    fun sendKillProcessMessage() {
        val message = Message.obtain()
        message.obj = "com.torteren.batman.app"

        message.what = com.applovin.mediation.adapters.a_2.d(100000)

        Handler(Looper.getMainLooper()).sendMessage(message)
    }

    override fun onItemClick(holder: ItemViewHolder, position: Int, item: ListItem) {
        pendingChange = Pair(position, item)
        clickCount++

        v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""))

        // Debug logging
        if (AppLog.enabled) {
            val logTag = StringDecoder.decryptString("", "")
            AppLog.log(AppLog.Level.WARN, null, logTag, null)
        }

        insertShown = true

        val intent = Intent(this, AppProcessStopAdActivity::class.java)
        intent.putExtra(StringDecoder.decryptString("", ""), item.subtitle)

        // Decides whether to reload the ad on every stopInterval-th tap. With stopInterval 3, taps
        // 3 and 6 give true and the others give false. A stopInterval of 0 throws
        // ArithmeticException.
        val shouldReloadAd = (clickCount % AdConfigManager.loadSceneConfig(
            AdSlots.interstitialSlot23
        ).stopInterval) == 0

        intent.putExtra(StringDecoder.decryptString("", ""), shouldReloadAd)
        startActivity(intent)
    }


    /**
     * Reacts only once the list exists (adapter set). It dispatches Loading and then Error
     * carrying the removed package name. Added packages are ignored.
     */
    private val processListener: PackageChangeListener = object : PackageChangeListener {
        override fun onPackageRemoved(packageName: String) {
            if (adapter != null) {
                viewModel.dispatch(UiState.Loading())

                viewModel.dispatch(UiState.Error(packageName))
            }
        }

        override fun onPackageAdded(packageName: String) {
        }
    }
}
