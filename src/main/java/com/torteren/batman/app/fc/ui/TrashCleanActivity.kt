/*
 * Drives a trash-clean screen built on BaseFunctionActivity, with a TrashClearPresenter as the
 * controller and no view model. When proceed runs, it fills a TrashItemAdapter with TrashGroup
 * rows. Tapping an icon-text row opens a non-cancelable detail dialog through the presenter.
 * Ticking a checkbox passes the choice down to the item's children, recomputes the parent's
 * selection and asks the presenter to update its clean button. A back press first passes a
 * double-click guard, then shows an exit dialog whose message depends on whether clearing is
 * running. Both dialogs are stored on the presenter as warnDialog and exitDialog.
 */
package com.torteren.batman.app.fc.ui

import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import app.clean.ui.TrashItemAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.ActionClickListener
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import app.databinding.BaseIconTextItemBinding
import app.databinding.ToolbarCardBinding
import app.clean.flow.BasePresenter
import app.clean.flow.ConfirmClickListener
import app.clean.flow.DialogKeyListener3
import app.clean.flow.TrashClearPresenter
import com.applovin.mediation.nativeAds.ClickDispatcher
import viewmodel.BaseViewModel
import model.TrashGroup
import cleaner.SizeFormatter

class TrashCleanActivity : BaseFunctionActivity<ToolbarCardBinding, BaseViewModel>() {

    companion object Companion {

        @JvmStatic
        fun start(activity: Activity, action: String?, source: String) {
            // createIntent already normalizes and stores the action, and start then adds the
            // source as one more extra.
            val intent = createIntent(activity, StatsReporter.normalize(action))
            intent.putExtra(StringDecoder.decryptString("", ""), source)
            activity.startActivity(intent)
        }

        fun createIntent(context: Context?, action: String?): Intent {
            val intent = Intent(context, TrashCleanActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a
            // non-Activity context. A null context also fails the Activity check, so it gets the
            // flag too.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decryptString("", ""), StatsReporter.normalize(action))
            return intent
        }
    }

    @JvmField
    var adapter: TrashItemAdapter? = null
    override fun getAdContainer(): ViewGroup = binding!!.toolbarContainer

    override fun createModel(): BaseViewModel? = null

    override fun createController(): BasePresenter<*> = TrashClearPresenter(this)

    override fun getFunctionType(): String = StringDecoder.decryptString("", "")

    override fun getLayoutId(): Int = R.layout.am

    override fun getTitleResId(): Int = R.string.ph

    /**
     * The adapter and both listeners are set up before the RecyclerView is attached, and
     * controller!!.onResume() runs only after that.
     */
    override fun proceed() {
        super.proceed()

        val trashAdapter = TrashItemAdapter(this, ArrayList())
        adapter = trashAdapter
        trashAdapter.itemClickListener = object : BindingListAdapter.OnItemClickListener<Any?> {
            override fun onItemClick(holder: ItemViewHolder, position: Int, data: Any?) {
                // Null data or a holder without a binding ends the click quietly, and only
                // BaseIconTextItemBinding rows open the dialog.
                val trashGroup = data as TrashGroup? ?: return
                val binder = holder.binding ?: return
                if (binder is BaseIconTextItemBinding) {
                    val trashInfo = trashGroup.info
                    val presenter = controller as TrashClearPresenter
                    trashInfo
                    if (!presenter.isBound) {
                        return
                    }

                    val act = presenter.activity
                    // While warnDialog is not null, no new detail dialog opens, so repeated taps
                    // show at most one.
                    if (act == null || act.isFinishing || presenter.warnDialog != null) return

                    val dialogBuilder = CommonDialog.Builder()
                    val params = dialogBuilder.params
                    // The dialog shows the item's description as its title, its path as the
                    // negative text and its formatted size as the positive text.
                    params.title = trashInfo.desc
                    params.negativeText = trashInfo.path
                    params.positiveText = SizeFormatter.format(trashInfo.size)
                    val dialog = dialogBuilder.build()
                    presenter.warnDialog = dialog
                    // With isCancelable off, a back press or a tap outside the dialog does not
                    // dismiss it.
                    dialog.isCancelable = false
                    dialogBuilder.setSecondaryButton(act.getString(R.string.ld), ActionClickListener(13, presenter, trashInfo))
                    dialogBuilder.setPrimaryButton(act.getString(R.string.lc), ConfirmClickListener(presenter, 2))
                    params.keyListener = DialogKeyListener3(presenter, 0)
                    presenter.warnDialog!!.show(act.supportFragmentManager, StringDecoder.decryptString("", ""))
                    StatsReporter.reportDetailDialog(act)
                }
            }
        }

        trashAdapter.listener = object : TrashItemAdapter.TrashSelectListener {
            override fun onItemSelected(trashGroup: TrashGroup?, isChecked: Boolean) {
                // A null group throws here instead of being skipped.
                trashGroup!!
                val trashInfo = trashGroup.info
                val parentTrashInfo: TrashInfo? = trashGroup.parent.info
                val presenter = controller as TrashClearPresenter

                trashInfo.isSelected = isChecked
                val children = trashInfo.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decryptString("", ""))
                if (children != null) {
                    // Only the direct children in the bundle list are updated, and deeper
                    // descendants keep their old state.
                    for (child in children) {
                        child.isSelected = isChecked
                    }
                }

                // A parent is selected only when all of its children are.
                if (parentTrashInfo != null) {
                    val info = parentTrashInfo.bundle.getParcelableArrayList<TrashInfo>(StringDecoder.decryptString("", ""))
                    // Children [selected, unselected] leave the parent unselected; all children
                    // selected, an empty list or no list at all select it.
                    parentTrashInfo.isSelected = info?.all { it.isSelected } ?: true
                }

                presenter.updateCleanButton()
                // A full redraw is needed because the parent and children rows may sit at other
                // positions than the tapped row.
                adapter!!.notifyDataSetChanged()
            }
        }
        binding!!.toolbar.recyclerView.layoutManager = LinearLayoutManager(this)
        binding!!.toolbar.recyclerView.adapter = adapter
        controller!!.onResume()
        binding!!.toolbar.cleanButton.setOnClickListener(ClickDispatcher(this, 9))
        binding!!.toolbarScanBg.showSecondaryView()
    }

