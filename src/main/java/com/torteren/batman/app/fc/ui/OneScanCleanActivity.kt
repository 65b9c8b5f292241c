/*
 * Hosts a scan-then-clean screen that shows a progress view while scanning, then swaps to a
 * two-level tree of categories and their entries that the user can select for cleaning. A
 * MessageHandler collects the codes 16, 256 and 4096 as bits in pendingFlags, and two combinations
 * of them decide whether the results tree is built or the screen finishes with the selected size.
 * CleanViewModel holds the shared data: observers set up in proceed turn its totalSize, categories
 * and selectedSize into progress, tree refreshes and the clean button label. onItemSelected keeps
 * the category and entry check marks and the running selected size consistent. Back presses and
 * entry taps open CommonDialog confirmations.
 */
package com.torteren.batman.app.fc.ui

import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import com.torteren.batman.app.clean.ui.ConfirmDialogListener
import com.torteren.batman.app.clean.ui.ResultCallback
import app.activity.ActionClickListener
import app.clean.ui.ProfessionalCategoryAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.applovin.mediation.adapters.a_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.cusview.CusItemView
import com.torteren.batman.app.cusview.SegmentedBarView
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.dialog.DialogParams
import com.torteren.batman.app.main.adapter.ItemSelectListener
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import app.databinding.BaseContentBinding
import app.clean.flow.CleanFragment
import app.clean.flow.DialogButtonListener
import app.clean.flow.DialogKeyListener
import java.io.File
import viewmodel.CleanViewModel

class OneScanCleanActivity : BaseFunctionActivity<BaseContentBinding, CleanViewModel>(), ItemSelectListener, CusItemView.OnItemClickListener {
    companion object {
        @JvmField
        val ENTRY_FLAG = StringDecoder.decryptString("", "")

        @JvmStatic
        fun createIntent(context: Context, callSource: String?, entryFlag: String): Intent {
            val intent = Intent(context, OneScanCleanActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decryptString("", ""), entryFlag)
            intent.putExtra(StringDecoder.decryptString("", ""), StatsReporter.normalize(callSource))
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, callSource: String?, entryFlag: String) {
            activity.startActivity(createIntent(activity, callSource, entryFlag))
        }
    }

    /**
     * Handler created without a Looper argument, so it is bound to the looper of the thread that
     * builds this activity.
     */
    val handler: MessageHandler? = MessageHandler();
    private var treeController: CusItemView? = null;
    /**
     * Bitmask of the handler codes received since the last reset; it is cleared only when one of
     * the two complete combinations is acted on.
     */
    private var pendingFlags: Int = 0;
    /**
     * Set once the results have been shown, so a second 16|256 combination does not rebuild the
     * tree; it also chooses the back-press message.
     */
    private var scanDone = false;
    private var treeAdapter: ProfessionalCategoryAdapter? = null
    /**
     * The back-press confirmation dialog, kept so the handler and finish can dismiss it.
     */
    var dialog3: CommonDialog? = null

