/*
 * Sealed set of UI states for a scan screen: idle, loading, a selected item with its index, a
 * loaded list, or a text message.
 */
package state

import app.model.ListItem
import com.torteren.batman.lib.mvi.UiState

sealed class ScanState : UiState {
    class Idle : ScanState()
    class Loading : ScanState()
    data class Selection(val selection: Pair<Int, ListItem>) : ScanState()
    data class ItemsLoaded(val items: List<ListItem>) : ScanState()
    data class Message2(val text: String) : ScanState()
}
