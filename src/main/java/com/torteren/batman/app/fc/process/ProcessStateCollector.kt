/*
 * Turns each ScanState from the view model into changes on the activity's views and list adapter.
 * Loading and Idle switch which of contentGroup, customView and emptyRetryView is visible.
 * ItemsLoaded shows the list, builds the adapter only once and stores it on the activity. Message2
 * and Selection change that stored adapter in place and refresh the title count through
 * updateCleanCount. If binding or adapter is null, the matching branch does nothing.
 */
package com.torteren.batman.app.fc.process

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.StatisticsReporter
import app.ui.list.ItemListAdapter
import com.torteren.batman.app.StringDecoder
import com.torteren.scan.clean.batman.R
import decoration.TopSpacingDecoration
import kotlinx.coroutines.flow.FlowCollector
import state.ScanState

// Custom FlowCollector for ViewModel state
class ProcessStateCollector(private val activity: AppProcessActivity) : FlowCollector<ScanState> {
    override suspend fun emit(value: ScanState) {
        when (value) {
            is ScanState.Loading -> {
                val binding = activity.binding
                if (binding != null) {
                    binding.contentGroup.visibility = View.GONE
                    binding.customView.visibility = View.GONE
                    binding.customView.showPrimaryView()
                    binding.emptyRetryView.visibility = View.VISIBLE
                }
            }
            is ScanState.ItemsLoaded -> {
                val items = value.items
                val binding = activity.binding
                if (binding != null) {
                    binding.customView.visibility = View.GONE
                    binding.customView.showSecondaryView()
                    binding.emptyRetryView.visibility = View.GONE
                    binding.contentGroup.visibility = View.VISIBLE
                    // A new LinearLayoutManager is attached on every ItemsLoaded, even when the
                    // adapter is kept.
                    val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    val recyclerView = binding.recyclerView
                    recyclerView.layoutManager = layoutManager
                    val fromText = activity.getString(R.string.ai)
                    binding.titleText.text = String.format(fromText, items.count { it.enabled })
                    // The adapter is built only on the first ItemsLoaded, which also registers the
                    // activity as click listener and adds the spacing decoration once. Later loads
                    // update the title count, but the list keeps its first items.
                    if (recyclerView.adapter == null) {
                        activity.adapter = ItemListAdapter(items)
                        recyclerView.adapter = activity.adapter
                        recyclerView.addItemDecoration(TopSpacingDecoration())
                        activity.adapter!!.itemClickListener = activity
                    }
                }
                val instance = StatisticsReporter.getInstance()

                instance.trackEventWithValues(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    activity.entrySource,
                    activity.entryLabel.value
                )

            }
            is ScanState.Message2 -> {
                val text = value.text
                val adapter = activity.adapter

                if (adapter != null) {
                    // Matches the row by subtitle, the same value onItemClick passes to the stop
                    // screen. For example, if text equals the subtitle at index 2, that row is
                    // removed. With no match (−1), nothing changes.
                    val existingElement = adapter.items.indexOfFirst { it.subtitle == text }

                    if (existingElement >= 0) {
                        // The removal at that index is signalled, then the item is dropped from
                        // the list, then the title count is refreshed.
                        adapter.notifyItemRemoved(existingElement)
                        adapter.items.removeAt(existingElement)
                        activity.updateCleanCount(adapter.items)
                    }
                }
            }
            is ScanState.Idle -> {
                val binding = activity.binding
                if (binding != null) {
                    binding.contentGroup.visibility = View.GONE
                    binding.customView.visibility = View.VISIBLE
                    binding.customView.showPrimaryView()
                    binding.emptyRetryView.visibility = View.GONE
                }
            }
            is ScanState.Selection -> {
                // The position is the first half of the pair stored in pendingChange. Only that
                // row is redrawn, then the enabled count is recounted.
                val position = value.selection.first
                val adapter = activity.adapter
                if (adapter != null) {
                    adapter.notifyItemChanged(position)
                    activity.updateCleanCount(adapter.items)
                }
            }
        }

    }
}
