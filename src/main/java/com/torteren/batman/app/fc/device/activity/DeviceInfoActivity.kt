/*
 * Shows a device-information list: a single summary row followed by a list of scan items, both
 * built from the view model's state. On setup, a message goes to the main looper, then the base
 * setup runs and the view model is obtained. The activity then starts collecting the view model's
 * state flow and sends it the application context. Each Loaded state either creates the two
 * adapters or replaces their items. The recycler view gets a combined adapter only once.
 */
package com.torteren.batman.app.fc.device.activity

import adapter.ScanItemAdapter
import adapter.SummaryAdapter
import app.analytics.StatisticsReporter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.advertising.AdSlot
import com.applovin.mediation.adapters.a_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.feature.BaseFeatureActivity
import com.torteren.scan.clean.batman.R
import databinding.ActivityDeviceInfoBinding
import item.DeviceInfoItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.deviceinfo.state.DeviceInfoState
import app.events.ContextEvent
import app.deviceinfo.viewmodel.DeviceInfoViewModel

class DeviceInfoActivity : BaseFeatureActivity<ActivityDeviceInfoBinding>() {
    override fun getTitleResId() = R.string.dd

    override fun getLayoutId() = R.layout.a4

    /**
     * The screen name is decoded once, when the activity is constructed, and the same value is
     * returned on every call.
     */
    private val label = StringDecoder.decryptString("", "")
    override fun getScreenName() = label

    private val adSlot = AdSlots.interstitialSlot21
    override val adPlacement: AdSlot get() = adSlot

    lateinit var viewModel: DeviceInfoViewModel
    lateinit var headerAdapter: SummaryAdapter
    lateinit var listAdapter: ScanItemAdapter

    override fun setupContent(bundle: Bundle?) {
        // Posts the app package name to the main looper before the screen is set up
        val message = Message.obtain()
        message.obj = "com.torteren.batman.app"
        message.what = a_2.d(100_000)
        Handler(Looper.getMainLooper()).sendMessage(message)

        // The base setup runs before the view model and adapters are touched, so the binding it
        // provides can be read later in StateCollector.
        super.setupContent(bundle)
        viewModel = ViewModelProvider(this)[DeviceInfoViewModel::class.java]
        // Collection is tied to the activity's lifecycle scope, so it stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.uiState.collect(StateCollector())
        }
        // The context event is sent after collection is launched, so a state produced in response
        // to it reaches StateCollector.
        viewModel.sendEvent(ContextEvent.ContextEventHolder(applicationContext))
    }

    /**
     * Handles only DeviceInfoState.Loaded, whose content is a pair: first is the single header
     * item and second is the list of rows. Other states are ignored and leave the current list on
     * screen.
     */
    inner class StateCollector : FlowCollector<DeviceInfoState> {
        override suspend fun emit(value: DeviceInfoState) {
            when (value) {
                is DeviceInfoState.Loaded -> {
                    val content = value.content
                    // The isInitialized checks let repeated Loaded states reuse the same adapters.
                    // Only the first state constructs them, and later states just swap the items.
                    if (!this@DeviceInfoActivity::headerAdapter.isInitialized) {
                        headerAdapter = SummaryAdapter(
                            this@DeviceInfoActivity, arrayListOf(
                                content.first
                            )
                        )
                    } else {
                        headerAdapter.replaceItems(
                            arrayListOf(
                                content.first
                            )
                        )
                    }
                    if (!this@DeviceInfoActivity::listAdapter.isInitialized) {
                        listAdapter =
                            ScanItemAdapter(this@DeviceInfoActivity, content.second)
                    } else {
                        listAdapter.replaceItems(content.second)
                    }

                    val binding = this@DeviceInfoActivity.binding
                    // The adapter is attached only when none is set, so a second Loaded state
                    // doesn't replace the ConcatAdapter or the layout manager. If binding is null,
                    // the safe calls make the whole block do nothing.
                    if (binding?.recyclerView?.getAdapter() == null) {
                        val concatAdapter = ConcatAdapter(headerAdapter, listAdapter)
                        binding?.recyclerView?.setAdapter(concatAdapter)
                        binding?.recyclerView?.setLayoutManager(LinearLayoutManager(this@DeviceInfoActivity))
                    }

                    // An analytics event is recorded on every Loaded state, including repeats.
                    StatisticsReporter.getInstance().track(
                        StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", "")
                    )
                }
                else -> {}
            }
        }
    }
}