    @SuppressLint("HandlerLeak")
    inner class MessageHandler : Handler() {
        /**
         * Each known code ORs its bit into pendingFlags, so arrival order does not matter; other
         * codes add nothing but still run the check below.
         */
        override fun handleMessage(msg: Message) {
            val what = msg.what
            when (what) {
                16 -> {
                    pendingFlags = what or pendingFlags
                    AppLog.info(
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", ""))
                }
                256 -> {
                    pendingFlags = what or pendingFlags
                    AppLog.info(
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", ""))
                }
                4096 -> {
                    AppLog.info(
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", ""))
                    pendingFlags = what or pendingFlags
                }
                else -> {
                }
            }
            // A finishing or destroyed activity must not touch views or start dialogs, so the bits
            // are kept but not acted on.
            if (isFinishing || isDestroyed) {
                return
            }
            val flags = pendingFlags
            // 272 = 16 | 256, 4352 = 4096 | 256
            if (flags == 272) {
                pendingFlags = 0
                if (!scanDone) {
                    val dialog = dialog3
                    if (dialog != null && dialog.isDialogShowing()) {
                        dialog3!!.dismissAllowingStateLoss()
                    }
                    scanDone = true
                    // An empty or null category list means nothing was found, so the screen
                    // finishes with a cleaned size of 0 instead of showing an empty tree.
                    if (createModel().currentCategories() != null && createModel().currentCategories().size != 0) {
                        showPendingAd()
                        val cleanFragment = (controller as CleanFragment)
                        cleanFragment.activity?.pauseScan("", false)
                        val activity = cleanFragment.activity
                        val allData = if (activity != null) activity.createModel().currentCategories() else null
                        if (allData != null) {
                            val viewModel = if (activity != null) activity.createModel() else null;
                            // Every category and entry is deselected, and the sum of category
                            // sizes is posted as totalSize; for categories of 300 and 700 bytes
                            // that posts 1000.
                            val totalCount = viewModel!!.currentCategories()
                                .onEach { category ->
                                    val list = category.professionalInfoList
                                    list?.forEach { it.isSelected = false }
                                    category.isSelected = false
                                }
                                .sumOf { it.size };
                            activity?.createModel()?.totalSize?.postValue(totalCount)
                        }
                        binding!!.progressView.clearAnimation()
                        binding!!.rootLayout.visibility = View.GONE
                        updateCleanButton()
                        setToolbarDefaultStyle()
                        binding!!.contentBinding.root.visibility = View.VISIBLE
                        val professionCategoryList = createModel().categories.value
                        // The tree is rebuilt from scratch: old children are cleared, and only
                        // categories with a size above zero get a node, each with its entries as
                        // child nodes.
                        val treeRoot = treeController!!.treeView.rootState
                        treeRoot.children.clear();
                        var i = 0
                        while (professionCategoryList != null && i < professionCategoryList.size) {
                            val category: ProfessionalCategory = professionCategoryList.get(i);
                            val size: Long = category.size;
                            if (size > 0) {
                                val categoryState = SegmentedBarView.addNode(category, treeRoot, true, false)
                                if (category.professionalInfoList != null) {
                                    for (info: ProfessionalInfo in category.professionalInfoList) {
                                        SegmentedBarView.addNode(info, categoryState, false, false)
                                    }
                                }
                            }
                            i++
                        }
                        treeController!!.refresh()
                        treeAdapter!!.refresh()
                    } else {
                        saveAndFinish(0L)
                    }
                }
            } else if (flags == 4352) {
                // The 4096|256 path skips the tree and finishes with the currently selected size.
                pendingFlags = 0
                binding!!.progressView.clearAnimation()
                binding!!.rootLayout.visibility = View.GONE
                val totalSize = createModel().currentSelectedSize()
                saveAndFinish(totalSize)
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        val event = Message.obtain()
        event.obj = "com.torteren.batman.app"
        event.what = a_2.d(100000)
        Handler(Looper.getMainLooper()).sendMessage(event)
        super.setupContent(savedInstanceState)
    }

    override fun proceed() {
        super.proceed()
        controller!!.onResume()
        // The activity closes at once when the installed-app check on ENTRY_FLAG fails, before any
        // view setup.
        if (!AppUtils.isAppInstalled(ENTRY_FLAG)) {
            finish()
            return;
        }
        treeAdapter = ProfessionalCategoryAdapter(this)
        treeAdapter!!.listener = this
        treeController = CusItemView(applicationContext)
        val treeView = binding!!.contentBinding.treeView;
        // The view from the layout replaces the controller's tree view whenever the layout
        // provides one.
        if (treeController!!.treeView == null || treeView != null) {
            treeController!!.treeView = treeView;
        }
        treeController!!.treeView.setMaxDepth(2)
        treeController!!.treeView.setAdapter(treeAdapter)
        treeController!!.treeView.setOnTreeItemClickListener(this);

        // Progress is shown in units of 1024: a total of 2,097,152 bytes sets progress 2048.
        createModel().totalSize.observe(this, Observer { newValue -> val progress = newValue / 1024;
            binding!!.progressView.setProgress(progress) })
        createModel().categories.observe(this, Observer { _ -> treeAdapter!!.refresh() })
        createModel().categories.observe(this, Observer(ResultCallback(this, 1)))
        // With nothing selected the button shows the bare label and is disabled; otherwise the
        // formatted size is appended in parentheses.
        createModel().selectedSize.observe(this, Observer { newValue ->
            val selectedTotal = newValue;
            if (selectedTotal == 0L) {
                binding!!.contentBinding.actionButton.text = getString(R.string.k7);
            } else {
                val sizeStr = FormatUtils.formatTrashSize(selectedTotal);
                binding!!.contentBinding.actionButton.text = getString(R.string.k7) + "(" + sizeStr + ")";
            }
            binding!!.contentBinding.actionButton.isEnabled = selectedTotal != 0L;
        })
        binding!!.contentBinding.actionButton.setOnClickListener(ConfirmDialogListener(this, 0))
        binding!!.progressView.start()
    }

    @SuppressLint("")
    fun updateCleanButton() {
        val selectedTotal: Long = createModel().currentSelectedSize()
        if (selectedTotal == 0L) {
            binding!!.contentBinding.actionButton.setText(R.string.k7);
        } else {
            val sizeStr: String = FormatUtils.formatTrashSize(selectedTotal);
            binding!!.contentBinding.actionButton.setText(getString(R.string.k7) + "(" + sizeStr + ")");
        }
        binding!!.contentBinding.actionButton.setEnabled(selectedTotal != 0L);
    }

    override fun getLayoutId(): Int {
        return R.layout.a6
    }

    override fun getFunctionType(): String {
        return StringDecoder.decryptString("", "")
    }

    override fun getTitleResId(): Int {
        return R.string.p8
    }

    override fun createModel(): CleanViewModel {
        // ViewModelProvider scoped to this activity returns the same CleanViewModel on every call,
        // so all the calls here share one state.
        val activity = this;
        return ViewModelProvider(activity).get(CleanViewModel::class.java);
    }

    override fun createController(): CleanFragment {
        val activity = this;
        return CleanFragment(activity);
    }

    override fun getAdContainer(): ViewGroup {
        return binding!!.frameContainer
    }

    override fun markStopped() {
        // Marks the scan as state 3 and queues code 256 three seconds later; resumeScan queues the
        // same delayed code.
        scanState = 3
        handler?.sendEmptyMessageDelayed(256, 3000L)
    }

    override fun resumeScan() {
        super.resumeScan()
        handler!!.sendEmptyMessageDelayed(256, 3000L)
    }

    override fun finish() {
        super.finish()
        // The dialog is dropped after dismissal so later checks see no stale reference.
        if (dialog3 != null && dialog3!!.isVisible) {
            dialog3!!.dismissAllowingStateLoss()
            dialog3 = null
        }
    }

    override fun isEnabled(): Boolean {
        // The check fails while the progress root or the card layout is visible, while a loading
        // dialog shows, when canInteract reports true, or when skipNextCheck is set.
        val busy = binding!!.rootLayout.visibility == View.VISIBLE
                || binding!!.itemBinding.cardLayout.visibility == View.VISIBLE
        val adVisible = isLoadingDialogShowing() || canInteract()
        val enabled = !adVisible && !busy && !skipNextCheck
        AppLog.debug(StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "") + busy +
                StringDecoder.decryptString("", "") + adVisible +
                StringDecoder.decryptString("", "") + skipNextCheck)
        if (!enabled) {
            AppLog.debug(StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", ""))
        }
        // skipNextCheck is cleared after being read, so it blocks exactly one check.
        if (skipNextCheck) {
            skipNextCheck = false
        }
        return enabled
    }

    override fun onItemSelected(itemType: Int, itemState: CusItemView.ItemState?) {
        when (itemType) {
            0 -> {
                val page = itemState!!.data as ProfessionalCategory
                val model = createModel()
                // Toggling a category applies its new state to all entries, and the total changes
                // only by the entries whose state changes: with 500 selected, turning a category
                // on whose entries are 100 (unselected) and 200 (already selected) gives 600.
                page.isSelected = !page.isSelected
                val selectedTotal = model.currentSelectedSize()
                var newTotal = selectedTotal
                for (entry in page.professionalInfoList) {
                    val isSelected = entry.isSelected
                    if (!isSelected && page.isSelected) {
                        newTotal += entry.size
                    } else if (isSelected && !page.isSelected) {
                        newTotal -= entry.size
                    }
                    entry.isSelected = page.isSelected
                }
                model.selectedSize.value = newTotal
            }

            1 -> {
                val page = itemState!!.parent.data as ProfessionalCategory
                val entry = itemState.data as ProfessionalInfo
                val model = createModel()
                entry.isSelected = !entry.isSelected
                val selectedTotal = model.currentSelectedSize()
                // The category counts as selected only if every one of its entries is, so one
                // unchecked entry clears the category mark.
                var allSelect = true
                for (entry2 in page.professionalInfoList) {
                    allSelect = allSelect && entry2.isSelected
                }
                page.isSelected = allSelect
                // The entry's own size is added or removed according to its new state.
                val newTotal = if (entry.isSelected) selectedTotal + entry.size else selectedTotal - entry.size
                model.selectedSize.value = newTotal
            }

            else -> {
            }
        }
        // the rows show the new check marks and selected sizes
        treeAdapter!!.notifySelectionChanged()
    }

    override fun onBackPressed() {
        val intent = Intent("com.torteren.batman.app.intent")
        intent.putExtra("context", "com.torteren.batman.app")
        intent.putExtra("index", 72000)
        // Repeated rapid presses are ignored; the handler does not call super, so back never
        // closes the screen directly and the dialog buttons decide.
        if (!DoubleClickGuard.getInstance().isNotDoubleClick()) {
            return
        }
        reportScanResult()
        if (isFinishing()) {
            return
        }
        var params = CommonDialog.Builder()
        val builderParams: DialogParams = params.params
        builderParams.title = getString(R.string.p8)
        // The message differs depending on whether the scan results have been shown yet.
        builderParams.message = getString(if (scanDone) R.string.lk else R.string.ll)
        dialog3 = params.build()
        params.setSecondaryButton(getString(R.string.jz), ConfirmDialogListener(this, 1))
        params.setPrimaryButton(getString(R.string.jy), ConfirmDialogListener(this, 2))
        StatsReporter.reportInfoThird(this)
        dialog3!!.show(getSupportFragmentManager(), StringDecoder.decryptString("", ""))
    }

    override fun onTreeItemClick(segmentedBarView: SegmentedBarView, itemState: CusItemView.ItemState) {
        // The low three bits hold the node type plus one, so type 1 means those bits equal 2;
        // flags 10 gives (10 and 7) - 1 = 1.
        val type = (itemState.flags and 7) - 1
        if (type == 1) {
            val cleanFragment = controller as CleanFragment
            val info = itemState.data as ProfessionalInfo
            // A detail dialog opens only when none is already held by the controller, which
            // prevents stacked dialogs from repeated taps.
            if (cleanFragment.progressDialog == null) {
                val params = CommonDialog.Builder()
                val name = info.path
                // The title is the text after the last separator: "/sdcard/a/b.log" gives "b.log",
                // and a path without a separator is used whole.
                val fileName = name.substring(name.lastIndexOf(File.separator) + 1)
                val builderParams: DialogParams = params.params
                builderParams.title = fileName
                builderParams.negativeText = info.path
                builderParams.positiveText = FormatUtils.formatTrashSize(info.size)
                cleanFragment.progressDialog = params.build()
                // The dialog cannot be cancelled by touch or back; keys go to DialogKeyListener
                // instead.
                cleanFragment.progressDialog!!.setCancelable(false)
                val activity = cleanFragment.activity!!
                params.setSecondaryButton(
                    activity.getString(R.string.k8),
                    ActionClickListener(11, cleanFragment, info)
                )
                params.setPrimaryButton(
                    activity.getString(R.string.lc),
                    DialogButtonListener(cleanFragment, 0)
                )
                builderParams.keyListener = DialogKeyListener(cleanFragment, 0)
                cleanFragment.progressDialog!!.show(
                    activity.supportFragmentManager,
                    CleanFragment.TAG
                )
                StatsReporter.reportInfoNinth(activity)
            }
        }
    }
}
