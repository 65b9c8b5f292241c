package app.state

import com.torteren.batman.lib.mvi.UiEvent

/**
 * Closed set of UI events: finishing, setting a loading flag, or showing text.
 */
sealed class Effect : UiEvent {
    class Finish() : Effect()
    /**
     * With no argument the flag is false.
     */
    data class Loading(val loading: Boolean = false) : Effect()
    data class Toast2(val text: String) : Effect()
}
