/*
 * Shows the result of a similar-photo scan. When the screen proceeds it starts a forced scan on
 * dorlaTix, runs the progress view and tips, and registers a local receiver that can close the
 * screen. When the scanner reports that every scan has finished, a delayed ScanDoneTask marks the
 * scan finished, enables the screen and calls refreshResults to rebuild the category list in the
 * recycler. The scanFinished, restarted and enabled flags link the lifecycle callbacks, so a
 * pending ad is shown only after the scan is done and the screen is resumed. onDestroy stops the
 * scan, drops the UI callback and unregisters the receiver.
 */
package com.torteren.batman.app.fc.ui.photo

import com.torteren.batman.app.cleanup.ui.photo.BasePhotoActivity
import app.analytics.StatisticsReporter
import app.clean.ui.SimilarCategoryBinder
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.tip.ScanProgressTips
import com.torteren.batman.app.main.MainActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar.EnumPhotoSimilarType
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import app.databinding.IncludedCardBinding
import com.torteren.batman.app.cleanup.ui.photo.PhotoDialogClickListener
import app.databinding.IncludedHeaderBinding
import app.databinding.ListPanelBinding
import app.excuse.recordExcuseTime
import app.clean.flow.BasePresenter
import viewmodel.BaseViewModel
import java.lang.ref.WeakReference

/**
 * Uses ListPanelBinding as its view binding and returns null for the model, the controller and
 * both extra bindings, so its state lives in the fields below.
 */
class SimilarPhotoActivity : BasePhotoActivity<ListPanelBinding, BaseViewModel>() {

    override fun createModel(): BaseViewModel? = null

    override fun createController(): BasePresenter<*>? = null

    override fun createTopBinding(): IncludedCardBinding? = null

    override fun createContentBinding(): IncludedHeaderBinding? = null

    /**
     * The binding is forced non-null, so the ad container may only be asked for once the binding
     * exists.
     */
    override fun getAdContainer(): ViewGroup? = binding!!.frame

    override fun getLayoutId(): Int {
        return R.layout.a_
    }

    /**
     * Kept so that refreshResults can show item b7 after a scan; onCreateOptionsMenu hides that
     * item.
     */
    private var optionsMenu: Menu? = null
    private var adapter: SimilarCategoryBinder? = null
    /**
     * Set only by ScanDoneTask. It gates isEnabled, onResume and the message in the exit dialog.
     */
    private var scanFinished = false
    /**
     * Dismissed by refreshResults if it is still showing when results arrive.
     */
    var exitDialog: CommonDialog? = null
    /**
     * Set in onRestart and cleared in onResume once it has enabled the screen.
     */
    private var restarted = false
    private var receiver: FinishReceiver? = null

    override fun getTitleResId(): Int {
        return R.string.pa
    }

    /**
     * Fixes which categories are asked for and in what order they appear in the list.
     */
    private val similarTypes = arrayOf(
        EnumPhotoSimilarType.MORE_SHOOTING,
        EnumPhotoSimilarType.BLUR,
        EnumPhotoSimilarType.CONTINUOUS_SHOOTING,
        EnumPhotoSimilarType.SNAPSHOT,
        EnumPhotoSimilarType.SIMPLE,
        EnumPhotoSimilarType.BEAUTIFY_PHOTO,
        EnumPhotoSimilarType.DARK_BRIGHT,
        EnumPhotoSimilarType.OTHER
    )
    /**
     * One list is reused: refreshResults clears and refills it, and the same instance is handed to
     * the adapter.
     */
    private val categories = ArrayList<PhotoSimilarCategory>()

    /**
     * Created lazily on first use, which is in proceed, with this screen's function type.
     */
    private val progressTips: ScanProgressTips by lazy {
        ScanProgressTips(this, functionType)
    }

    /**
     * A single instance, so onDestroy can remove this exact runnable from the main handler.
     */
    private val scanDoneTask = ScanDoneTask()

