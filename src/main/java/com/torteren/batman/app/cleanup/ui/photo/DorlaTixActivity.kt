/*
 * Runs a similar-photo scan screen and lists the results for cleaning. proceed() observes the view
 * model's summary and state, marks the state as scanning, starts a forced scan, registers a local
 * broadcast receiver and starts the progress tips. The scanning state hides the list and shows the
 * scan layout; other states and summaries go to PhotoPageStateHandler. onScanFinished shows the
 * menu item and may show a pending ad, and onResume can show it later if it was skipped. onDestroy
 * stops and releases the scanner and unregisters the receiver.
 */
package com.torteren.batman.app.cleanup.ui.photo

import app.analytics.StatisticsReporter
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.v0_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.tip.ScanProgressTips
import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import app.databinding.FooterPanelBinding
import app.databinding.IncludedCardBinding
import app.databinding.MainBinding
import com.torteren.batman.app.fc.ui.photo.PhotoRecyclerActivity
import viewmodel.BaseViewModel
import app.clean.flow.BasePresenter

/**
 * Base screen that scans for similar photos and lists them for cleaning.
 */
abstract class DorlaTixActivity : BaseFunctionActivity<MainBinding, BaseViewModel>() {
    /**
     * The view model factory comes from PhotoLazyFactory index 0, and viewModels resolves it only
     * on first access.
     */
    val viewModel by viewModels<DorlaTixViewModel>(factoryProducer = { PhotoLazyFactory(this, 0)() as ViewModelProvider.Factory })
    val mainBinding: MainBinding by lazy { PhotoLazyFactory(this, 1)() as MainBinding }

    /**
     * The binding is kept as a Lazy so that mPhotoListView's first read builds it through the
     * factory.
     */
    val lazyListView: Lazy<FooterPanelBinding> = lazy { PhotoLazyFactory(this, 2)() as FooterPanelBinding }
    val mPhotoListView: View by lazy { lazyListView.value.root }

    val lazyHeader: Lazy<IncludedCardBinding> = lazy { PhotoLazyFactory(this, 3)() as IncludedCardBinding }
    val mHeaderView: View by lazy { lazyHeader.value.root }

    val itemListener: DorlaTixItemListener = object : DorlaTixItemListener {
        override fun onItemSelect(itemInfo: PhotoSimilarItemInfo) {
            // The flag is raised before the toggle, and selectItem receives the inverse of the
            // current state, so a selected item becomes unselected.
            viewModel.selectAllPending = true
            viewModel.dorlaTix.selectItem(itemInfo, !itemInfo.isSelected)
        }

        override fun onItemPreview(itemInfo: PhotoSimilarItemInfo) {
            SimilarPhotoPreviewActivity.start(
                this@DorlaTixActivity,
                functionKey,
                itemInfo.similarType,
                itemInfo.imagePath,
                functionType,
            )
        }
    }

    /**
     * Because it is lazy, the same receiver instance is registered in proceed and unregistered in
     * onDestroy.
     */
    val mScanReceiver: BroadcastReceiver by lazy { PhotoLazyFactory(this, 4)() as BroadcastReceiver }
    val mProgressTips: ScanProgressTips by lazy { PhotoLazyFactory(this, 5)() as ScanProgressTips }
    var menu: Menu? = null
    var needRefresh = false
    var exitDialog: CommonDialog? = null

    /**
     * Compares functionType in order, and the first match picks the title; anything else falls
     * through to R.string.iu.
     */
    override fun getTitleResId(): Int = if (functionType == StringDecoder.decode("", "")) R.string.iw else if (functionType == StringDecoder.decode("", "")) R.string.iv else R.string.iu

    override fun getAdContainer(): ViewGroup? = mainBinding.adLayout

    /**
     * With no presenter or base model, screen state comes only from the DorlaTixViewModel above.
     */
    override fun createController(): BasePresenter<*>? = null

    override fun createModel(): BaseViewModel? = null

    override fun getLayoutId(): Int = R.layout.a9

    override fun proceed() {
        super.proceed()
        if (TextUtils.equals(functionKey, StringDecoder.decode("", ""))) {
            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decode("", ""))
        }

        // Each summary is bound to the layout and then handed to the page-state handler, only
        // while this activity's lifecycle is active.
        viewModel.summaryData.observe(this) { summary ->
            mainBinding.summary = summary
            PhotoPageStateHandler(this, 0).invoke(summary)
        }

        viewModel.stateData.observe(this) { state ->
            when (state) {
                PhotoScanState.Scanning -> {
                    hideAds()
                    mPhotoListView.visibility = View.INVISIBLE
                    mainBinding.adLayout.visibility = View.VISIBLE
                    mainBinding.scanLayout.root.visibility = View.VISIBLE
                }
                else -> {
                    PhotoPageStateHandler(this, 1).invoke(state)
                }
            }
        }

