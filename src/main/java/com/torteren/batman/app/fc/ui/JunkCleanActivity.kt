/*
 * Hosts a junk-scan screen: it builds a checkable list, connects a JunkScanPresenter to a
 * TrashClearHelper so that each category id becomes a list row, and intercepts back presses with a
 * confirmation dialog while that list is not empty. The presenter reaches back into this activity
 * for its adapter and binding, so proceed must create the adapter before any rows are added.
 * scanState and the ProgressBarController model are updated together when a scan is cancelled. The
 * companion chooses between opening this screen and opening ScanResultActivity by comparing a
 * saved time against an interval.
 */
package com.torteren.batman.app.fc.ui

import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.helper.TrashClearHelper
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R
import config.InstallSourceUtils
import app.databinding.ActivityScanBinding
import model.CompressInfo
import app.clean.flow.BasePresenter
import app.clean.flow.DialogClickListener2
import app.clean.flow.JunkScanPresenter
import app.clean.ui.CheckableItemAdapter
import app.analytics.StatisticsReporter
import viewmodel.BaseViewModel
import model.ClearSelectionItem
import viewmodel.ProgressBarController

class JunkCleanActivity : BaseFunctionActivity<ActivityScanBinding, BaseViewModel>() {

    /**
     * Null until proceed runs; the presenter setup in proceed dereferences it with !!, so it has
     * to be assigned before that loop.
     */
    @JvmField
    var adapter: CheckableItemAdapter? = null

    override fun getLayoutId(): Int = R.layout.ah

    override fun getTitleResId(): Int = R.string.pc

