/*
 * Screen states sent as UiEvent: Content carries one Int paired with a ListItem, and Error carries
 * a message.
 */
package app.state3

import app.model.ListItem
import com.torteren.batman.lib.mvi.UiEvent

sealed class UiState : UiEvent {
    class Idle : UiState()
    class Loading : UiState()
    data class Content(val items: Pair<Int, ListItem>) : UiState()
    data class Error(val message: String) : UiState()
}