    override fun getFunctionType(): String {
        return StringDecoder.decryptString("", "")
    }

    /**
     * Returns true only when the scan has finished, no loading dialog is showing, canInteract is
     * false and restored is false. Reading it clears restored, so a restored state blocks only one
     * call. For example, with scanFinished true, not busy and restored true, the first call
     * returns false and the next returns true.
     */
    override fun isEnabled(): Boolean {
        if (!scanFinished) {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
        }
        val isBusy = isLoadingDialogShowing() || canInteract()
        if (isBusy) {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
        }
        val result = scanFinished && !isBusy && !restored
        AppLog.debug(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "") + !scanFinished + StringDecoder.decryptString("", "") + isBusy + StringDecoder.decryptString("", "") + restored
        )
        // Cleared only after the result has been computed, so this call still sees the old value.
        if (restored) {
            restored = false
        }
        return result
    }

    override fun onScanStart() {
        AppLog.debug(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "")
        )
        StatsReporter.reportAction(
            pageName,
            getFunctionType(),
            source
        )
    }

    override fun onScanProgress(scanned: Int, total: Int, groupCount: Int, fileSize: Long) {
        AppLog.debug(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "") + scanned + "," + total + "," + groupCount + "," + fileSize
        )
    }

    override fun onScanFoundOneGroup(type: EnumPhotoSimilarType) {
        AppLog.debug(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "") + type
        )
    }

    override fun onScanFinishedAll() {
        AppLog.debug(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "")
        )
        // Waits one second on the UI thread before ScanDoneTask runs; onDestroy cancels it if the
        // screen dies first.
        ThreadUtils.runOnUiThreadDelayed(
            scanDoneTask,
            1000L
        )
    }

    override fun onSelectStateChanged() {
        AppLog.debug(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "")
        )
    }

    /**
     * The success flag is not read. The screen is finished and its list is rebuilt in either case.
     */
    override fun onDeleteCompleted(success: Boolean) {
        AppLog.debug(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "")
        )
        finish()
        refreshResults()
    }

    /**
     * Calls super first, then starts a forced scan, the progress animation, the finish receiver
     * and the rotating tips.
     */
    override fun proceed() {
        super.proceed()
        if (TextUtils.equals(pageName, StringDecoder.decryptString("", ""))) {
            v0_2.B(
                "",
                "",
                StatisticsReporter.getInstance(),
                StringDecoder.decryptString("", "")
            )
        }
        dorlaTix?.startForceScan()
        binding!!.progressView.start()
        // A weak reference does not keep the activity alive, so the receiver cannot pin a
        // destroyed screen.
        receiver = FinishReceiver(WeakReference<Activity>(this))
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decryptString("", ""))
        // Registered with LocalBroadcastManager, so only broadcasts from inside this process reach
        // it; onDestroy unregisters it.
        receiver?.let {
            LocalBroadcastManager.getInstance(this).registerReceiver(it, filter)
        }
        progressTips.start()
    }

    override fun initData() {}

    /**
     * Called from onRestart, onBackPressed and onCreateOptionsMenu, each time on a new Handler
     * bound to the main looper.
     */
    fun sendRefreshMessage() {
        Handler(Looper.getMainLooper()).sendMessage(Message.obtain().apply {
            obj = "com.torteren.batman.app"
            this.what = com.applovin.mediation.adapters.a_2.d(100000)
        })
    }

    /**
     * Returns early without dorlaTix. It walks similarTypes in order and keeps each category whose
     * count is above zero. MORE_SHOOTING is skipped when none of its single items is non-best;
     * otherwise groups whose only item is the best shot are dropped. Example: three groups [best],
     * [best, other] and [other] lose the first group, so count goes from 3 to 2 and the total
     * rises by 2. The total sets the empty footer and the title.
     */
    private fun refreshResults() {
        dorlaTix ?: return
        setToolbarDefaultStyle()
        val binding = this.binding!!
        val divider = binding.divider
        divider.visibility = View.VISIBLE
        val categories = this.categories
        categories.clear()
        var count = 0
        for (type in similarTypes) {
            val category = dorlaTix!!.getCategory(type)
            if (category.count > 0) {
                if (category.similarType == EnumPhotoSimilarType.MORE_SHOOTING) {
                    // Nothing to clean when every shot is already marked as the best one
                    if (category.getSingleList().none { !it.isBest }) {
                        continue
                    }
                    // Drop groups holding only the best shot
                    for (group in category.mGroupList) {
                        if (group.mItemList.size == 1 && group.mItemList[0].isBest) {
                            category.mGroupList.remove(group)
                            category.count--
                        }
                    }
                    count += category.count
                } else {
                    count += category.count
                }
                categories += category
            }
        }
        val footerBinding = binding.footerBinding
        // The footer appears only when nothing was found, that is when the total is zero or less.
        footerBinding.root.visibility = if (count <= 0) View.VISIBLE else View.GONE
        if (count <= 0) {
            recordExcuseTime(StringDecoder.decryptString("", ""))
        }
        // Item b7 becomes visible after any finished refresh, even when the list is empty.
        optionsMenu?.findItem(R.id.b7)?.isVisible = true
        // The progress view is finished only on the refresh that first hides the container.
        if (binding.container.visibility != View.GONE) {
            binding.container.visibility = View.GONE
            binding.progressView.finish()
        }
        if (binding.topPanel.visibility != View.VISIBLE) {
            binding.topPanel.visibility = View.VISIBLE
        }
        if (binding.recycler.visibility != View.VISIBLE) {
            binding.recycler.visibility = View.VISIBLE
        }
        // The first refresh builds the adapter over the shared categories list; later refreshes
        // call replaceItems.
        val ctx = adapter
        if (ctx == null) {
            binding.recycler.layoutManager = LinearLayoutManager(this@SimilarPhotoActivity)
            adapter = SimilarCategoryBinder(
                this@SimilarPhotoActivity,
                pageName,
                categories
            )
            binding.recycler.adapter = adapter
        } else {
            ctx.replaceItems(categories)
        }
        binding.titleText.text = android.support.v4.media.h_2.d(count, "")
        // Uses dismissAllowingStateLoss so the dialog can be closed even after the activity state
        // has been saved.
        exitDialog?.takeIf { it.isDialogShowing() }?.dismissAllowingStateLoss()
    }

    /**
     * Once the scanner exists and is idle, a screen that is not yet enabled is enabled after the
     * scan has finished and the activity has come back through onRestart. The pending ad is then
     * shown once and restarted is cleared. A null dorlaTix makes the outer check false.
     */
    override fun onResume() {
        com.mbridge.msdk.video.bt.component.e_2.h(
            "com.torteren.batman.app.intent",
            "context",
            "com.torteren.batman.app",
            "index",
            72000
        )
        super.onResume()
        if (initialized) {
            initialized = false
        }
        if (dorlaTix?.isScanning() == false) {
            if (!enabled && scanFinished && restarted) {
                restarted = false
                enabled = true
                showPendingAd()
            }
        }
    }

    /**
     * Sets restarted after super so that the onResume that follows can see it.
     */
    override fun onRestart() {
        sendRefreshMessage()
        super.onRestart()
        restarted = true
    }

    /**
     * A running scan is stopped and the UI callback is removed, so no scan events reach a
     * destroyed screen. The receiver is then unregistered and any pending ScanDoneTask is removed.
     */
    override fun onDestroy() {
        com.mbridge.msdk.video.bt.component.e_2.h(
            "com.torteren.batman.app.intent",
            "context",
            "com.torteren.batman.app",
            "index",
            72000
        )
        super.onDestroy()
        dorlaTix?.let {
            if (it.isScanning()) it.stop()
            it.unregisterUiCallback(this)
            binding!!.root.post(com.facebook.login.f_2(it, 11))
        }
        receiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        ThreadUtils.MAIN_HANDLER.removeCallbacks(scanDoneTask)
    }

    override fun onBackPressed() {
        sendRefreshMessage()
        // The divider is made visible only by refreshResults, so this branch means a finished
        // refresh produced no categories: the main screen opens and this one closes.
        if (categories.isEmpty() && binding!!.divider.visibility == View.VISIBLE) {
            startActivity(
                MainActivity.createIntent(
                    this@SimilarPhotoActivity,
                    StringDecoder.decryptString("", "")
                )
            )
            super.onBackPressed()
        } else {
            // Otherwise the user must confirm leaving. Repeated taps and a finishing or destroyed
            // activity show no dialog, and the message depends on whether the scan has finished.
            if (DoubleClickGuard.getInstance().isNotDoubleClick() && binding != null && !isFinishing && !isDestroyed) {
                val dialog = CommonDialog.Builder().apply {
                    setTitle(getString(R.string.pa))
                    setMessage(
                        getString(
                            if (scanFinished) R.string.lk
                            else R.string.ll
                        )
                    )
                }
                exitDialog = dialog.build()
                dialog.setSecondaryButton(
                    getString(R.string.jz),
                    PhotoDialogClickListener(this, 0)
                )
                dialog.setPrimaryButton(
                    getString(R.string.jy),
                    PhotoDialogClickListener(this, 1)
                )
                StatsReporter.reportInfoThird(this)
                exitDialog!!.show(
                    supportFragmentManager,
                    StringDecoder.decryptString("", "")
                )
            }
        }
    }

    /**
     * Item b7 is tracked and opens PhotoRecyclerActivity only when the tap passes the double-click
     * guard; the event always goes on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.b7 && DoubleClickGuard.getInstance().isNotDoubleClick()) {
            StatisticsReporter.getInstance().trackEventWithValues(
                getFunctionType(),
                StringDecoder.decryptString("", ""),
                pageName,
                source
            )
            PhotoRecyclerActivity.start(
                this,
                pageName,
                StringDecoder.decryptString("", "")
            )
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The menu is stored for refreshResults, and item b7 stays hidden until results exist.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        sendRefreshMessage()
        menuInflater.inflate(R.menu.f, menu)
        optionsMenu = menu
        menu.findItem(R.id.b7).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Runs on the UI thread one second after the scan finishes. It sets scanFinished before
     * refreshing. The screen is enabled and the ad shown here only if it is resumed; otherwise
     * onResume does this after a restart.
     */
    private inner class ScanDoneTask : Runnable {
        override fun run() {
            StatsReporter.reportKnownAction(
                pageName,
                getFunctionType(),
                source
            )
            scanFinished = true
            if (resumed) {
                enabled = true
                showPendingAd()
            }
            progressTips.cancelJob()
            refreshResults()
        }
    }

    companion object {

        @JvmStatic
        fun createIntent(context: Context, source: String): Intent {
            val intent = Intent(context, SimilarPhotoActivity::class.java).apply {
                if (context !is AppCompatActivity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(StringDecoder.decryptString("", ""), source)
            }
            return intent
        }

        @JvmStatic
        fun launch(from: Activity, source: String, fileName: String) {
            val intent = createIntent(from, source)
            intent.putExtra(StringDecoder.decryptString("", ""), fileName)
            from.startActivity(intent)
        }
    }

    class FinishReceiver(
        private val activityRef: WeakReference<Activity>
    ) : BroadcastReceiver() {

        companion object {
            val ACTION = StringDecoder.decryptString("", "")
        }

        /**
         * Finishes the activity only when the action matches and the weak reference still points
         * to an activity.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, ACTION)) {
                activityRef.get()?.finish()
            }
        }
    }

}
