/*
 * Shows groups of similar photos, taken from a shared SimilarManager, in an expandable list where
 * the user can select and delete them. proceed registers the activity as one of the manager's
 * callbacks, calls onScanStart on every registered callback and runs a LoadTask on a worker
 * thread. Scan-finish and selection-change callbacks both lead to refreshView, which builds or
 * updates the adapter and shows or hides the list, the panel bound as r and the empty-state
 * footer. The delete button runs a DeleteTask, onDeleteCompleted finishes the screen with a size
 * message, and onDestroy unregisters the activity and resets the manager's shared selection state.
 */
package com.torteren.batman.app.fc.ui.photo

import com.torteren.batman.app.cleanup.ui.photo.BasePhotoActivity
import app.clean.ui.SimilarPhotoCategoryAdapter
import app.analytics.StatisticsReporter
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.batman.lib.utils.PermissionUtils
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.batman.lib.utils.ToastUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.FooterPanelBinding
import app.databinding.IncludedCardBinding
import app.databinding.IncludedHeaderBinding
import databinding.PhotoScanBinding
import kotlinx.coroutines.launch
import logging.AppLogger
import app.dorlatix.DeleteTask
import app.dorlatix.LoadTask
import app.dorlatix.SimilarManager
import app.clean.flow.BasePresenter
import com.torteren.batman.app.cleanup.ui.photo.PhotoItemCheckListener
import viewmodel.BaseViewModel