        // The state is set before the scan starts so the observer shows the scanning layout before
        // any results arrive.
        viewModel.stateData.value = PhotoScanState.Scanning
        viewModel.dorlaTix.startForceScan()

        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(
            mScanReceiver,
            IntentFilter(StringDecoder.decode("", "")),
        )

        // The tips keep running until onScanFinished cancels their job.
        mProgressTips.start()
    }

    fun onScanFinished() {
        // Requires onCreateOptionsMenu to have stored the menu; this reveals the item it hid
        // there.
        menu!!.findItem(R.id.b7).setVisible(true)
        if (exitDialog != null) {
            exitDialog!!.dismissAllowingStateLoss()
        }
        hideAds()
        StatsReporter.reportKnownAction(functionKey, functionType, extraValue)
        // Setting adShown keeps onResume from showing the pending ad a second time.
        if (resumed) {
            adShown = true
            showPendingAd()
        }

        mProgressTips.cancelJob()
    }

    override fun isEnabled(): Boolean {
        if (!viewModel.isScanFinished) {
            AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        val shouldShowAd = isLoadingDialogShowing() || canInteract()
        if (shouldShowAd) AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // Example: with the scan finished, no loading dialog and isSkipEnable true, this returns
        // false once, and the reset below lets the next call return true.
        val enabled = viewModel.isScanFinished && !shouldShowAd && !isSkipEnable
        AppLog.debug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + !viewModel.isScanFinished
                + StringDecoder.decode("", "") + shouldShowAd
                + StringDecoder.decode("", "") + isSkipEnable,
        )
        if (isSkipEnable) isSkipEnable = false
        return enabled
    }

    override fun onBackPressed() {
        // A null adapter or a non-empty list skips this path and leads to the exit dialog instead.
        if (viewModel.isScanFinished && mainBinding.photoList.adapter != null && mainBinding.photoList.adapter!!.itemCount == 0) {
            startActivity(MainActivity.createIntent(this, StringDecoder.decode("", "")))
            super.onBackPressed()
        } else if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
            // No dialog is shown on an activity that is already going away.
            if (isFinishing || isDestroyed) return
            // The earlier dialog is closed so only one exit dialog is open at a time.
            if (exitDialog != null) {
                exitDialog!!.dismissAllowingStateLoss()
            }
            val builder = CommonDialog.Builder()
            val mResId = if (functionType == StringDecoder.decode("", "")) R.string.iv else if (functionType == StringDecoder.decode("", "")) R.string.iu else R.string.pa
            builder.params.title = getString(mResId)
            // The message differs depending on whether the scan has finished.
            builder.params.message = getString(if (viewModel.isScanFinished) R.string.lk else R.string.ll)
            // Both listeners receive this built dialog instance, so their clicks act on the same
            // dialog that is shown below.
            val dialog = builder.build()
            builder.setSecondaryButton(
                getString(R.string.jz),
                PhotoDeleteDialogListener(this, dialog, 0),
            )
            builder.setPrimaryButton(
                getString(R.string.jy),
                PhotoDeleteDialogListener(this, dialog, 1),
            )
            StatsReporter.reportInfoThird(this)
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            // Kept so onScanFinished and a later back press can dismiss it.
            exitDialog = dialog
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scan is stopped only if it is still running, and the UI callback is removed before
        // the scanner is destroyed.
        if (viewModel.dorlaTix.isScanning()) {
            viewModel.dorlaTix.stop()
        }
        viewModel.dorlaTix.unregisterUiCallback(viewModel.uiCallback)
        viewModel.dorlaTix.destroy()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(
            mScanReceiver,
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        if (itemId == R.id.b7) {
            // The guard keeps a rapid double tap from opening the recycler screen twice.
            if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
                StatisticsReporter.getInstance().trackEventWithValues(
                    functionType,
                    StringDecoder.decode("", ""),
                    functionKey,
                    extraValue,
                )
                PhotoRecyclerActivity.start(this, functionKey, functionType)
            }
        }

        // The result always comes from super, including for the handled item.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.f, menu)
        this.menu = menu
        menu.findItem(R.id.b7).setVisible(false)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        if (restarting) restarting = false
        // needRefresh is set only in onRestart, so this shows the ad only on return from another
        // screen after a finished scan that has not yet shown it.
        if (!viewModel.dorlaTix.isScanning() && !adShown && viewModel.isScanFinished && needRefresh) {
            needRefresh = false
            adShown = true
            showPendingAd()
        }
    }

    override fun onRestart() {
        super.onRestart()
        needRefresh = true
    }

    // Closes the ad loading dialog while the scan runs.
    fun hideAds() {
        // The null-safe check returns false when no loading dialog exists, so the !! below only
        // runs on a non-null dialog.
        if (loadingDialog?.isVisible == true) {
            loadingDialog!!.dismissAllowingStateLoss()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
