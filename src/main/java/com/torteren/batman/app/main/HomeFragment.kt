/*
 * Home screen showing a grid of tool cards, optionally followed by shortcut items, above a status
 * panel whose views change with a mode value. onActivityReady builds a ConcatAdapter from a grid
 * adapter plus, when shortcut tools exist, a shortcut adapter, then sets up the grid layout and
 * the view model. onResume relies on all of these through !!, so it must run afterwards. On each
 * resume it refreshes the tool list, picks mode 1 or 0 from elapsed time, and updates visibility,
 * text, images and click handlers from the view model's current values.
 */
package com.torteren.batman.app.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.StatisticsReporter
import app.databinding.BaseDetailScrollBinding
import app.home.HomeClickListener
import config.InstallSourceUtils
import actions.ToolCardProvider
import actions.ToolsViewModel
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.main.adapter.ShortcutAdapter
import com.torteren.batman.app.main.adapter.SpacedGridAdapter
import com.torteren.batman.app.tool.findAdapterForPosition
import com.torteren.scan.clean.batman.R

/**
 * 首页 Fragment，展示工具卡片列表。
 */
class HomeFragment : BaseHomeFragment<BaseDetailScrollBinding>() {
    var homeAdapter: SpacedGridAdapter? = null
    lateinit var dataProvider: ToolCardProvider
    @JvmField
    var viewModel: ToolsViewModel? = null

    /**
     * 返回 Fragment 的布局 ID。
     */
    override fun getLayoutId(): Int = R.layout.c3

