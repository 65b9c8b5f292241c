/*
 * Shows one app's permission details, identified by a package-name intent extra, and may show an
 * interstitial ad on opening. setupContent creates the view model, dispatches a Select action and
 * collects its uiState through InitStateCollector, which fills the binding on each Success state.
 * onRestart dispatches Dismiss then Submit so the view model reloads the same package. The
 * interstitial is configured for slot 25 before any request and is only attempted when the integer
 * extra is a multiple of three.
 */
package com.torteren.batman.app.fc.permission.manager

import app.state.Action
import app.activity.ActionClickListener
import app.activity.DataBindingActivity
import app.adapter.ExpandableAdapter
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.advertising.item.AdItem2
import com.advertising.provider.AdProvider.AdProviderLoaded
import com.advertising.provider.AdRequest
import com.mbridge.msdk.video.bt.component.e_2
import com.torteren.batman.app.CaseDispatchFunction
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.fc.permission.manager.mvi.vm.PermissionManagerDetailViewModel
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.lib.log.AppLog
import com.torteren.scan.clean.batman.R
import app.databinding.ShapeBaseBinding
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.analytics.StatisticsReporter
import app.state2.ViewState

class PermissionDetailActivity : DataBindingActivity<ShapeBaseBinding>() {
    /**
     * Assigned in setupContent; onRestart reads it, so that path relies on setupContent having run
     * first.
     */
    lateinit var viewModel: PermissionManagerDetailViewModel

    override fun getLayoutId(): Int = R.layout.`as`
    override fun getTitleResId(): Int = R.string.ip

    override fun setupContent(savedInstanceState: Bundle?) {
        e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
        AdConfigManager.adManager.configure(AdRequest(this, AdSlots.interstitialSlot25))
        viewModel = ViewModelProvider(this)[PermissionManagerDetailViewModel::class.java]

        val packageName: String? =
            intent.getStringExtra(StringDecoder.decryptString("", ""))
        // With no package name the activity closes, and the return keeps it from dispatching or
        // collecting state.
        if (packageName.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel.dispatch(Action.Select(packageName))
        lifecycleScope.launch {
            viewModel.uiState.collect(InitStateCollector(this@PermissionDetailActivity))
        }

        // Defaults to 1, so with no extra no ad is attempted; values such as 0, 3 or 6 pass the
        // multiple-of-three check below.
        val intExtra = intent.getIntExtra(StringDecoder.decryptString("", ""), 1)
        if (AppLog.enabled)
            AppLog.debug(StringDecoder.decryptString("", ""),StringDecoder.decryptString("", "")+intExtra)
        if (intExtra % 3 == 0) {
            lifecycleScope.launch {
                // Both branches call showInsertAd; the only difference is whether a loading dialog
                // wraps the call.
                if (canShowAd(AdSlots.interstitialSlot25)) {
                    showLoadingDialog { showInsertAd(this@PermissionDetailActivity) }
                } else {
                    showInsertAd(this@PermissionDetailActivity)
                }
            }
        }

    }

    /**
     * Consumes skipNextCheck once: that call returns false and resets the flag, and later calls
     * return whether this instance is not a MainActivity.
     */
    override fun isEnabled(): Boolean {
        if (skipNextCheck) {
            skipNextCheck = false
            return false
        }
        return (this as Any) !is MainActivity
    }

    override fun onRestart() {
        e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
        super.onRestart()
        // Runs on the IO dispatcher; Dismiss is sent before Submit for the same package name, and
        // nothing is sent when the extra is missing or empty.
        lifecycleScope.launch(Dispatchers.IO) {
            val packageName: String? = intent.getStringExtra(StringDecoder.decryptString("", ""))
            if (!packageName.isNullOrEmpty()) {
                viewModel.dispatch(Action.Dismiss)
                viewModel.dispatch(Action.Submit(packageName))
            }
        }
    }

    private class InitStateCollector<T>(
        private val activity: PermissionDetailActivity
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each emitted value is cast to ViewState; Empty and Loading leave the screen
            // unchanged.
            when (val state = value as ViewState) {
                is ViewState.Empty -> {}
                is ViewState.Loading -> {}
                is ViewState.Success -> {
                    val (permissionInfo, menuSections) = state.result
                    // When binding is null the UI updates are skipped, but the call after this
                    // block still runs.
                    activity.binding?.let {
                        //应用信息
                        it.appIcon.setImageDrawable(permissionInfo.icon)
                        it.appName.text = permissionInfo.label
                        // Counts the items of the group looked up with 1, or 0 when it is absent;
                        // 0 or 1 selects R.string.it and, for example, 5 selects R.string.is.
                        val size = permissionInfo.groups[1]?.items?.size ?: 0
                        val stringId = if (size < 2) R.string.it else R.string.`is`
                        it.permissionCount.text = String.format(activity.getString(stringId), size)

                        //应用管理按钮
                        it.manageButton.setOnClickListener(
                            ActionClickListener(2, activity, permissionInfo))

                        //详细权限
                        it.permissionList.layoutManager = LinearLayoutManager(activity)
                        // The adapter is created only once, so later Success states just replace
                        // its items.
                        if (it.permissionList.adapter == null) {
                            it.permissionList.adapter = ExpandableAdapter()
                        }
                        (it.permissionList.adapter as ExpandableAdapter).replaceItems(menuSections)
                    }
                    v0_2.B("", "", StatisticsReporter.getInstance(),
                        StringDecoder.decryptString("", ""))
                }
            }
        }
    }

    companion object {
        /**
         * Shows the ad only when the request returns AdProviderLoaded; any other result does
         * nothing. The show callback's value is passed to CaseDispatchFunction(6).
         */
        private fun showInsertAd(activity: PermissionDetailActivity) {
            val result =
                AdConfigManager.requestAd(
                    AdRequest(activity, AdSlots.interstitialSlot25))
            if (result is AdProviderLoaded<*>)
                (result.value as AdItem2).show(activity, AdSlots.interstitialSlot25) { CaseDispatchFunction(6)(it) }
        }
    }
}
