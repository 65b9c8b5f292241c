/*
 * Drives the duplicate-file screen: each resume starts a RepeatFileScanner scan on a worker and
 * hands the groups back to the UI thread, where they become both the segmented bar tree's nodes
 * and the list in groups. A file's selection lives in its fileInfo.isSelected, and getSelectedSize
 * and setAllSelected walk groups to read or set it. startClean copies the selected items, deletes
 * them on a worker and passes the freed bytes to setProgress. The RepeatFileClear flags mark a
 * scan or a delete in flight, and onDetach cancels the scanner and closes any open dialog.
 */
package app.clean.flow

import android.view.View
import android.view.animation.AnimationUtils
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup
import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileScanner
import com.torteren.batman.app.cusview.SegmentedBarView
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.fc.ui.RepeatFileCleanActivity
import com.torteren.batman.app.main.adapter.RepeatFileGroupItem
import com.torteren.batman.app.main.adapter.RepeatFileItem
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import java.io.File

/**
 * Presenter of the duplicate-file screen: scans for duplicate files when the screen resumes, shows each group
 * with every file but the newest selected, and deletes the selected files.
 */
class ClearPresenter(activity: RepeatFileCleanActivity?) : BasePresenter<RepeatFileCleanActivity>(activity) {

    /** The scanner and what it is doing. */
    class RepeatFileClear {
        /**
         * One scanner per RepeatFileClear; onDetach cancels this same instance.
         */
        val scanner = RepeatFileScanner()

        /**
         * Set in onResume before the worker starts and cleared at the top of showGroups on the UI
         * thread.
         */
        @Volatile
        var isScanning = false

        /**
         * Set in startClean before deleting begins and cleared on the UI thread once the worker is
         * done.
         */
        @Volatile
        var isClearing = false
    }

    /**
     * Rebuilt by each showGroups together with the bar tree, so selection sums and deletes see the
     * latest scan.
     */
    @JvmField
    val groups = ArrayList<RepeatFileGroupItem>()

    /**
     * Non-null as created; onResume, showGroups and startClean dereference it with !!, onDetach
     * with ?.
     */
    @JvmField
    var repeatFileClear: RepeatFileClear? = RepeatFileClear()

    /**
     * startClean requires cleanDialog to be set, since it dismisses it with !!.
     */
    var cleanDialog: CommonDialog? = null
    var exitDialog: CommonDialog? = null
    var tipDialog: CommonDialog? = null

    // Other names the screen and its listeners use for tipDialog, the dialog of a tapped file
    var itemDialog: CommonDialog? by this::tipDialog
    /**
     * Reads and writes go straight through to tipDialog, so onDetach also closes a dialog stored
     * through either alias.
     */
    var openDialog: CommonDialog? by this::tipDialog

    // Set once the scan has delivered its groups
    var hasSelection = false

    /**
     * Runs on every resume: rewires the two click listeners and starts a new scan.
     */
    override fun onResume() {
        super.onResume()
        val binding = activity!!.binding!!
        // Listener case 1 for the size label, case 0 for select-all.
        binding.headerBinding.sizeLabel.setOnClickListener(ActionClickListener(this, 1))
        binding.selectBar.tvSelectAll.setOnClickListener(ActionClickListener(this, 0))
        val clear = repeatFileClear!!
        clear.isScanning = true
        // The scan runs off the UI thread; its result is posted back because showGroups touches
        // views.
        ThreadUtils.execute {
            val found = clear.scanner.scan()
            ThreadUtils.runOnUiThread { showGroups(found) }
        }
    }