    /**
     * Reuses the current model when one exists; otherwise it gets a ProgressBarController from a
     * provider scoped to this activity, so recreations within that scope share one instance.
     */
    override fun createModel(): BaseViewModel {
        val existingModel = model as ProgressBarController?;
        if (existingModel != null) {
            return existingModel;
        }

        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ProgressBarController::class.java)
    }

    override fun getAdContainer(): ViewGroup {
        return binding!!.adContainer;
    }

    /**
     * Sets the local scanState and the model's state to the same value, keeping the two in step.
     */
    override fun markCanceled() {
        scanState = 4
        (model!! as ProgressBarController).updateState(4)
    }

    override fun isIdle(): Boolean {
        return true
    }

    /**
     * Returns true when there is no intent or the auto-start extra is absent; only an explicit
     * false from the launcher changes the result.
     */
    override fun needsPermission(): Boolean {
        val intent = getIntent()
        return intent?.getBooleanExtra(EXTRA_AUTO_START, true) ?: true
    }

    override fun pauseScan(text: String?, flag: Boolean) {
        super.pauseScan(text, flag)
    }

    override fun createController(): BasePresenter<*> {
        return JunkScanPresenter(this)
    }

    override fun proceed() {
        super.proceed()
        binding!!.recyclerView.visibility = View.VISIBLE

        // The statistics call here and the presenter setup further down use opposite tests on the
        // same source comparison, so a launch gets at most one of them.
        if (TextUtils.equals(source, StringDecoder.decode("", ""))) {
            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decode("", ""))
        }

        binding!!.setHandler(this)

        // The list starts empty, and rows are appended to it only through the adapter's item list.
        var list = ArrayList<Any>()

        adapter = CheckableItemAdapter(list, this)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(this.applicationContext)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.adapter = adapter

        if (!TextUtils.equals(source, StringDecoder.decode("", ""))) {
            val current = controller
            if (current != null) {
                val presenter = current as JunkScanPresenter
                // Setup runs only while the presenter is bound to an activity, which is then
                // dereferenced with !!.
                if (presenter.isBound) {
                    val activity = presenter.activity!!
                    presenter.context = activity.applicationContext
                    presenter.clearHelper = TrashClearHelper.getInstance(
                        activity.applicationContext,
                        JunkScanPresenter.logTag
                    )
                    // Callbacks are registered before any rows exist and before onResume, so
                    // helper events can already reach the presenter's handler.
                    presenter.clearHelper.registerCallback(
                        presenter.scanCallback,
                        presenter.clearCallback,
                        presenter.handler
                    )

                    // Each category id gets an item created with -1L, stored in itemsByType under
                    // that id, and appended to the adapter. For example, with three ids the
                    // inserts land at positions 0, 1 and 2, one notifyItemRangeInserted call each.
                    val count = presenter.clearHelper.getCategoryIds().size
                    for (i in 0 until count) {
                        val item = ClearSelectionItem.create(
                            presenter.clearHelper.getCategoryIds().get(i),
                            -1L
                        )
                        presenter.itemsByType
                            .put(presenter.clearHelper.getCategoryIds().get(i), item)
                        val itemAdapter = activity.adapter!!
                        val items = itemAdapter.items
                        val size = items.size
                        items.add(item)
                        itemAdapter.notifyItemRangeInserted(size, 1)
                    }

                    activity.binding?.btnClean?.setOnClickListener(DialogClickListener2(presenter, 0))
                    activity.binding?.titleText?.setText(StringDecoder.decode("", ""))
                    activity.binding?.descText?.setText(StringDecoder.decode("", ""))
                    // Called last, after the callbacks, rows and clean button are in place.
                    presenter.onResume()
                }
            }
        }
    }

    override fun getFunctionType(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * The message and the result report are sent on every back press. While the presenter's list
     * is non-empty the press is consumed at the return below, even when the double-click guard or
     * the finishing check keeps the dialog from showing.
     */
    override fun onBackPressed() {
        sendPackageMessage()
        reportScanResult()
        val current = controller
        if (current != null && !(current as JunkScanPresenter).listEmpty) {
            if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
                val presenter = controller as JunkScanPresenter
                if (presenter.isBound) {
                    val activity = presenter.activity
                    if (activity != null) {
                        if (!activity.isFinishing) {
                            val builder = CommonDialog.Builder()
                            val params = builder.params
                            params.title = activity.getString(R.string.pc)
                            params.message = activity.getString(
                                if (presenter.clearStarted) R.string.lk else R.string.ll
                            )
                            presenter.dialog = builder.build()
                            // The two buttons carry action codes 1 and 2 on the shared
                            // DialogClickListener2; code 0 is the one used for the clean button in
                            // proceed.
                            builder.setSecondaryButton(
                                activity.getString(R.string.jz),
                                DialogClickListener2(presenter, 1)
                            )
                            builder.primaryButton(
                                activity.getString(R.string.jy),
                                DialogClickListener2(presenter, 2)
                            )
                            StatsReporter.reportDialogShow(activity)
                            presenter.dialog!!
                                .show(activity.supportFragmentManager, StringDecoder.decode("", ""))
                        }
                    }
                }
            }
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, while the activity is still alive.
        com.mbridge.msdk.video.bt.component.e_2.h(
            "com.torteren.batman.app.intent", "context", "com.torteren.batman.app",
            "index", 72000
        )
        super.onDestroy()
    }

    /**
     * Reports disabled while the progress layout is visible or the presenter is scanning, while a
     * loading dialog shows or canInteract() is true, or when restored is set.
     */
    override fun isEnabled(): Boolean {
        val busy: Boolean =
            binding!!.progressLayout.visibility == View.VISIBLE || (controller as? JunkScanPresenter)?.scanning == true
        val blocked = isLoadingDialogShowing() || this.canInteract()
        val enabled = !blocked && !busy && !restored
        AppLog.debug(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + busy + StringDecoder.decode("", "") + blocked + StringDecoder.decode("", "") + restored
        )
        if (!enabled) {
            AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }
        // restored is consumed by a single check. If restored is true and everything else is idle,
        // this call returns false and clears the flag, so the next call returns true.
        if (restored) {
            restored = false
        }
        return enabled
    }

    override fun onResume() {
        sendPackageMessage()
        super.onResume()
    }

    /**
     * A new main-looper Handler is created for each call; the message carries the package name in
     * obj and a what value computed from 100000.
     */
    fun sendPackageMessage() {
        val obtain = Message.obtain()
        obtain.obj = "com.torteren.batman.app"
        obtain.what = com.applovin.mediation.adapters.a_2.d(100000)
        val handler = Handler(Looper.getMainLooper())
        handler.sendMessage(obtain)
    }

    companion object Launcher {

        @JvmField
        val EXTRA_AUTO_START: String = StringDecoder.decode("", "")

        /**
         * When the interval has not elapsed this builds a ScanResultActivity intent with a
         * zero-size CompressInfo and adds NEW_TASK unless the context is an AppCompatActivity.
         * Otherwise it targets this activity, adds NEW_TASK unless the context is any Activity,
         * and puts a true boolean extra.
         */
        @JvmStatic
        fun createIntent(context: Context?, from: String?): Intent {
            val intent: Intent
            if (!isIntervalElapsed()) {
                // Within the interval, open the result page instead.
                val source = StatsReporter.formatSource(from)
                val info = CompressInfo.create(0L, StringDecoder.decode("", ""))
                intent = Intent(context, ScanResultActivity::class.java)
                if (context !is AppCompatActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), source)
                intent.putExtra(StringDecoder.decode("", ""), info)
                intent.putExtra(StringDecoder.decode("", ""), "")
            } else {
                intent = Intent(context, JunkCleanActivity::class.java)
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra(StringDecoder.decode("", ""), StatsReporter.formatSource(from))
                intent.putExtra(StringDecoder.decode("", ""), true)
            }
            return intent
        }

        /**
         * The comparison is strict. For example, with a saved time of 1,000 ms, an interval of
         * 60,000 ms and a current time of 61,000 ms, the difference of 60,000 is not greater than
         * the interval, so this returns false and the result page opens.
         */
        fun isIntervalElapsed(): Boolean {
            return System.currentTimeMillis() - InstallSourceUtils.getSavedTime(StringDecoder.decode("", "")) > InstallSourceUtils.getInterval()
        }

        @JvmStatic
        fun start(context: Context, from: String?, extra: String) {
            // Takes the same branch as createIntent, but it starts the result page directly and
            // passes extra to it.
            if (!isIntervalElapsed()) {
                val info = CompressInfo.create(0L, StringDecoder.decode("", ""))
                val source = StatsReporter.formatSource(from)
                ScanResultActivity.start(context, info, source, extra)
                return
            }
            // from goes through formatSource here, and createIntent applies formatSource again to
            // that result.
            val intent = createIntent(context, StatsReporter.formatSource(from))
            intent.putExtra(StringDecoder.decode("", ""), extra)
            context.startActivity(intent)
        }
    }
}
