/*
 * Hosts the permission list screen. setupContent registers a package listener, creates the view
 * model and collects its state through PermissionStateCollector, which switches the toolbar, empty
 * view and list. That collector and PermissionItemClickListener read and write the public
 * viewModel, adapter and openCount fields. viewModel is assigned before collection starts, so
 * every state finds it set.
 */
package com.torteren.batman.app.fc.permission.manager

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdSlots
import app.adapter.ItemAdapter
import app.databinding.EmptyListBinding
import com.torteren.batman.app.feature.BaseBatteryFuncActivity
import com.torteren.batman.app.fc.permission.manager.mvi.vm.PermissionManagerViewModel
import com.torteren.batman.app.fc.util.AppIntents
import app.state.Effect
import com.torteren.batman.app.tool.StatsReporter
import app.ui.decor.SpacingDecoration
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.PackageChangeListener
import com.torteren.batman.lib.widget.EmptyAndRetryView
import com.torteren.scan.clean.batman.R
import com.advertising.AdSlot
import kotlinx.coroutines.launch

class PermissionManagerActivity : BaseBatteryFuncActivity<EmptyListBinding>() {

    lateinit var viewModel: PermissionManagerViewModel
    /**
     * Stays null until the first Ready state creates it, so the package listener reads null as "no
     * list shown yet".
     */
    var adapter: ItemAdapter? = null
    var openCount = 0

    override fun getLayoutId(): Int = R.layout.au
    override fun getTitleResId(): Int = R.string.ip

    private val packageListener = object : PackageChangeListener {
        override fun onPackageAdded(packageName: String) {}
        // A removal before any list is shown is ignored. Afterwards the screen dispatches Finish,
        // then a toast with the removed package name.
        override fun onPackageRemoved(packageName: String) {
            if (adapter != null) {
                viewModel.dispatch(Effect.Finish())
                viewModel.dispatch(Effect.Toast2(packageName))
            }
        }
    }

    override fun isEnabled(): Boolean {
        // After a return from the settings screen this reports false once and clears the flag.
        // Otherwise it is true unless this is a MainActivity.
        if (restored) {
            restored = false
            return false
        }
        return (this as Any) !is MainActivity
    }

    override fun onDestroy() {
        com.mbridge.msdk.video.bt.component.e_2.h(
            "com.torteren.batman.app.intent", "context", "com.torteren.batman.app",
            "index", 72000
        )
        super.onDestroy()
        // Balances the add in setupContent, so the shared manager stops calling into a destroyed
        // activity.
        AppListManager.getInstance().listeners.remove(packageListener)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        val message = Message.obtain()
        message.obj = "com.torteren.batman.app"
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        
        super.setupContent(savedInstanceState)

        AppListManager.getInstance().listeners.add(packageListener)
        viewModel = ViewModelProvider(this)[PermissionManagerViewModel::class.java]

        binding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(this)
            it.recyclerView.addItemDecoration(SpacingDecoration())
        }

        StatsReporter.reportAction(entrySource, getScreenName(), launchSource.value)

        lifecycleScope.launch {
            // A single collector instance receives every emission, so its load flag persists.
            // Collection stops when the lifecycle scope is cancelled.
            viewModel.state.collect(PermissionStateCollector(this@PermissionManagerActivity))
        }

        binding?.emptyView?.setWidgetClickListener(object : EmptyAndRetryView.OnWidgetClickListener {
            override fun onRetry(view: View) {
                // Retry dispatches Loading(true), unlike the collector's first-load
                // Loading(false).
                viewModel.dispatch(Effect.Loading(true))
            }

            override fun onOpenSettings(view: View) {
                val intent = AppIntents.createAppSettingsIntent()
                startActivity(intent)
                // Set after leaving for app settings so that the next isEnabled call returns
                // false.
                restored = true
            }
        })
    }

    override fun getScreenName(): String {
        return StringDecoder.decryptString("", "")
    }

    override fun isStandardFlow(): Boolean {
        return false
    }

    val adapterListener = PermissionItemClickListener(this)

    override val adPlacement: AdSlot get() = AdSlots.interstitialSlot24

    fun setLoadingState(isLoading: Boolean) {
        // While loading, the toolbar is shown with its primary view. Otherwise it is switched to
        // its secondary view and then hidden with GONE.
        val visibility = if (isLoading) View.VISIBLE else View.GONE
        
        if (isLoading) {
            binding?.toolbar?.showPrimaryView()
        } else {
            binding?.toolbar?.showSecondaryView()
        }
        binding?.toolbar?.visibility = visibility
    }
}
