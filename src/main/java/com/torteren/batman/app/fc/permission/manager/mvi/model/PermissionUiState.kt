package com.torteren.batman.app.fc.permission.manager.mvi.model

import app.menu.MenuSection

/** What AppPermissionCache holds: not loaded yet, a refresh running, or the loaded apps. */
sealed class PermissionUiState {
    class Loading : PermissionUiState() {
        override fun equals(other: Any?): Boolean = other is Loading

        override fun hashCode(): Int = 1
    }

    class Idle : PermissionUiState() {
        override fun equals(other: Any?): Boolean = other is Idle

        override fun hashCode(): Int = 2
    }

    data class Loaded(val items: List<MenuSection>) : PermissionUiState()
}