class PhotoRecyclerActivity : BasePhotoActivity<PhotoScanBinding, BaseViewModel>() {
    companion object {
        @JvmStatic
        fun start(context: Context, source: String?, function: String) {
            val intent = Intent(context, PhotoRecyclerActivity::class.java)
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode("", ""), source)
            intent.putExtra(KEY_TITLE, function)
            context.startActivity(intent)
        }
    }

    private var deleteMode = false
    private var adapter: SimilarPhotoCategoryAdapter? = null
    var scanManager: SimilarManager? = null
    var selectedCountView: TextView? = null
    private var selectAllBox: CheckBox? = null
    private var menu: Menu? = null
    override fun createModel(): BaseViewModel? = null
    override fun createController(): BasePresenter<*>? = null
    override fun isSpecialScreen(): Boolean = true
    override fun createTopBinding(): IncludedCardBinding = binding!!.p
    override fun createContentBinding(): IncludedHeaderBinding = binding!!.q
    override fun createBottomBinding(): FooterPanelBinding = binding!!.w
    /**
     * Returns the KEY_TITLE extra when it is non-null and non-empty; a missing or empty extra
     * falls back to a decoded default.
     */
    override fun getFunctionType(): String {
            val `in` = intent
            val function = `in`.getStringExtra(KEY_TITLE)
            return if (function != null && function.length > 0) function else StringDecoder.decode("", "")
        }

    /**
     * Swaps one decoded function type for another decoded value and passes every other function
     * type through unchanged; this is the first argument of every trackEvent call in this
     * activity.
     */
    val sourceOrDefault: String
        get() = if (functionType == StringDecoder.decode("", "")) StringDecoder.decode("", "") else functionType

    override fun getLayoutId(): Int = R.layout.ac

    override fun proceed() {
        super.proceed()
        binding!!.v.setOnClickListener(this)
        binding!!.u.setOnClickListener(this)
        // 10dp is converted to pixels and applied only as left and right padding of the list bound
        // as s.
        val padding = DensityUtils.dpToPx(this, 10f)
        binding!!.s.setPadding(padding, 0, padding, 0)
        // The default group indicator is removed, and refreshView expands every group in code.
        binding!!.s.setGroupIndicator(null)
        binding!!.s.setOnGroupClickListener(GroupClickListener(1))
        scanManager = SimilarManager.getInstance()
        scanManager!!.callbacks.add(this)
        if (scanManager != null) {
            // Without storage permission no LoadTask runs and only a debug line is logged, so no
            // scan-finish callback triggers refreshView; onCreateOptionsMenu still calls it.
            if (PermissionUtils.hasStoragePermission()) {
                val callbacks = scanManager!!.callbacks
                // Loops by index over all registered callbacks, this activity included (its own
                // onScanStart does nothing), and skips null entries.
                for (i in 0 until callbacks.size) {
                    callbacks[i]?.onScanStart()
                }
                ThreadUtils.execute(LoadTask(scanManager!!))
            } else {
                AppLog.debug(SimilarManager.logTag, StringDecoder.decode("", ""))
            }
        }
    }

    override fun initData() {
        if (scanManager != null) {
            ThreadUtils.execute(DeleteTask(scanManager!!, false))
        }
    }

    override fun onScanStart2() {
        StatisticsReporter.getInstance().trackEvent(sourceOrDefault, StringDecoder.decode("", ""))
    }

    override fun onScanFoundOneGroup(type: IPhotoSimilar.EnumDorlaTixType) {}
    override fun onScanFinishedAll() {
        refreshView()
    }

    override fun onSelectStateChanged() {
        refreshView()
    }

    override fun onScanProgress(items_checked: Int, items_total: Int, i: Int, size_checked: Long) {}
    override fun onScanStart() {}
    override fun onScanStop() {
        StatisticsReporter.getInstance().trackEvent(sourceOrDefault, StringDecoder.decode("", ""))
    }

    override fun onDialogShown() {
        StatisticsReporter.getInstance().trackEvent(sourceOrDefault, StringDecoder.decode("", ""))
    }

    override fun onActionClicked() {
        StatisticsReporter.getInstance().trackEvent(sourceOrDefault, StringDecoder.decode("", ""))
    }

    /**
     * Boot time in epoch milliseconds is wall-clock time minus time since boot; for example,
     * currentTime 1,000,000 and elapsedRealtime 400,000 give 600,000. Each read also logs the
     * three values under a tag equal to the result, and onBackPressed and onCreateOptionsMenu
     * discard the returned value.
     */
    val bootTimeOffset: Long
        get() {
            val currentTime = System.currentTimeMillis()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val bootTime = currentTime - elapsedRealtime
            Log.d(bootTime.toString(), "$currentTime $elapsedRealtime $bootTime")
            return bootTime
        }

    /**
     * Returns early when there is no manager. The first call creates the adapter from the
     * manager's groups, title and function type; later calls only notify it of changes. Every
     * group is expanded again each time.
     */
    private fun refreshView() {
        if (scanManager == null) {
            return
        }
        val groups = scanManager!!.groups
        if (adapter == null) {
            adapter = SimilarPhotoCategoryAdapter(this, groups, scanManager!!, titleText, functionType)
            binding!!.s.setAdapter(adapter)
            for (i in 0 until adapter!!.getGroupCount()) {
                binding!!.s.expandGroup(i)
            }
        } else {
            adapter!!.notifyDataSetChanged()
            for (i in 0 until adapter!!.getGroupCount()) {
                binding!!.s.expandGroup(i)
            }
        }
        // trashSize is refreshed from the manager's selected size, so the message in
        // onDeleteCompleted uses the value from the most recent refresh.
        trashSize = scanManager!!.selectedSize
        val selectedCount = scanManager!!.selectedCount
        // When there are no items, the list and r are hidden, footer p is shown, menu item b8 is
        // hidden and select-all is unchecked. Otherwise it is the reverse, and select-all is
        // checked only when every item is selected, for example 5 of 5.
        if (scanManager!!.totalCount <= 0) {
            if (binding!!.s.getVisibility() != View.GONE) {
                binding!!.s.setVisibility(View.GONE)
            }
            if (binding!!.r.getVisibility() != View.GONE) {
                binding!!.r.setVisibility(View.GONE)
            }
            if (bottomBinding != null && bottomBinding!!.p.getVisibility() != View.VISIBLE) {
                bottomBinding!!.p.setVisibility(View.VISIBLE)
            }
            if (menu != null) {
                menu!!.findItem(R.id.b8).setVisible(false)
            }
            if (selectAllBox != null) {
                selectAllBox!!.setChecked(false)
            }
        } else {
            if (binding!!.s.getVisibility() != View.VISIBLE) {
                binding!!.s.setVisibility(View.VISIBLE)
            }
            if (binding!!.r.getVisibility() != View.VISIBLE) {
                binding!!.r.setVisibility(View.VISIBLE)
            }
            if (bottomBinding != null && bottomBinding!!.p.getVisibility() != View.GONE) {
                bottomBinding!!.p.setVisibility(View.GONE)
            }
            if (menu != null) {
                menu!!.findItem(R.id.b8).setVisible(true)
            }
            if (selectAllBox != null) {
                selectAllBox!!.setChecked(scanManager!!.totalCount == scanManager!!.selectedCount)
            }
        }
        // The selected count decides the final visibility of r, overriding the step above: when
        // there are items but none is selected, r ends up hidden.
        if (selectedCount > 0) {
            if (binding!!.r.getVisibility() != View.VISIBLE) {
                binding!!.r.setVisibility(View.VISIBLE)
            }
        } else {
            if (binding!!.r.getVisibility() != View.GONE) {
                binding!!.r.setVisibility(View.GONE)
            }
        }
    }

    /**
     * When nothing was found, back closes the screen normally. Otherwise it opens the scan dialog,
     * and DoubleClickGuard stops rapid repeat presses from opening it more than once. This path
     * needs scanManager to be set.
     */
    override fun onBackPressed() {
        bootTimeOffset
        if (scanManager!!.totalCount <= 0) {
            super.onBackPressed()
            return
        }
        if (DoubleClickGuard.getInstance().isNotDoubleClick) {
            showScanDialog()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
        // deleteMode records which button was pressed, so onDeleteCompleted chooses string o5 plus
        // a toast, or string n4 with no toast.
        if (binding!!.v === v) {
            topBinding!!.scanImage.setVisibility(View.GONE)
            StatisticsReporter.getInstance().trackEvent(sourceOrDefault, StringDecoder.decode("", ""))
            deleteMode = true
            binding!!.q.resultText.setText(R.string.jz)
            showTopPanel()
            if (scanManager != null) {
                ThreadUtils.execute(DeleteTask(scanManager!!, true))
            }
        } else if (binding!!.u === v) {
            topBinding!!.scanImage.setVisibility(View.VISIBLE)
            StatisticsReporter.getInstance().trackEvent(sourceOrDefault, StringDecoder.decode("", ""))
            deleteMode = false
            binding!!.q.resultText.setText(R.string.ju)
            // This button does not start a task; it only shows the size dialog with string m8.
            showSizeDialog(getString(R.string.m8))
        }
    }

    override fun onDeleteCompleted(started: Boolean) {
        AppLogger.log(StringDecoder.decode("", "") + StringDecoder.decode("", "") + scanState + StringDecoder.decode("", "") + (topBinding!!.cardLayout.getVisibility() == View.VISIBLE))
        // lifecycleScope cancels this coroutine when the activity is destroyed, so the toast and
        // the finish animation never run on a destroyed screen. The log line above joins decoded
        // text with scanState and whether the card layout is visible.
        lifecycleScope.launch {
            // Wait until the screen is resumed before showing the result
            lifecycle.withResumed {
            }
            val formatTrashSize = FormatUtils.formatTrashSize(trashSize)
            val message: String
            if (deleteMode) {
                message = getString(R.string.o5, formatTrashSize)
                ToastUtils.showLongToast(getString(R.string.ma))
            } else {
                message = getString(R.string.n4, formatTrashSize)
            }
            StatisticsReporter.getInstance().trackEvent(sourceOrDefault, StringDecoder.decode("", ""))
            finishWithAnimation(message)
        }
    }

    override fun onDestroy() {
        com.mbridge.msdk.video.bt.component.e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
        // SimilarManager is a shared instance that outlives this screen, so the activity removes
        // itself from its callbacks and resets selectedCount to 0 and the deleting flag before the
        // next screen uses it.
        if (scanManager != null) {
            scanManager!!.callbacks.remove(this)
            scanManager!!.selectedCount = 0
            if (scanManager!!.deleting) {
                scanManager!!.deleting = false
            }
        }
        super.onDestroy()
    }

    /**
     * The action view of menu item b8 holds the selected-count text and the select-all checkbox.
     * refreshView runs afterwards so both get their state even when the scan finished before the
     * menu existed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        bootTimeOffset
        menuInflater.inflate(R.menu.g, menu)
        this.menu = menu
        selectedCountView = menu.findItem(R.id.b8).actionView!!.findViewById(R.id.xn)
        selectAllBox = this.menu!!.findItem(R.id.b8).actionView!!.findViewById(R.id.e8)
        selectAllBox?.setOnCheckedChangeListener(PhotoItemCheckListener(this, 1))
        refreshView()
        return super.onCreateOptionsMenu(menu)
    }

    override fun getTitleResId(): Int = R.string.pr
}
