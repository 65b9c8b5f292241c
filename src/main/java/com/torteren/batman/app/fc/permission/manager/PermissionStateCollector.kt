/*
 * Turns each UiState from the view model into visibility changes on the permission screen. Loading
 * hides both the list and the empty view, Done shows the empty view, and Ready shows the list. It
 * also starts the first load and creates or refills the activity's shared adapter, which the
 * package listener checks.
 */
package com.torteren.batman.app.fc.permission.manager

import android.view.View
import androidx.media3.common.v0_2
import com.torteren.batman.app.StringDecoder
import app.adapter.ItemAdapter
import app.analytics.StatisticsReporter
import app.state.Effect
import app.state2.ListState
import com.torteren.batman.lib.mvi.UiState
import kotlinx.coroutines.flow.FlowCollector

class PermissionStateCollector(private val activity: PermissionManagerActivity) : FlowCollector<UiState> {
    // The list is loaded once on the first Loading state; later Loading states come from that load or a retry
    private var loadRequested = false

    override suspend fun emit(value: UiState) {
        when (value) {
            is ListState.Loading -> {
                activity.setLoadingState(true)
                activity.binding?.emptyView?.visibility = View.GONE
                activity.binding?.recyclerView?.visibility = View.GONE
                // Only the first Loading emission dispatches Loading(false). A later Loading, such
                // as one from a retry, changes only the views, so no dispatch loop forms.
                if (!loadRequested) {
                    loadRequested = true
                    activity.viewModel.dispatch(Effect.Loading(false))
                }
            }
            is ListState.Done -> {
                activity.setLoadingState(false)
                activity.binding?.emptyView?.visibility = View.VISIBLE
                activity.binding?.recyclerView?.visibility = View.GONE
            }
            is ListState.Ready -> {
                val list = value.items
                activity.setLoadingState(false)
                activity.binding?.emptyView?.visibility = View.GONE
                activity.binding?.recyclerView?.visibility = View.VISIBLE

                // The adapter is created once and then reused. A later Ready state only replaces
                // its items and keeps the same click listener.
                if (activity.adapter != null) {
                    activity.adapter?.replaceItems(list)
                } else {
                    activity.adapter = ItemAdapter(activity, list).apply {
                        itemClickListener = activity.adapterListener
                    }
                }

                // The adapter is attached only while the RecyclerView has none, so it is not reset
                // on every Ready state.
                if (activity.binding?.recyclerView?.adapter == null) {
                    activity.binding?.recyclerView?.adapter = activity.adapter!!
                }

                if (!value.hasMore) {
                    v0_2.B(
                        "", "", StatisticsReporter.getInstance(),
                        StringDecoder.decryptString("", "")
                    )
                }
            }
        }
    }
}