    private fun showGroups(found: List<RepeatFileGroup>) {
        // Cleared first, so the flag resets even when the screen is already gone.
        repeatFileClear!!.isScanning = false
        // The screen may have been unbound or started finishing while the scan ran.
        if (!isBound || activity!!.isFinishing) {
            return
        }
        val screen = activity
        hasSelection = true
        // The group count goes in as text, e.g. "3" for three groups.
        screen.pauseScan("" + found.size, false)
        // No duplicates: saveAndFinish(0L) ends the screen with zero bytes, before any ad or tree
        // work.
        if (found.isEmpty()) {
            screen.saveAndFinish(0L)
            return
        }
        screen.showPendingAd()
        val root = screen.treeHelper!!.segmentedBar.rootState
        // Root children and groups are cleared together, so a rescan replaces the old tree instead
        // of adding to it.
        root.children.clear()
        groups.clear()
        for (group in found) {
            val groupItem = RepeatFileGroupItem(group)
            groups.add(groupItem)
            // Two levels: each group node under the root, each of its files under that group's
            // node.
            val groupState = SegmentedBarView.addNode(groupItem, root, true, false)
            for (item in groupItem.items) {
                SegmentedBarView.addNode(item, groupState, false, false)
            }
        }
        // Refreshed once all nodes are in place; the size label then reflects the new selection.
        screen.treeHelper!!.refresh()
        screen.updateSizeLabel()
    }

    /**
     * Sums fileInfo.size of selected files, e.g. selected files of 2,000 and 3,000 bytes give
     * 5,000; 0 before a scan or with nothing selected.
     */
    fun getSelectedSize(): Long {
        var size = 0L
        for (group in groups) {
            for (item in group.items) {
                if (item.fileInfo.isSelected) {
                    size += item.fileInfo.size
                }
            }
        }
        return size
    }

    // The size the clean button shows: the selected files
    fun totalSize(): Long = getSelectedSize()

    /**
     * Every file's flag changes even with no screen bound; only the redraw needs one.
     */
    fun setAllSelected(selected: Boolean) {
        for (group in groups) {
            for (item in group.items) {
                item.fileInfo.isSelected = selected
            }
        }
        if (isBound) {
            activity!!.adapter?.notifySelectionChanged()
            activity.updateSizeLabel()
        }
    }

    /**
     * dismissAllowingStateLoss lets the dialogs close even after the screen's state was saved.
     */
    override fun onDetach() {
        repeatFileClear?.scanner?.cancel()
        for (dialog in arrayOf(cleanDialog, exitDialog, tipDialog)) {
            if (dialog != null && dialog.isVisible) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    companion object {
        /** Deletes the selected files on a worker, then shows the result page with the bytes freed. */
        @JvmStatic
        fun startClean(presenter: ClearPresenter) {
            StatsReporter.reportInfoFourth(presenter.activity)
            presenter.cleanDialog!!.dismissAllowingStateLoss()
            // When unbound, the clean dialog is closed but nothing is deleted.
            if (!presenter.isBound) {
                return
            }
            val activity = presenter.activity!!
            activity.binding!!.inner.cardLayout.visibility = View.VISIBLE
            activity.binding!!.inner.scanImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.m))
            presenter.onPause()
            // The selection is copied on the UI thread, so the worker deletes from a fixed list
            // and never reads groups.
            val selected = ArrayList<RepeatFileItem>()
            for (group in presenter.groups) {
                for (item in group.items) {
                    if (item.fileInfo.isSelected) {
                        selected.add(item)
                    }
                }
            }
            val clear = presenter.repeatFileClear!!
            clear.isClearing = true
            ThreadUtils.execute {
                var freed = 0L
                for (item in selected) {
                    // The length is read before deleting, since a missing file reports 0.
                    val file = File(item.fileInfo.path, item.fileInfo.filename)
                    val size = file.length()
                    // A failed delete of a file that still exists adds nothing; a file gone before
                    // its length was read adds 0 bytes.
                    if (file.delete() || !file.exists()) {
                        freed += size
                    }
                }
                // The flag is cleared and setProgress gets the freed total on the UI thread.
                ThreadUtils.runOnUiThread {
                    clear.isClearing = false
                    presenter.setProgress(freed, true)
                }
            }
        }
    }
}

/** Other name of the duplicate-file presenter. */
typealias OnescanCleanPresenter = ClearPresenter

/** Other name of the duplicate-file screen's click listener. */
typealias PresenterActionListener = ActionClickListener
