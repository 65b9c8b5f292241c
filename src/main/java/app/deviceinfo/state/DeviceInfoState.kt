/*
 * Defines the screen's two states, Idle before any data and Loaded, which holds a device header
 * plus its rows.
 */
package app.deviceinfo.state

import com.torteren.batman.lib.mvi.UiState
import item.DeviceInfoItem
import item.Item

sealed class DeviceInfoState : UiState {
    object Idle : DeviceInfoState()
    data class Loaded(val content: Pair<DeviceInfoItem, List<@JvmSuppressWildcards Item>>) : DeviceInfoState()
}
