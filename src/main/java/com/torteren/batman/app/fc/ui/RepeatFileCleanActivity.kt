/*
 * Shows grouped files whose entries carry a file name, path and size, and gates the screen on the
 * presenter's scan and clear state. createController() supplies an OnescanCleanPresenter, which
 * the other methods reach through a safe cast of controller. The presenter holds the shared state:
 * its bound activity, repeatFileClear progress, selection, total size, and the item and exit
 * dialogs. proceed() builds the FileGroupAdapter, attaches it to the header's segmented bar and
 * resumes the presenter. Item taps and the back key then open dialogs whose buttons call back into
 * the presenter.
 */
package com.torteren.batman.app.fc.ui

import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.cusview.CusItemView
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.main.adapter.FileGroupAdapter
import com.torteren.batman.app.main.adapter.RepeatFileItem
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R
import cleaner.SizeFormatter
import viewmodel.BaseViewModel
import e7.DefaultViewModel
import app.activity.ActionClickListener
import app.databinding.CardHolderBinding
import app.clean.flow.BackKeyListener
import app.clean.flow.OnescanCleanPresenter
import app.clean.flow.PresenterActionListener

class RepeatFileCleanActivity : BaseFunctionActivity<CardHolderBinding, BaseViewModel>(), FileGroupAdapter.OnItemClickListener {

    /**
     * Created in proceed() and null until then, as is adapter below; it holds the header's
     * segmented bar.
     */
    @JvmField
    var treeHelper: CusItemView? = null

    @JvmField
    var adapter: FileGroupAdapter? = null

    companion object Launcher {

        fun createIntent(context: Context?, s: String?): Intent {
            return Intent(context, RepeatFileCleanActivity::class.java).apply {
                // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is
                // needed for startActivity from it.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra(StringDecoder.decryptString("", ""), StatsReporter.normalize(s))
            }
        }

        @JvmStatic
        fun start(activity: Activity, fromEvent: String?, s: String) {
            // Keeps the extra added by createIntent and adds a second extra carrying the source
            // string.
            activity.startActivity(createIntent(
                activity,
                fromEvent.let { StatsReporter.normalize(it) }
            ).apply {
                putExtra(StringDecoder.decryptString("", ""), s)
            })
        }
    }

    override fun getFunctionType(): String = StringDecoder.decryptString("", "")

    override fun getAdContainer(): ViewGroup = binding!!.frame

    override fun getLayoutId(): Int {
        return R.layout.al
    }

    override fun getTitleResId(): Int {
        return R.string.pg
    }


