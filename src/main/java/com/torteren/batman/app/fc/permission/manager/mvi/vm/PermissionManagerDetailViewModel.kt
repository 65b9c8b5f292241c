/*
 * Handles detail-screen actions by loading one package's permission section through
 * PermissionManagerDetailModel and publishing it as view state. Select reads the cached entry and
 * Submit refreshes that package first; both use the action's text as the key, and any other action
 * is ignored.
 */
package com.torteren.batman.app.fc.permission.manager.mvi.vm

import app.state.Action
import app.state2.ViewState
import com.torteren.batman.app.fc.permission.manager.mvi.model.PermissionManagerDetailModel
import com.torteren.batman.lib.mvi.MviViewModel
import com.torteren.batman.lib.mvi.UiState

class PermissionManagerDetailViewModel : MviViewModel<Action>() {

    /**
     * Created on the first dispatched action, not with the view model.
     */
    private val model by lazy { PermissionManagerDetailModel() }

    override fun initialState(): UiState {
        return ViewState.Empty()
    }

    override suspend fun onDispatchIntent(value: Action) {
        if (value is Action.Select) {
            handleDetailIntent(value)
        } else if (value is Action.Submit) {
            handleDetailRefreshIntent(value)
        }
    }

    suspend fun handleDetailIntent(value: Action.Select) {
        val uiState = model.getAppPermissionInfoByPosition(
            value.text
        )
        // A missing entry is published as Loading, not as an error state.
        if (uiState == null) {
            setState(ViewState.Loading())
        } else {
            setState(ViewState.Success(uiState))
        }
    }

    suspend fun handleDetailRefreshIntent(value: Action.Submit) {
        val uiState = model.getAppPermissionInfoByPositionRefresh(
            value.text
        )
        if (uiState == null) {
            setState(ViewState.Loading())
        } else {
            setState(ViewState.Success(uiState))
        }
    }

}
