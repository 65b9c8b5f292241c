/*
 * Builds the home screen from a grid of tool cards, padded with placeholder cells so the last row
 * is full, followed by a full-width shortcut section when shortcuts exist. A ConcatAdapter joins
 * both sections on a GridLayoutManager, and SpanSizeLookup gives grid cells one span and every
 * other row the full width. Below the list, a ViewPager2 holds one animation fragment per enabled
 * tool name, and a TabLayoutMediator labels each tab from a title list in the same order. Tapping
 * a tab, or the single entry view when there is exactly one fragment, calls showScanResult, which
 * runs the matching CleanItem and reports an analytics event.
 */
package com.torteren.batman.app.main

import actions.CleanItem
import app.item.PlaceholderItem
import actions.ToolCardProvider
import app.analytics.StatisticsReporter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.tabs.TabLayoutMediator
import com.torteren.batman.app.BoolConstants
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.main.adapter.ShortcutAdapter
import com.torteren.batman.app.main.adapter.SpacedGridAdapter
import com.torteren.batman.app.main.guide.CleanScanAnimFragment
import com.torteren.batman.app.main.guide.SimilarPhotoCleanAnimFragment
import com.torteren.batman.app.main.guide.VirusScanAnimFragment
import com.torteren.batman.app.tool.findAdapterForPosition
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import app.databinding.BaseNestedScrollRecyclerBinding
import app.home.HomePagerAdapter

class HomeFragment2 : BaseHomeFragment<BaseNestedScrollRecyclerBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // 主逻辑
    override fun onActivityReady(savedInstanceState: Bundle?) {
        val homeBinding = binding!!
        val ctx = requireActivity()
        // 工具数据实体
        val dataManager = ToolCardProvider(ctx)
        // 不同工具使用不同的适配器,所以使用 ConcatAdapter 聚合
        val mergeAdapter = ConcatAdapter()
        // The returned list must be mutable, because placeholders are appended to it below.
        val tools = dataManager.filterTools(dataManager.config.homeTools)
        // 工具网格的列数
        val columns = getString(R.string.mb).toInt()
        // The string resource must parse as an integer, and zero would make this modulo throw.
        // With 4 columns and 10 tools the remainder is 2, so 2 placeholders are added to make 12
        // and fill the last row; a remainder of 0 adds nothing.
        val remainder = tools.size % columns
        // 按照列数补齐
        if (resources.getBoolean(R.bool.g) && remainder != 0) {
            val limit = columns - remainder
            tools.addAll(arrayListOf<PlaceholderItem>().apply {
                repeat(limit) { add(PlaceholderItem(requireActivity())) }
            })
        }

        // 网格布局适配器
        mergeAdapter.addAdapter(SpacedGridAdapter(
            tools,
            columns,
            requireContext()
        ).apply {
            setHasStableIds(true)
        })

        homeBinding.toolsList.let { rv ->
            rv.layoutManager = GridLayoutManager(context, columns).apply {
                // The lookup queries the merged adapter at layout time, so it also covers the
                // shortcut adapter added after this line.
                spanSizeLookup = SpanSizeLookup(mergeAdapter, columns)
            }
            if (dataManager.getTools().isNotEmpty()) {
                // 快捷方式适配器
                mergeAdapter.addAdapter(ShortcutAdapter(requireContext(), dataManager.getTools()).apply {
                    setHasStableIds(true)
                })
            }
            rv.adapter = mergeAdapter
            // A zero change duration and disabled change animations let a card rebind in place
            // without a cross-fade.
            rv.itemAnimator!!.changeDuration = 0
            (rv.itemAnimator as SimpleItemAnimator?)?.apply {
                supportsChangeAnimations = false
            }
        }
        homeBinding.lifecycleOwner = this
        // The top panel button scrolls the tool list back to its first item.
        requireBinding().topPanelBinding.q.setOnClickListener {
            requireBinding().toolsList.smoothScrollToPosition(0)
        }


        // 获取已启用的工具列表
        val enabled = BoolConstants.TRUE_FLAG

        val enabledTools = ArrayList<String>()

        // Each name maps to one fragment, and any name outside the three branches throws
        // IllegalArgumentException. As a result, fragments, tabTitles and enabledTools stay
        // index-aligned.
        val fragments = enabledTools.map {
            when (it) {
                StringDecoder.decryptString("", "") -> VirusScanAnimFragment()
                StringDecoder.decryptString("", "") -> SimilarPhotoCleanAnimFragment()
                StringDecoder.decryptString("", "") -> CleanScanAnimFragment()
                else -> throw IllegalArgumentException(StringDecoder.decryptString("", "") + it + StringDecoder.decryptString("", ""))
            }
        }
        // The titles are built in the same order as the fragments, so tabTitles[position] labels
        // the page at that position.
        val tabTitles = enabledTools.map {
            when (it) {
                StringDecoder.decryptString("", "") -> ContextHolder.getContext().getString(R.string.fm)
                StringDecoder.decryptString("", "") -> ContextHolder.getContext().getString(R.string.fl)
                StringDecoder.decryptString("", "") -> ContextHolder.getContext().getString(R.string.fk)
                else -> throw IllegalArgumentException(StringDecoder.decryptString("", "") + it + StringDecoder.decryptString("", ""))
            }
        }
        requireBinding().tabPagerBinding.r.apply {
            // ViewPager2 rejects a limit of 0, hence the guard. Setting the limit to the fragment
            // count keeps every page alive.
            if (fragments.isNotEmpty()) offscreenPageLimit = fragments.size
            // Swiping is disabled, so pages change only through the tabs.
            isUserInputEnabled = false
            adapter = HomePagerAdapter(this@HomeFragment2, fragments)
        }

        // 只有一个工具时显示入口
        if (fragments.size == 1) {
            // The view may be absent from the layout, so a null result is skipped.
            val tabView = requireBinding().tabPagerBinding.root.findViewById<View>(R.id.a0e)
            tabView?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener { showScanResult(enabledTools[0]) }
            }
        }

        TabLayoutMediator(
            requireBinding().tabPagerBinding.p,
            requireBinding().tabPagerBinding.r
        ) { tab, position ->
            tab.text = tabTitles[position]
            // Tapping a tab also runs showScanResult for the tool at that index.
            tab.view.setOnClickListener { showScanResult(enabledTools[position]) }
        }.attach()

    }

    /**
     * When CleanItem.create returns null, nothing is run, but the event is still reported with the
     * name formatted into its value.
     */
    fun showScanResult(scanResult: String) {
        val item = CleanItem.create(requireActivity(), scanResult)
        item?.apply(true)
        StatisticsReporter.getInstance().trackEventWithValue(
            StringDecoder.decryptString("", ""),
            String.format(StringDecoder.decryptString("", ""), scanResult),
            StringDecoder.decryptString("", "")
        )
    }

    /**
     * Positions from SpacedGridAdapter take one span. Rows from any other adapter, or a position
     * that findAdapterForPosition cannot resolve, take all spans. With 4 columns a tool cell gets
     * 1 and a shortcut row gets 4.
     */
    class SpanSizeLookup(
        private val spanAdapter: ConcatAdapter,
        private val spanCount: Int
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = if (spanAdapter.findAdapterForPosition(position)
                ?.first is SpacedGridAdapter
        ) 1 else spanCount
    }

    override fun getLayoutId(): Int = R.layout.c4
}
