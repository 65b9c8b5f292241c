/*
 * Shows a video scan's results as an expandable list of categories and their videos, and lets the
 * user pick videos to clean. When pauseScan runs with fromSlice false, the presenter's groups
 * become header CleanItems that carry their videos as children, and these go to the adapter; an
 * empty result finishes the screen instead. Selection taps flip flags on the category and video
 * objects held by the VideoCleanPresenter, then refresh the clean button and the list. Row taps
 * either expand or collapse a header in place or open a details dialog for a video, and back press
 * opens a confirmation dialog.
 */
package com.torteren.batman.app.clean.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.impl.v9_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.main.adapter.VideoCategoryItem
import com.torteren.batman.app.main.adapter.VideoItem
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R
import cleaner.SizeFormatter
import app.databinding.BaseFrameContentBinding
import app.databinding.BaseImageTextItemBinding
import app.databinding.ImageHost
import app.clean.flow.BasePresenter
import app.clean.flow.DialogClickListener
import app.clean.flow.DialogKeyListener2
import app.clean.flow.VideoCleanPresenter
import viewmodel.BaseViewModel
import model.CleanItem
import model.CleanViewModel2
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.clean.ui.VideoItemAdapter

/**
 * Most actions cast the controller to VideoCleanPresenter and do nothing unless presenter.isBound
 * is true.
 */
class PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN : BaseFunctionActivity<BaseFrameContentBinding, BaseViewModel>() {
    /**
     * The adapter is created in proceed and reached by the presenter through presenter.activity,
     * so it must exist before any selection or scan-finished callback runs.
     */
    @JvmField
    var adapter: VideoItemAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.an
    }

    override fun getAdContainer(): ViewGroup {
        return binding!!.frameLayout
    }

    override fun proceed() {
        super.proceed()
        // The adapter starts empty; pauseScan adds the header rows.
        this.adapter = VideoItemAdapter(this, ArrayList())
        adapter!!.listener = object : VideoItemAdapter.VideoSelectListener {
            override fun onItemSelected(cleanItem: CleanItem?) {
                val type = cleanItem!!.type
                // This stays false unless the tapped video ends up selected and every sibling is
                // selected too.
                var allSelected = false
                // type 0 is a category header, type 1 a single video inside it
                if (type == 0) {
                    val presenter = controller as VideoCleanPresenter
                    val category = cleanItem.category
                    if (presenter.isBound) {
                        // Toggling a header makes every video in it match, e.g. a category with 3
                        // of 5 videos selected and allSelected false ends with all 5 selected.
                        category.allSelected = !category.allSelected
                        for (videoItem in category.items) {
                            videoItem.videoInfo.isSelected = category.allSelected
                        }
                        // Each group's flag is recomputed from its videos, not only the tapped
                        // one; an empty group counts as fully selected because all() is true on an
                        // empty list.
                        for (group in presenter.groups!!) {
                            group.allSelected = group.items.all { it.videoInfo.isSelected }
                        }
                        presenter.updateCleanButton()
                        // The whole list is refreshed because both the header row and its child
                        // rows change.
                        presenter.activity!!.adapter!!.notifyDataSetChanged()
                    }
                } else if (type == 1) {
                    val presenter = controller as VideoCleanPresenter
                    val video = cleanItem.video
                    val category = cleanItem.category
                    if (presenter.isBound) {
                        video.videoInfo.isSelected = !video.videoInfo.isSelected
                        // Deselecting always clears the category flag; selecting sets it only when
                        // this video was the last unselected one in the category.
                        if (video.videoInfo.isSelected) {
                            allSelected = category.items.all { it.videoInfo.isSelected }
                        }
                        category.allSelected = allSelected
                        presenter.updateCleanButton()
                        presenter.activity!!.adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
        adapter!!.itemClickListener = object : BindingListAdapter.OnItemClickListener<Any?> {
            override fun onItemClick(viewHolder: ItemViewHolder, position: Int, item: Any?) {
                // Null items are ignored; an item that is not a CleanItem would throw
                // ClassCastException at this cast.
                val cleanItem = item as CleanItem?
                if (cleanItem != null) {
                    val binding = viewHolder.binding
                    val activity = this@PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN
                    // BaseImageTextItemBinding rows are category headers and ImageHost rows are
                    // videos.
                    if (binding is BaseImageTextItemBinding) {
                        val list = cleanItem.children
                        // Collapsing removes the header's children from the flat item list by
                        // equality; expanding inserts them directly after the header's current
                        // adapter position.
                        if (cleanItem.isExpanded) {
                            binding.q.setImageResource(if (cleanItem.isExpanded) R.mipmap.ah else R.mipmap.ag)
                            viewHolder.bindingAdapterPosition
                            activity.adapter!!.items.removeAll(list)
                            activity.adapter!!.notifyDataSetChanged()
                        } else {
                            activity.adapter!!.items.addAll(viewHolder.bindingAdapterPosition + 1, list)
                            activity.adapter!!.notifyDataSetChanged()
                        }
                    } else if (binding is ImageHost) {
                        val video = cleanItem.video
                        val presenter = activity.controller as VideoCleanPresenter
                        // The one-element array gives the secondary-button listener a mutable flag
                        // that it can share.
                        val clickState = booleanArrayOf(false)
                        // A dialog opens only when none is pending, so repeated taps do not stack
                        // dialogs.
                        if (null == presenter.pendingDialog) {
                            val builder: CommonDialog.Builder = CommonDialog.Builder()
                            val videoInfo = video.videoInfo
                            val params = builder.params
                            params.title = videoInfo.title
                            // The play path and the formatted size are placed in the dialog's
                            // button text fields.
                            params.negativeText = videoInfo.playPath
                            params.positiveText = SizeFormatter.format(videoInfo.size)
                            presenter.pendingDialog = builder.build()
                            // The dialog is not cancelable, so it closes only through its buttons
                            // or its key listener.
                            presenter.pendingDialog!!.setCancelable(false)
                            val presenterActivity = presenter.activity!!
                            builder.secondaryButton(
                                presenterActivity.getString(R.string.q0),
                                v9_2(4, presenter, clickState, video)
                            )
                            builder.primaryButton(
                                presenterActivity.getString(R.string.lc),
                                DialogClickListener(presenter, 0)
                            )
                            params.keyListener = DialogKeyListener2(presenter, 0)
                            presenter.pendingDialog!!
                                .show(presenterActivity.getSupportFragmentManager(), VideoCleanPresenter.TAG)
                            StatsReporter.reportInfoNinth(presenterActivity)
                        }
                    }
                    // The flag flips for every tapped row, video rows included, and only that one
                    // position is rebound to refresh its icon.
                    cleanItem.isExpanded = !cleanItem.isExpanded
                    activity.adapter!!.notifyItemChanged(viewHolder.bindingAdapterPosition)
                }
            }
        }

        binding!!.headerBinding.recyclerView.adapter = adapter
        binding!!.headerBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // This runs after the adapter and layout manager are attached to the RecyclerView.
        controller!!.onResume()

        binding!!.headerBinding.actionButton.setOnClickListener(com.applovin.mediation.nativeAds.ClickDispatcher(this, 10))
        binding!!.customView.play()
    }

    /**
     * CleanViewModel2 is created through the no-argument factory and returned as a BaseViewModel.
     */
    override fun createModel(): BaseViewModel {
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(CleanViewModel2::class.java)
    }

    override fun getTitleResId(): Int {
        return R.string.pi
    }

    override fun createController(): BasePresenter<*> {
        return VideoCleanPresenter(this)
    }

    override fun pauseScan(taskId: String?, fromSlice: Boolean) {
        super.pauseScan(taskId, fromSlice)
        // Results are shown only when fromSlice is false and the presenter is still bound.
        if (!fromSlice) {
            val presenter = controller as VideoCleanPresenter
            if (presenter.isBound) {
                // Any open clean dialog is closed before the results screen appears;
                // dismissAllowingStateLoss lets this work even after the activity state has been
                // saved.
                if (presenter.cleanDialog != null && presenter.cleanDialog!!.isDialogShowing()
                ) {
                    presenter.cleanDialog!!.dismissAllowingStateLoss()
                }
                val activity = presenter.activity!!
                activity.showPendingAd()
                // No groups means nothing was found, so the screen saves and finishes with code 0
                // instead of showing a list.
                if (presenter.groups == null || presenter.groups.isEmpty()) {
                    activity.saveAndFinish(0)
                } else {
                    activity.reportScanResult()
                    TextUtils.isEmpty(null)
                    // Hiding rootLayout also makes rootAppearing false in isEnabled.
                    activity.binding!!.rootLayout.visibility = View.GONE
                    activity.binding!!.headerBinding.emptyView.visibility = View.VISIBLE

                    // Only headers go into the adapter; each one carries its videos as children,
                    // which are inserted only when it is expanded. For example, two groups with 3
                    // and 1 videos give 2 rows and 4 children.
                    val items: MutableList<CleanItem?> = ArrayList<CleanItem?>()
                    for (index in presenter.groups.indices) {
                        val categoryItem = presenter.groups[index]
                        val main = CleanItem()
                        main.type = 0
                        main.category = categoryItem
                        for (i in categoryItem.items.indices) {
                            val videoItem = CleanItem()
                            videoItem.category = categoryItem
                            videoItem.type = 1
                            videoItem.parent = main
                            // main.category.items[i] is the same object as categoryItem.items[i],
                            // so selection flags set through either path stay in sync.
                            videoItem.video = main.category.items[i]
                            main.children.add(videoItem)
                        }
                        items.add(main)
                    }
                    // formatParts yields at least two parts: index 0 goes to titleView and index 1
                    // to sizeView.
                    val totalSize = SizeFormatter.formatParts(presenter.totalSize)
                    activity.binding!!.headerBinding.titleView.text = totalSize[0]
                    activity.binding!!.headerBinding.sizeView.text = totalSize[1]
                    activity.binding!!.headerBinding.recyclerView.visibility = View.VISIBLE
                    activity.adapter!!.addItems(items)
                    presenter.updateCleanButton()
                }
            }
        }
    }

    override fun getFunctionType(): String {
        return StringDecoder.decryptString("", "")
    }

    override fun setupContent(bundle: Bundle?) {
        val now = System.currentTimeMillis()
        val boot = SystemClock.elapsedRealtime()
        // now minus boot gives the wall-clock time at which the device booted, and it is logged
        // along with its two inputs.
        val bootTimeTag = java.lang.Long.valueOf(now - boot)
        Log.d(
            bootTimeTag.toString(),
            now.toString() + " " + boot + " " + bootTimeTag
        )
        // The header icon is set before the base class sets up the content.
        binding!!.headerBinding.iconView.setImageResource(R.mipmap.e)
        super.setupContent(bundle)
    }

    override fun isEnabled(): Boolean {
        // isEnabled returns true only when no loading dialog is showing, canInteract is false,
        // rootLayout is not visible and restored is false.
        val rootAppearing = binding!!.rootLayout.visibility == View.VISIBLE
        val isBindingOrCleaning = isLoadingDialogShowing() || this.canInteract()
        val state = !isBindingOrCleaning && !rootAppearing && !this.restored
        AppLog.debug(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "") + rootAppearing + StringDecoder.decryptString(
                "",
                ""
            ) + isBindingOrCleaning + StringDecoder.decryptString(
                "",
                ""
            ) + this.restored
        )
        if (!state) {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
        }
        // restored is one-shot: the first check clears it, so a later call can return true.
        if (this.restored) {
            this.restored = false
        }
        return state
    }

    companion object Launcher {
        fun newIntent(context: Context?, from: String?): Intent {
            val intent = Intent(context, PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN::class.java)
            // FLAG_ACTIVITY_NEW_TASK is added when the context is not an Activity, null included,
            // because Android requires it when starting an activity from outside one.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(
                StringDecoder.decryptString("", ""),
                StatsReporter.normalize(from)
            )
            return intent
        }

        @JvmStatic
        fun start(activity: Activity, from: String?, str: String) {
            val intent = newIntent(
                activity, StatsReporter.normalize(from)
            )
            // The caller's str is added as a second extra, after the normalized source.
            intent.putExtra(StringDecoder.decryptString("", ""), str)
            activity.startActivity(intent)
        }
    }

    /**
     * Back press never finishes the activity directly; it opens a confirmation dialog whose
     * message depends on presenter.scanFinished.
     */
    override fun onBackPressed() {
        val intent = Intent("")
        intent.putExtra("", "")
        intent.putExtra("", 72000)
        // The guard drops rapid repeat presses so that only one dialog and one report result from
        // them.
        if (DoubleClickGuard.getInstance().isNotDoubleClick) {
            reportScanResult()
            val presenter: VideoCleanPresenter = (controller as VideoCleanPresenter)
            if (presenter.isBound) {
                val activity = presenter.activity
                if (activity != null) {
                    if (!activity.isFinishing) {
                        val builder: CommonDialog.Builder = CommonDialog.Builder()

                        val title = activity.getString(R.string.pi)
                        builder.params.title = title
                        builder.params.message = activity.getString(if (presenter.scanFinished) R.string.lk else R.string.ll)

                        // The dialog is kept in presenter.cleanDialog, which pauseScan dismisses
                        // if it is still showing.
                        presenter.cleanDialog = builder.build()
                        // Both buttons report back to the presenter through codes 3 and 4.
                        builder.secondaryButton(
                            activity.getString(R.string.jz),
                            DialogClickListener(presenter, 3)
                        )
                        builder.primaryButton(
                            activity.getString(R.string.jy),
                            DialogClickListener(presenter, 4)
                        )

                        StatsReporter.reportInfoThird(activity)

                        presenter.cleanDialog!!.show(
                            activity.getSupportFragmentManager(), StringDecoder.decryptString("", "")
                        )
                    }
                }
            }
        }
    }
}
