package com.torteren.batman.app.fc.permission.manager.mvi.model

import app.menu.MenuSection

// State of the apps' permission list: not loaded yet, a refresh running, or loaded.
sealed class PermissionUiState {
    class Loading : PermissionUiState()

    class Idle : PermissionUiState() {
        override fun equals(other: Any?): Boolean = other is Idle

        override fun hashCode(): Int = Idle::class.hashCode()
    }

    class Loaded(val items: List<MenuSection>) : PermissionUiState()
}
