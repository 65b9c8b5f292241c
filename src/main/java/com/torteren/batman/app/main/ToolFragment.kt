/*
 * Builds the tool page. When the activity is ready, it turns each card id in ToolCardProvider's
 * config into a card object, keeps the cards that have content, and shows them in a vertical
 * RecyclerView through ToolAdapter. Every card is created with the same provider config. The
 * status-bar separator is sized in the same pass. Each resume reports a toggle event and
 * configures a native ad slot.
 */
package com.torteren.batman.app.main

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.BaseItemBinding
import com.advertising.provider.AdRequest
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.base.BaseFragment
import com.torteren.batman.app.main.adapter.ToolAdapter
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.utils.ScreenUtils
import com.torteren.scan.clean.batman.R
import actions.CalculatorCard
import actions.EmptyCleanItem
import actions.FilteredCleanItem
import app.item.GridItem
import actions.LightCard
import app.item.ListItem
import actions.ListedCleanItem
import actions.ToolCard
import actions.ToolCardProvider
import actions.ToolListCard
import actions.ConverterCard
import actions.ShortcutCard

class ToolFragment : BaseFragment<BaseItemBinding>() {

    /**
     * Set once onActivityReady has built the card list; null before that.
     */
    var adapter: ToolAdapter? = null


    override fun getLayoutId(): Int {
        return R.layout.c6
    }

    override fun onActivityReady(savedInstanceState: Bundle?) {
        // Throws if the fragment is not attached to an activity at this point.
        val activity = activity!!
        val provider = ToolCardProvider(activity)

        val cardList = ArrayList<ToolCard>()
        // The order of nativeTools decides the card order, and ids with no matching branch fall
        // back to a ListItem.
        provider.config.nativeTools.forEach {
            // Converter and shortcut cards are not shown on this page
            if (it == ToolCardProvider.CARD_CONVERTER || it == ToolCardProvider.CARD_SHORTCUT) {
                return@forEach
            }
            when (it) {
                ToolCardProvider.CARD_LIST -> ListItem(activity, provider.config)
                ToolCardProvider.CARD_GRID -> GridItem(activity, provider.config)
                ToolCardProvider.CARD_LISTED_CLEAN -> ListedCleanItem(activity, provider.config)
                ToolCardProvider.CARD_EMPTY_CLEAN -> EmptyCleanItem(activity)
                ToolCardProvider.CARD_SHORTCUT -> ShortcutCard(activity, provider.config)
                ToolCardProvider.CARD_CONVERTER -> ConverterCard(activity, provider.config)
                ToolCardProvider.CARD_LIGHT -> LightCard(activity, provider.config)
                ToolCardProvider.CARD_TOOL_LIST -> ToolListCard(activity, provider.config)
                ToolCardProvider.CARD_FILTERED_CLEAN -> FilteredCleanItem(
                    activity,
                    provider.config
                )

                ToolCardProvider.CARD_CALCULATOR -> CalculatorCard(activity, provider.config)
                else -> ListItem(activity, provider.config)
            }.apply {
                // EmptyCleanItem is kept even with no default items, and any other card with an
                // empty defaultItems() is dropped. For example, [CARD_LIST, CARD_EMPTY_CLEAN] with
                // an empty list card yields only the empty-clean card.
                if (this is EmptyCleanItem || defaultItems().isNotEmpty()) {
                    cardList.add(this)
                }
            }
        }

        binding.switchView.also { grid ->
            grid.layoutManager = LinearLayoutManager(context)
        }

        val mAdapter = ToolAdapter(cardList, context!!, viewLifecycleOwner)
        mAdapter.setHasStableIds(true)
        adapter = mAdapter
        binding.switchView.adapter = mAdapter
        // With no item animator, notifyItemChanged redraws cards in place without the default
        // change animation.
        binding.switchView.itemAnimator = null
        (binding.separatorView.layoutParams as LinearLayout.LayoutParams).apply {
            // The separator takes the status bar's height so the list starts below it.
            height = ScreenUtils.getStatusBarHeight(context)
        }.also {
            binding.separatorView.layoutParams = it
        }
        // Rebinds position 1 with payload false, only while the fragment reports itself active.
        if (adapter != null && isActive) {
            adapter!!.notifyItemChanged(1, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the report and ad configuration repeat each time the page
        // returns.
        StatsReporter.reportToggle("", false)
        AdConfigManager.adManager.configure(
            AdRequest(
                requireContext(),
                AdSlots.nativeSlot9
            )
        )
    }
}