    /**
     * 初始化视图和数据。
     * @param savedInstanceState 保存的实例状态。
     */
    override fun onActivityReady(savedInstanceState: Bundle?) {
        val concatAdapter = ConcatAdapter()
        dataProvider = ToolCardProvider(requireActivity())

        val rawList = dataProvider.config.tools
        val filtered = dataProvider.filterTools(rawList)
        // The column count comes from a string resource parsed as an integer; a non-numeric value
        // throws NumberFormatException.
        val listCount = getString(R.string.mb).toInt()

        val layoutManager =
            androidx.recyclerview.widget.GridLayoutManager(
                context,
                listCount,
            )
        binding!!.w.layoutManager = layoutManager

        homeAdapter =
            SpacedGridAdapter(
                filtered,
                listCount,
                requireContext(),
            ).apply {
                setHasStableIds(true)
            }
        concatAdapter.addAdapter(homeAdapter!!)

        // The span lookup is installed only when shortcuts exist; otherwise every item keeps the
        // default span of one cell.
        if (dataProvider.getTools().isNotEmpty()) {
            layoutManager.spanSizeLookup = SpanSizeLookup(concatAdapter, listCount)
            concatAdapter.addAdapter(
                ShortcutAdapter(
                    requireContext(),
                    dataProvider.getTools(),
                ).apply {
                    setHasStableIds(true)
                },
            )
        }

        binding!!.w.adapter = concatAdapter
        // Zero change duration plus disabled change animations make item updates redraw in place
        // without a cross-fade.
        binding!!.w.itemAnimator!!.changeDuration = NO_STATE.toLong()

        (binding!!.w.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false

        viewModel =
            ViewModelProvider(
                this,
                ViewModelProvider.NewInstanceFactory(),
            ).get(ToolsViewModel::class.java)

        binding?.r?.setOnClickListener(
            HomeClickListener(
                this,
                3,
            ),
        )
        binding!!.lifecycleOwner = this
    }

    /**
     * 在 Fragment 恢复时更新数据和UI状态。
     */
    override fun onResume() {
        super.onResume()
        // The provider's raw tool list is filtered again on every resume, so the grid reflects any
        // change made while the screen was away.
        homeAdapter!!.replaceItems(
            dataProvider.filterTools(
                dataProvider.config.tools,
            ),
        )

        // 根据距上次记录的时间切换模式，模式变化时上报
        if (System.currentTimeMillis() -
            InstallSourceUtils.getSavedTime(
                StringDecoder.decode("", ""),
            ) >
            InstallSourceUtils.getInterval()
        ) {
            // The mode is set only when it differs, so the report call runs only on an actual
            // change. For example, a time saved 1,000 ms ago with a 500 ms interval selects mode
            // 1.
            if (viewModel!!.mode().value != 1) {
                viewModel!!.setMode(1)
                v0_2.B(
                    "",
                    "",
                    StatisticsReporter.getInstance(),
                    StringDecoder.decode("", ""),
                )
            }
        } else if (viewModel!!.mode().value != 0) {
            viewModel!!.setMode(0)
            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decode("", ""))
        }

        viewModel!!.bgColor().value?.let { binding?.u!!.setBackgroundResource(it) }
        // View t shows only in modes 0 and 1, while p and v below hide in those modes and show for
        // any other mode value.
        binding?.t?.visibility = if (viewModel?.mode()?.value == 0 || viewModel?.mode()?.value == 1) View.VISIBLE else View.GONE
        binding?.A?.text = viewModel?.getMessageLiveData()?.value
        binding?.B?.text = viewModel?.getActionLabelLiveData()?.value
        binding?.D?.text = viewModel?.getHintLiveData()?.value
        viewModel?.getPanelLiveData()?.value?.let { binding?.p!!.setImageResource(it) }

        binding?.t?.setOnClickListener(HomeClickListener(this, 0))

        // The panel image p accepts clicks in every mode except 0.
        binding?.p?.isClickable = viewModel?.mode()?.value != 0
        // The visibility of p changes only when string resource fo differs from the decoded value;
        // otherwise p keeps its previous visibility.
        if (!TextUtils.equals(getString(R.string.fo), StringDecoder.decode("", ""))) {
            binding?.p?.visibility = if (viewModel?.mode()?.value == 0 || viewModel?.mode()?.value == 1) View.GONE else View.VISIBLE
        }
        binding?.p?.setOnClickListener(HomeClickListener(this, 1))
        binding?.v?.visibility = if (viewModel?.mode()?.value == 0 || viewModel?.mode()?.value == 1) View.GONE else View.VISIBLE
        viewModel?.panel()?.value?.let { binding?.y?.setText(it) }
        viewModel?.subtitle()?.value?.let { binding?.C?.setText(it) }
        viewModel?.buttonText()?.value?.let { binding?.s!!.setBackgroundResource(it) }
        binding?.s?.setOnClickListener(HomeClickListener(this, 2))
        // Mode 0 hides s and shows q and z, while any other mode shows s and hides q and z.
        binding?.s?.visibility = if (viewModel?.mode()?.value == 0) View.GONE else View.VISIBLE
        viewModel?.iconRes()?.value?.let { binding?.x?.setText(it) }
        binding?.q?.visibility = if (viewModel?.mode()?.value == 0) View.VISIBLE else View.GONE
        binding?.z?.visibility = if (viewModel?.mode()?.value == 0) View.VISIBLE else View.GONE
    }

    /**
     * Lets grid cards sit side by side while every item from other adapters fills a whole row.
     */
    class SpanSizeLookup(
        private val concatAdapter: ConcatAdapter,
        private val spanCount: Int,
    ) : androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
        /**
         * 计算列表项的 span 大小。
         * @param position 项的位置。
         * @return span 大小。
         */
        override fun getSpanSize(position: Int): Int {
            // Items from the grid adapter take one cell, and anything else takes spanCount cells,
            // including positions for which findAdapterForPosition returns null. For example, with
            // 4 columns each shortcut item spans all 4.
            val pair = concatAdapter.findAdapterForPosition(position)
            return if (pair?.first is SpacedGridAdapter) 1 else spanCount
        }
    }

    companion object {
        const val NO_STATE = 0
        const val TAB_INDEX = 0
    }
}
