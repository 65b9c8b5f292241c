/*
 * Shows installed apps that can be uninstalled, with scan progress, a summary and size totals that
 * follow the view model's state. setupContent registers a package-change listener, starts loading
 * if the usage check passes (otherwise it asks for permission first), wires the tabs and the
 * action button, and starts three collectors. These collectors run only while the activity is at
 * least STARTED and drive the views from uiState, appList and sortMode. onDestroy removes the
 * listener that setupContent added. Permission requests suspend on a continuation held in a field
 * until the launched screen returns.
 */
package com.torteren.batman.app.fc.uninstallapp

import app.activity.ActionClickListener
import app.analytics.StatisticsReporter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.lifecycle.viewModelScope
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import cleaner.SizeFormatter
import com.advertising.AdSlot
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.feature.BaseBatteryFuncActivity
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.PackageChangeListener
import com.torteren.scan.clean.batman.R
import app.databinding.BaseSingleIncludeBinding
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class UnInstallAppActivity : BaseBatteryFuncActivity<BaseSingleIncludeBinding>() {

    val viewModel: UninstallViewModel by viewModels()
    /**
     * Created on first access, which is when setupContent attaches it to the RecyclerView.
     */
    private val app by lazy {
        UninstallSupplier(this, 1).invoke() as UnInstallAppAdapter
    }


    /**
     * Added in setupContent and removed in onDestroy, so package events reach the view model only
     * while this activity exists.
     */
    private val progressListener = object : PackageChangeListener {

        override fun onPackageAdded(str: String) {
            // The add handler runs in a coroutine on the view model's scope, so it outlives the
            // activity's lifecycle scope; removals are passed on synchronously.
            viewModel.viewModelScope.launch {
                viewModel.onPackageAdd(str)
            }
        }

        override fun onPackageRemoved(str: String) {
            viewModel.onPackageRemoved(str)
        }
    }
    /**
     * The last summary sent to analytics; it stays null until the first report.
     */
    private var lastState: UninstallItem? = null

    /**
     * The skipEnabledCheck flag is used once: the first call after it is set returns false and
     * clears it, and later calls fall through to the type check.
     */
    override fun isEnabled(): Boolean {
        if (skipEnabledCheck) {
            skipEnabledCheck = false

            return false
        }

        return ((this as Any) !is MainActivity)
    }

    override val adPlacement: AdSlot
        get() = AdSlots.interstitialSlot20

    /**
     * These hold a suspended caller while a launched screen is open; requestPermission fills the
     * first.
     */
    var permissionContinuation: CancellableContinuation<Boolean>? = null
    var secondaryContinuation: CancellableContinuation<Boolean>? = null
    /**
     * Registered as a property initializer so the registration happens before the activity is
     * started, which the Activity Result API requires.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UninstallResultCallback(this, 0))


    override fun onDestroy() {
        logClockOffset()
        super.onDestroy()
        // Without this removal, the AppListManager singleton would keep a reference to the
        // destroyed activity through the listener.
        AppListManager.getInstance().listeners.remove(progressListener)
    }

    @SuppressLint("")
    override fun setupContent(savedInstanceState: Bundle?) {
        logClockOffset()
        super.setupContent(savedInstanceState)
        val binding = binding!!

        AppListManager.getInstance().listeners.add(progressListener)

        // 加载卸载应用内容
        if (AppOpsChecker.isOpAllowed()) {
            viewModel.loadInstallApps(true)
        } else {
            // Without usage access, loading is not started here; the dialog result decides what
            // happens next.
            showPermissionDialog { UninstallFunction(this, 0)(it) }
        }

        binding.toolbarBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.toolbarBinding.recyclerView.adapter = app

        // The first tab starts selected. Each item's callback gets the whole array, so handling
        // one tab can see all of them.
        val items = arrayOf(
            AppItem(binding.toolbarBinding.firstTab, R.string.qx, true),
            AppItem(binding.toolbarBinding.secondTab, R.string.qy, false),
            AppItem(binding.toolbarBinding.thirdTab, R.string.qw, false)
        )

        val callback = UninstallFunction(this, 1)

        items.forEach { item ->
            item.callback = { UninstallTask(1, items, callback)(it) }
        }

        binding.toolbarBinding.actionButton.setOnClickListener(UninstallClickListener2(this, 1))

        lifecycleScope.launch {
            // whenStarted pauses collection below STARTED, so views are not touched while the
            // activity is stopped.
            lifecycle.whenStarted {
                viewModel.uiState.collect { state ->
                    when (state) {
                        is ScanState.Progress -> {
                            binding.customView.isVisible = false
                            binding.customView.showSecondaryView()

                            binding.toolbarBinding.contentLayout.isVisible = true
                            binding.toolbarBinding.contentGroup.isVisible = false
                            binding.toolbarBinding.emptyView.isVisible = true
                            // The empty view shows during the scan, and its click listener is
                            // reset on every Progress emission.
                            binding.toolbarBinding.emptyView.setWidgetClickListener(
                                UninstallRetryListener(this@UnInstallAppActivity)
                            )
                            updateProgress(state.done, state.total)
                        }
                        is ScanState.Loaded -> {
                            binding.customView.isVisible = false
                            binding.customView.showSecondaryView()

                            binding.toolbarBinding.contentLayout.isVisible = true
                            binding.toolbarBinding.contentGroup.isVisible = true
                            binding.toolbarBinding.emptyView.isVisible = false

                            // The whole list is replaced and fully rebound on each Loaded state,
                            // so no item-level diff is kept.
                            app.items = state.apps
                            app.notifyDataSetChanged()
                            updateProgress(state.totalSize, state.totalCache)
                            onStateChanged(state.summary)
                        }
                        is ScanState.Finished -> {
                            // The finished state shows the result view and hides the list area.
                            binding.customView.isVisible = true
                            binding.customView.showPrimaryView()

                            binding.toolbarBinding.contentLayout.isVisible = false

                            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""))
                        }
                        else -> {}
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.whenStarted {
                viewModel.appList.collect { apps ->
                    binding.toolbarBinding.actionButton.isEnabled = apps.isNotEmpty()
                    if (apps.isNotEmpty()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !viewModel.showSystemApps) {
                            binding.toolbarBinding.actionButton.text = this@UnInstallAppActivity.getString(R.string.r3)
                        } else {
                            binding.toolbarBinding.actionButton.text =
                                this@UnInstallAppActivity.getString(R.string.r3) + this@UnInstallAppActivity.getString(R.string.jj, SizeFormatter.format(apps.sumOf { it.dataSize }))
                        }
                    } else {
                        binding.toolbarBinding.actionButton.text = this@UnInstallAppActivity.getString(R.string.r3)
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.whenStarted {
                viewModel.sortMode.collect { state ->
                    handleItems(state)
                }
            }
        }
    }

    /**
     * Percent is progress*100/max truncated to an Int. For example, max 200 and progress 50 give
     * 25. With max 0 the float division gives Infinity, which toInt turns into Int.MAX_VALUE, or
     * NaN when progress is also 0, which gives 0.
     */
    private fun updateProgress(max: Long, progress: Long) {
        val binding = binding!!
        binding.toolbarBinding.progressText.text =
            getString(R.string.j_, SizeFormatter.format(progress), SizeFormatter.format(max))
        binding.toolbarBinding.progressBar.progress = (progress * 100f / max).toInt()
    }

    /**
     * Reports only when the label differs from the last reported one, so repeated states with the
     * same label send one event.
     */
    private fun onStateChanged(item: UninstallItem) {
        if (lastState == null || item.label != lastState!!.label) {
            lastState = item
            StatisticsReporter.getInstance()
                .trackEventWithValue(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    item.label
                )
        }
    }

    /**
     * Both buttons receive the same callback, so the caller learns the outcome through it
     * whichever button is pressed.
     */
    private fun showPermissionDialog(callback: (Boolean) -> Unit) {
        val builder = CommonDialog.Builder()
        val dialog = builder.build()
        builder.params.title = getString(R.string.qv)
        builder.params.message = getString(R.string.qt)
        builder.setSecondaryButton(
            getString(R.string.i6),
            UninstallClickListener(dialog, this, callback, 1)
        )
        builder.setPrimaryButton(getString(R.string.px), ActionClickListener(10, dialog, callback))
        dialog.show(supportFragmentManager, StringDecoder.decryptString("", ""))
        v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""))
    }

    fun requestUsageAccess(callback: (Any?) -> Any?) = showPermissionDialog { callback(it) }

    suspend fun uninstallSelectedApps() = DeleteClickCoroutine(this).deleteSelected()

    /**
     * Suspends until permissionContinuation is resumed with a Boolean; the callback runs only
     * after that. If the continuation is never resumed, this stays suspended until the calling
     * scope is cancelled.
     */
    suspend fun requestPermission(callback: (Boolean) -> Unit) {
        val result = suspendCancellableCoroutine<Boolean> { cont ->
            permissionContinuation = cont
            permissionLauncher.launch(Intent(StringDecoder.decryptString("", "")))
        }
        callback.invoke(result)
    }

    /**
     * Also registered at construction time, for the same lifecycle reason as permissionLauncher.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UninstallResultCallback(this, 1))

    /**
     * Suspends until uiState emits a state with content, so the sort summary is reported only once
     * there is something loaded.
     */
    private suspend fun handleItems(item: UninstallItem) {
        // Wait for the first UI state that has content.
        viewModel.uiState.first { it.hasContent() }
        this.onStateChanged(item)
    }

    /**
     * Wall-clock time minus time since boot gives an estimate of when the device booted. For
     * example, a wall time of 1,000,000 and an elapsed time of 400,000 give 600,000. The offset
     * string is used as the log tag.
     */
    private fun logClockOffset(): Long {
        val wall = System.currentTimeMillis()
        val mono = SystemClock.elapsedRealtime()
        val offset = wall - mono
        Log.d(
            offset.toString(),
            "$wall $mono $offset"
        )
        return offset
    }

    override fun getScreenName(): String = StringDecoder.decryptString("", "")

    override fun getLayoutId(): Int = R.layout.b0

    override fun getTitleResId(): Int = R.string.f6

    companion object {

    }


}
