/*
 * Closed set of UI events: dismissing, or selecting or submitting some text.
 */
package app.state

import com.torteren.batman.lib.mvi.UiEvent

sealed class Action : UiEvent {
    data object Dismiss : Action()
    data class Select(val text: String) : Action()
    data class Submit(val text: String) : Action()
}
