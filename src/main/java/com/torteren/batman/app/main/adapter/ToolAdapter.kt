/*
 * Lays out the tools screen, where each CleanItem row is either an ad slot or a titled grid of
 * tool buttons. An EmptyCleanItem marks an ad row: a coroutine tied to the lifecycleOwner first
 * makes sure a native ad is cached or loads one, then requests the ad and shows it in adContainer.
 * Any other CleanItem has its defaultItems inflated as tool cells, and those cells are arranged
 * into rows of three inside gridContainer, rebuilt from scratch on each bind.
 */
package com.torteren.batman.app.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.advertising.item.AdItem
import com.advertising.provider.AdCache
import com.advertising.provider.AdProvider
import com.advertising.provider.AdProvider2
import com.advertising.provider.AdRequest
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdEventLogger
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.scan.clean.batman.R
import logging.AppLogger
import actions.CleanItem
import actions.EmptyCleanItem
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.databinding.ToolGroupBinding
import app.databinding.ToolItemBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ToolAdapter(list: List<Any>?, context: Context, private val lifecycleOwner: LifecycleOwner) :
    BindingListAdapter<ViewDataBinding, Any>(context, list) {

    /**
     * Every position uses the same layout, which is what lets bindItem cast the binding to
     * ToolGroupBinding without checking.
     */
    override fun getLayoutId(position: Int): Int = R.layout.dc

    /**
     * The id is just the position, so an item moved to another index gets a new id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    @SuppressLint("RestrictedApi")
    override fun bindItem(binding: ViewDataBinding, item: Any, holder: ItemViewHolder, position: Int) {
        binding as ToolGroupBinding
        // Both casts throw ClassCastException if the list holds anything but CleanItem or the
        // layout yields another binding type.
        item as CleanItem

        var isAD = false
        item.let {
            if (it is EmptyCleanItem) {
                isAD = true
            }
            // 广告容器
            var adContainer = binding.adContainer
            // Ad rows show only adContainer, while tool rows hide it and show the grid and title.
            // Every visibility is set in both branches so nothing from a previous bind is left
            // behind.
            if (isAD) {
                adContainer.visibility = View.VISIBLE
            } else {
                adContainer.visibility = View.GONE
            }
            // 功能视图
            var gridContainer = binding.gridContainer
            if (isAD) {
                gridContainer.visibility = View.GONE
            } else {
                gridContainer.visibility = View.VISIBLE
            }
            // 功能标题
            var titleText = binding.titleText
            if (isAD) {
                titleText.visibility = View.GONE
            } else {
                titleText.visibility = View.VISIBLE
            }
            // The title text is set even on ad rows, where the view stays hidden.
            titleText.setText(it.getTitleRes())
            if (isAD) {
                // The coroutine runs in lifecycleScope, so it is cancelled when the owner is
                // destroyed; until then, binding is used after the suspension points below.
                lifecycleOwner.lifecycleScope.launch {
                    // 先确认有可用的广告（已缓存或等待加载完成），再取出展示
                    val request = AdRequest(context, AdSlots.nativeSlot9)
                    val config = request.slot
                    AdEventLogger.logEvent(config)
                    val manager = AdConfigManager.adManager
                    val placement = config.type
                    // If the manager already has a provider for this placement, the load step is
                    // skipped. Otherwise the request configures the manager and the first value
                    // from AdCache.fetch is awaited.
                    val res: AdProvider<Unit> = if (AdProvider2.Helper.countProviders(manager, placement) > 0) {
                        AdProvider.AdProviderLoaded(Unit)
                    } else {
                        manager.configure(request)
                        AppLog.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + config)
                        val loadFlow = AdCache.fetch(manager, placement)
                        AppLog.d(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + config + StringDecoder.decode("", "")
                        )
                        // first() suspends until the flow emits. A null emission becomes a
                        // ProviderFailure, which is logged; a non-null one counts as loaded.
                        val adResult = loadFlow.first()
                        AppLog.d(
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + request.slot + StringDecoder.decode("", "") + adResult
                        )
                        val loadResult: AdProvider<Unit> = if (adResult == null) {
                            AdProvider.ProviderFailure(8)
                        } else {
                            AdProvider.AdProviderLoaded(Unit)
                        }
                        if (loadResult is AdProvider.ProviderFailure) {
                            AdEventLogger.logEventResult(request.slot, loadResult)
                        }
                        loadResult
                    }
                    // The actual AdItem is requested only once availability is confirmed; a result
                    // that is not loaded leaves adContainer empty but visible.
                    if (res is AdProvider.AdProviderLoaded) {
                        val adManager = AdConfigManager.adManager
                        val adSlot = AdSlots.nativeSlot9
                        val result = adManager.request<AdItem>(AdRequest(context, adSlot))
                        if (result is AdProvider.AdProviderLoaded<*>) {
                            var adItem = result.value as AdItem
                            val params = binding.adContainer.layoutParams as LinearLayout.LayoutParams
                            // 设置topMargin为10dp（需要转换为像素）
                            params.topMargin = DensityUtils.dpToPx(10f)
                            binding.adContainer.layoutParams = params
                            // INITIALIZED is the lowest state above DESTROYED, so this check skips
                            // only a destroyed owner. The AdItem is added as an observer so it
                            // follows the owner's lifecycle.
                            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                                lifecycleOwner.lifecycle.addObserver(adItem)
                                adItem.show(binding.adContainer, adSlot)
                            } else {
                                AppLogger.d(StringDecoder.decode("", "") + lifecycleOwner.lifecycle.currentState)
                            }
                        }
                    }
                }
            } else {
                // 每个功能项
                val itemSize = item.defaultItems().size!!
                // Adds blank cells to fill the last row: 4 tools give 3 - 1 + 4 = 6 cells, and 5
                // tools give 3 - 2 + 5 = 6.
                val itemCount = 3 - itemSize % 3 + itemSize
                val childViews = ArrayList<View>()
                for (i in 0 until itemCount) {
                    if (i < item.defaultItems().size!!) {
                        val bean = item.defaultItems()[i]
                        val itemBinding = DataBindingUtil.inflate<ToolItemBinding>(
                            LayoutInflater.from(context), R.layout.db, null, false)
                        // 绑定点击事件
                        itemBinding.itemContainer.setOnClickListener(
                            ItemClickListener(bean, 2)
                        )
                        itemBinding.iconView.setImageResource(bean.getActiveIconRes())
                        itemBinding.labelText.setText(bean.getTitleRes())
                        childViews.add(itemBinding.root)
                    } else {
                        // Blank Views take the same weighted slot as a tool, so cells in a short
                        // last row keep the width of those above.
                        childViews.add(View(context))
                    }
                }
                // 移除所有子视图
                if (gridContainer.childCount > 0) {
                    // Old rows are removed first; otherwise each rebind would append a second copy
                    // of the grid.
                    gridContainer.removeAllViews()
                }
                // resIndex is the index of the row being filled. It starts at -1 because index 0
                // always opens the first row.
                var resIndex = -1
                for (i in 0 until childViews.size) {
                    val v = childViews[i]
                    // 每3个项目创建一行
                    if (i % 3 == 0) {
                        // Each new row is inserted at resIndex, which equals the number of rows
                        // already added, so rows stay in order.
                        resIndex++
                        // 创建新的一行
                        val rowContainer = LinearLayout(gridContainer.mContext)
                        rowContainer.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        // 将行添加到容器中
                        gridContainer.addView(rowContainer, resIndex)
                    }

                    // 设置子项目布局参数
                    val params = LinearLayout.LayoutParams(
                        0, // 使用0宽度，配合weight使用
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // 每个子项目占1/3宽度
                        weight = 1f
                        // 设置边距
                        leftMargin = DensityUtils.dpToPx(gridContainer.mContext, 4f)
                        rightMargin = DensityUtils.dpToPx(gridContainer.mContext, 4f)
                        topMargin = DensityUtils.dpToPx(gridContainer.mContext, 4f)
                        bottomMargin = DensityUtils.dpToPx(gridContainer.mContext, 4f)
                    }

                    // 获取当前行并添加子项目
                    val currentRow = gridContainer.getChildAt(resIndex) as LinearLayout
                    // Width 0 with weight 1 splits each row into three equal columns, because the
                    // padded count gives every row exactly three views.
                    v.layoutParams = params
                    currentRow.addView(v)
                }
            }
        }
    }
}
