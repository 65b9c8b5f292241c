package com.torteren.batman.lib.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * View model of an intent-driven screen: each intent the screen sends is handled on the view model's
 * scope, and the handler publishes the next state.
 *
 * Subclasses name the same members differently; both names are kept:
 * initialState/createInitialState, handleIntent/onDispatchIntent, updateState/setState,
 * sendEvent/dispatch, uiState/state.
 */
abstract class BaseMviViewModel<I, S> : ViewModel() {

    private val mutableState: MutableStateFlow<S> by lazy { MutableStateFlow(initialState()) }

    val uiState: StateFlow<S> get() = mutableState.asStateFlow()
    val state: StateFlow<S> get() = uiState

    /** The state before the first intent; subclasses override this or createInitialState. */
    open fun initialState(): S = createInitialState()

    open fun createInitialState(): S = throw UnsupportedOperationException()

    /** Handles one intent; subclasses override this or onDispatchIntent. */
    open suspend fun handleIntent(intent: I) = onDispatchIntent(intent)

    open suspend fun onDispatchIntent(intent: I) {}

    fun updateState(state: S) {
        mutableState.value = state
    }

    fun setState(state: S) = updateState(state)

    fun sendEvent(intent: I) {
        viewModelScope.launch { handleIntent(intent) }
    }

    fun dispatch(intent: I) = sendEvent(intent)
}

/** The same base with the state type first. */
typealias BaseViewModel<S, I> = BaseMviViewModel<I, S>

/** The same base for screens whose states are any UiState. */
typealias MviViewModel<I> = BaseMviViewModel<I, UiState>