    override fun createModel(): BaseViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(DefaultViewModel::class.java)
    }

    override fun createController(): OnescanCleanPresenter? {
        return OnescanCleanPresenter(this)
    }

    override fun isEnabled(): Boolean {
        // A controller of any other type counts as not busy. For an OnescanCleanPresenter,
        // repeatFileClear must be non-null or the !! throws.
        val presenter = controller as? OnescanCleanPresenter
        val busy = presenter != null && (presenter.repeatFileClear!!.isClearing || presenter.repeatFileClear!!.isScanning)
        // Enabled only when not scanning, not clearing and not awaiting a result. For example, an
        // idle presenter with awaitingResult true gives false; the flag is then cleared below, so
        // the next idle call gives true.
        val isEnable = !busy && !awaitingResult
        AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + busy + StringDecoder.decryptString("", "") + awaitingResult)
        if (!isEnable) {
            AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
        }
        if (awaitingResult) {
            awaitingResult = false
        }
        return isEnable
    }

    override fun proceed() {
        super.proceed()
        // The adapter is created and wired after super.proceed(), and the presenter resumes only
        // once the bar has its adapter.
        adapter = FileGroupAdapter(this)
        // Routes item taps from the adapter to onItemClick.
        adapter!!.listener2 = this
        treeHelper = CusItemView(this).apply {
            segmentedBar = binding!!.headerBinding.segmentedBar
            segmentedBar.setMaxDepth(2)
            // The qualified this is needed because inside apply the receiver is the CusItemView.
            // The bar's depth was capped at 2 just above.
            segmentedBar.adapter = this@RepeatFileCleanActivity.adapter
        }
        controller!!.onResume()
        binding!!.cusView.refresh()
    }

    override fun onItemClick(item: RepeatFileItem) {
        val dialogTag = StringDecoder.decryptString("", "")
        val presenter = controller as? OnescanCleanPresenter
        // Taps are ignored while the presenter is unbound, its activity is missing or finishing,
        // or an item dialog is already stored; the last check keeps a second tap from stacking
        // dialogs.
        if (presenter == null || !presenter.isBound) {
            return
        }
        val activity = presenter.activity
        if (activity == null || activity.isFinishing || presenter.itemDialog != null) {
            return
        }
        val builder = CommonDialog.Builder()
        val fileInfo = item.fileInfo
        // The dialog's negative and positive text slots carry the file's path and formatted size,
        // not button labels.
        val params = builder.params
        params.title = fileInfo.filename
        params.negativeText = fileInfo.path
        params.positiveText = SizeFormatter.format(fileInfo.size)
        builder.build()
            .apply {
                // Stored on the presenter before show(), so the itemDialog check above blocks
                // repeat opens. It is not cancelable, so dismissal goes through the buttons or the
                // key listener.
                presenter.itemDialog = this
                setCancelable(false)
            }
        val secondaryText = activity.getString(R.string.k8)
        builder.setSecondaryButton(secondaryText, ActionClickListener(12, presenter, item))
        val primaryText = activity.getString(R.string.lc)
        builder.setPrimaryButton(primaryText, PresenterActionListener(presenter, 4))
        params.keyListener = BackKeyListener(presenter, 0)
        presenter.itemDialog!!.show(activity.supportFragmentManager, dialogTag)

        StatsReporter.reportInfoNinth(activity)
    }

    fun updateSizeLabel() {
        val presenter = controller as? OnescanCleanPresenter ?: return
        val totalSize = presenter.totalSize()
        // A zero total shows the bare label and disables it. Any other total appends the formatted
        // size to the same label text and enables it.
        if (totalSize == 0L) {
            binding!!.headerBinding.sizeLabel.setText(R.string.k7)
        } else {
            val format = SizeFormatter.format(totalSize)
            binding!!.headerBinding.sizeLabel.text = getString(R.string.k7) + "" + format + ""
        }
        binding!!.headerBinding.sizeLabel.isEnabled = totalSize != 0L
    }

    override fun onBackPressed() {
        val message = Message.obtain()
        message.obj = ""
        message.what = com.applovin.mediation.adapters.a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(message)
        // A repeated press caught by the guard is dropped. super.onBackPressed() is never called
        // here, so back only leads to the exit dialog.
        if (!DoubleClickGuard.getInstance().isNotDoubleClick) {
            return
        } else {
            reportScanResult()
            // Without a bound presenter and a live activity, no dialog opens and back does nothing
            // further.
            val presenter = controller as? OnescanCleanPresenter ?: return
            if (!presenter.isBound) {
                return
            }
            val activity = presenter.activity
            if (activity == null || activity.isFinishing) {
                return
            }
            val builder = CommonDialog.Builder()
            val title = activity.getString(R.string.pg)
            val params = builder.params
            params.title = title
            // The dialog message differs depending on whether the presenter has a selection.
            val string2 = activity.getString(if (presenter.hasSelection) R.string.lk else R.string.ll)
            params.message = string2
            // The built dialog is kept on the presenter, and its two buttons call the presenter
            // with actions 2 and 3.
            presenter.exitDialog = builder.build()
            val secondaryText = activity.getString(R.string.jz)
            builder.setSecondaryButton(secondaryText, PresenterActionListener(presenter, 2))
            val primaryText = activity.getString(R.string.jy)
            builder.setPrimaryButton(primaryText, PresenterActionListener(presenter, 3))

            StatsReporter.reportInfoThird(activity)
            presenter.exitDialog!!.show(activity.supportFragmentManager, StringDecoder.decryptString("", ""))

        }

    }

    override fun setupContent(bundle: Bundle?) {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Wall-clock time minus time since boot gives the epoch time of boot, which is logged
        // before the base content setup runs.
        val bootTime = currentTimeMillis - elapsedRealtime
        Log.d(bootTime.toString(), com.mbridge.msdk.video.bt.component.e_2.g(currentTimeMillis, ' ', elapsedRealtime).append(' ').append(bootTime).toString())
        super.setupContent(bundle)
    }
}