    override fun onBackPressed() {
        // Built but never sent.
        val intent = Intent("")
        intent.putExtra("", "")
        intent.putExtra("", 72000)
        if (!DoubleClickGuard.getInstance().isNotDoubleClick) return

        // The scan result is reported before the presenter checks, so it is sent even when no
        // dialog appears.
        reportScanResult()
        val presenter = controller as TrashClearPresenter
        if (!presenter.isBound) {
            return
        }
        val act = presenter.activity
        if (act == null || act.isFinishing) return

        val dialogBuilder = CommonDialog.Builder()
        val params = dialogBuilder.params
        params.title = act.getString(R.string.ph)
        // R.string.lk is shown while the presenter is clearing, and R.string.ll is shown
        // otherwise.
        params.message = act.getString(if (presenter.isClearing) R.string.lk else R.string.ll)
        presenter.exitDialog = dialogBuilder.build()
        // The same listener class is used with the presenter and a different integer: 0 and 1
        // here, 2 in the detail dialog.
        dialogBuilder.setSecondaryButton(act.getString(R.string.jz), ConfirmClickListener(presenter, 0))
        dialogBuilder.setPrimaryButton(act.getString(R.string.jy), ConfirmClickListener(presenter, 1))
        StatsReporter.reportExitDialog(act)
        // super.onBackPressed is never called, so a back press does not close the screen by
        // itself, and what happens next is left to the exit dialog.
        presenter.exitDialog!!.show(act.supportFragmentManager, StringDecoder.decryptString("", ""))
    }

    override fun pauseScan(action: String?, fromSdk: Boolean) {
        super.pauseScan(action, fromSdk)
    }

    // False while content is shown, work is running or a skip is pending; a pending skip is consumed.
    override fun isEnabled(): Boolean {
        val contentDisplayed = binding!!.toolbarCard.visibility == View.VISIBLE ||
            binding!!.inner.cardLayout.visibility == View.VISIBLE
        // busy is true if either the loading dialog is showing or canInteract() returns true.
        val busy = isLoadingDialogShowing() || canInteract()
        val canShow = !busy && !contentDisplayed && !restored

        AppLog.debug(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "") + contentDisplayed +
                StringDecoder.decryptString("", "") + busy +
                StringDecoder.decryptString("", "") + restored
        )
        if (!canShow) {
            AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
        }
        // With cards hidden, nothing busy and restored true, the first call returns false and
        // clears the flag, so an identical second call returns true.
        if (restored) restored = false
        return canShow
    }
}
