/*
 * Shows the tool grid, plus a full-width shortcut section when shortcuts exist, in one
 * ConcatAdapter, and fills the surrounding views from a ToolsViewModel. onActivityReady creates
 * dataManager, homeAdapter and viewModel, and onResume dereferences them with non-null assertions,
 * so it relies on that setup having run first. Each resume refreshes the grid items, sets the view
 * model's mode to 3 when it is not already 3, and copies the model's background, text and button
 * resources into the views. It then sets visibility from the mode: r hides in mode 0, while p and
 * x show only in mode 0.
 */
package com.torteren.batman.app.main

import actions.ToolCardProvider
import actions.ToolsViewModel
import app.analytics.StatisticsReporter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.main.adapter.ShortcutAdapter
import com.torteren.batman.app.main.adapter.SpacedGridAdapter
import com.torteren.batman.app.tool.findAdapterForPosition
import com.torteren.scan.clean.batman.R
import app.databinding.ScrollBaseBinding

class HomeFragmentScan : BaseHomeFragment<ScrollBaseBinding>() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Reading this before onActivityReady assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var dataManager: ToolCardProvider
    var homeAdapter: SpacedGridAdapter? = null
    var viewModel: ToolsViewModel? = null
    override fun onActivityReady(savedInstanceState: Bundle?) {

        // 不同工具使用不同的适配器,所以使用 ConcatAdapter 聚合
        val mergeAdapter = ConcatAdapter()

        // 保存初始化的工具数据
        dataManager = ToolCardProvider(requireActivity())
        val tools = dataManager.filterTools(dataManager.config.homeTools)
        // 工具网格的列数
        val columns = getString(R.string.mb).toInt()

        binding!!.u.let { rv ->
            val manager = GridLayoutManager(context, columns)
            rv.layoutManager = manager

            // 网格布局适配器
            homeAdapter = SpacedGridAdapter(
                tools,
                columns,
                requireContext()
            )
            homeAdapter!!.setHasStableIds(true)
            mergeAdapter.addAdapter(homeAdapter!!)

            if (dataManager.getTools().isNotEmpty()) {
                // The lookup is needed only when full-width shortcut rows exist. Without it, every
                // grid item already takes the default single span.
                manager.spanSizeLookup = SpanSizeLookup(mergeAdapter, columns)
                val shortcutAdapter = ShortcutAdapter(requireContext(), dataManager.getTools())
                shortcutAdapter.setHasStableIds(true)
                mergeAdapter.addAdapter(shortcutAdapter)
            }
            rv.adapter = mergeAdapter
            rv.itemAnimator!!.changeDuration = 0
            (rv.itemAnimator as SimpleItemAnimator).apply {
                supportsChangeAnimations = false
            }
        }

        // The view model is scoped to this fragment, and NewInstanceFactory requires
        // ToolsViewModel to have a no-argument constructor.
        viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ToolsViewModel::class.java)
        // Tapping q scrolls the list u back to its first item.
        binding?.q?.setOnClickListener {
            binding?.u?.smoothScrollToPosition(0)
        }
        binding!!.lifecycleOwner = this

    }

    override fun onResume() {
        super.onResume()
        // The items are re-filtered on every resume, so changes made while the fragment was paused
        // show on return.
        homeAdapter!!.replaceItems(dataManager.filterTools(dataManager.config.homeTools))

        // When the mode is not 3, it is set to 3 and v0_2.B is called with the statistics
        // reporter. Later resumes skip this until something else changes the mode, for example the
        // click handler on r setting it to 0.
        if (viewModel!!.mode().value != 3) {
            viewModel!!.setMode(3)
            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""))
        }

        // Each resource is applied only when the LiveData holds a value; a null leaves the view
        // unchanged.
        viewModel!!.bgColor().value?.let { bgRes ->
            binding!!.t.setBackgroundResource(bgRes)
        }

        // A tap on s is forwarded to r, so it runs the listener set on r below.
        binding?.s?.setOnClickListener {
            binding?.r?.performClick()
        }

        viewModel?.panel()?.value?.let { panelRes ->
            binding?.w?.setText(panelRes)
        }
        viewModel?.subtitle()?.value?.let { subtitleRes ->
            binding?.y?.setText(subtitleRes)
        }
        viewModel?.buttonBackground()?.value?.let { buttonRes ->
            binding!!.r.setBackgroundResource(buttonRes)
        }

        binding?.r?.setOnClickListener { viewModel?.setMode(0) }
        // Visibility here is computed from the mode value read at resume time.
        binding?.r?.visibility = if (viewModel?.mode()?.value == 0) View.GONE else View.VISIBLE


        viewModel?.statusText()?.value?.let { textRes ->
            binding?.v?.setText(textRes)
        }

        binding?.p?.visibility = if (viewModel?.mode()?.value == 0) View.VISIBLE else View.GONE
        binding?.x?.visibility = if (viewModel?.mode()?.value == 0) View.VISIBLE else View.GONE


    }

    class SpanSizeLookup(
        private val spanAdapter: ConcatAdapter,
        private val spanCount: Int
    ) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Tool cells take one span, and any other row spans every column.
         */
        override fun getSpanSize(position: Int): Int = if (spanAdapter.findAdapterForPosition(position)
                ?.first is SpacedGridAdapter
        ) 1 else spanCount
    }


    override fun getLayoutId(): Int = R.layout.c5
}
