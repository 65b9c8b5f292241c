/*
 * Runs a one-purpose trash scan and clean screen. proceed sets up the list, observes the view
 * model's state and starts the scan. A Found state fills the list with the scanned paths, while
 * NothingFound or Cleaned passes a count to saveAndFinish. The view model owns the cleaner helper,
 * so the activity drives it only through viewModel.cleaner and releases it under the view model's
 * TAG in onDestroy. A back press opens a confirmation dialog whose message depends on whether a
 * scan is still running.
 */
package com.torteren.batman.app.fc.folder

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.nativeAds.ClickDispatcher
import com.mbridge.msdk.video.bt.component.e_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R
import app.databinding.ListHeaderBinding
import viewmodel.BaseViewModel
import app.clean.flow.BasePresenter

class PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN : BaseFunctionActivity<ListHeaderBinding, BaseViewModel>() {

    /**
     * viewModels() ties the TrashCleanViewModel to this activity's ViewModelStore, so its state
     * and registered callbacks outlive configuration changes.
     */
    val viewModel: TrashCleanViewModel by viewModels()


    override fun getLayoutId(): Int  = R.layout.a5
    /**
     * No presenter or base model is created; all screen logic goes through viewModel.
     */
    override fun createController(): BasePresenter<*>? = null
    override fun createModel(): BaseViewModel? = null
    override fun getTitleResId(): Int = R.string.fd
    override fun proceed() {
        super.proceed()
        // This layout has its own header binding that holds the RecyclerView
        binding!!.headerBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Idle and Scanning states change nothing here; each Found replaces the adapter, and
        // NothingFound finishes with a count of 0.
        viewModel.state.observe(this) { state ->
            if (state is CleanState.Found) {
                binding!!.headerBinding.recyclerView.adapter = TextItemAdapter().apply { items = state.paths }
            } else if (state is CleanState.NothingFound) {
                saveAndFinish(0)
            } else if (state is CleanState.Cleaned) {
                saveAndFinish(state.count.toLong())
            }
        }
        // Scanning is set before scan() so that a back press during the scan already gets the
        // scanning message; the main-looper callbacks replace it later.
        viewModel.state.value = CleanState.Scanning
        viewModel.cleaner.scan()
        binding!!.headerBinding.p.setOnClickListener(ClickDispatcher(this, 6))
    }
    /**
     * Holds the last dialog shown, so a repeated back press dismisses it before a new one is
     * built.
     */
    private var dialog2: CommonDialog? = null


    override fun onBackPressed() {
        val intent = Intent("com.torteren.batman.app.intent")
        intent.putExtra("context", "com.torteren.batman.app")
        intent.putExtra("index", 72000)
        // Rapid repeated presses are dropped, and nothing is shown once the activity is finishing
        // or destroyed, which avoids a fragment transaction on a dead activity.
        if (!DoubleClickGuard.getInstance().isNotDoubleClick()) return;
        if (isFinishing || isDestroyed) return
        dialog2?.dismissAllowingStateLoss() // 先关闭
        val builder = CommonDialog.Builder().apply {
            setTitle(getString(R.string.fd))
            setMessage(
                getString(
                    if (viewModel.state.value is CleanState.Scanning) R.string.ll
                    else R.string.lk
                )
            )
        }
        // The buttons are set after build(), because their listeners need the built dialog; the
        // secondary button gets index 0 and the primary button gets index 1.
        val dialog = builder.build()
        builder.setSecondaryButton(getString(R.string.jz), FolderDeleteClickListener(this@PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN, dialog, 0))
        builder.setPrimaryButton(getString(R.string.jy), FolderDeleteClickListener(this@PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN, dialog, 1))
        StatsReporter.reportInfoThird(this@PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN)
        dialog.show(supportFragmentManager, StringDecoder.decryptString("", ""))
        dialog2 = dialog
    }

    override fun getFunctionType(): String = StringDecoder.decryptString("", "")

    override fun onDestroy() {
        e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
        super.onDestroy()
        // The helper is released under the same TAG the view model used to obtain it.
        viewModel.cleaner.destroy(TrashCleanViewModel.TAG)
    }

    companion object
}
