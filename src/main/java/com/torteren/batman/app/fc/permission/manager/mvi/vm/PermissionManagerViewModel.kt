/*
 * Drives the permission list screen: Loading reloads the full list from AppPermissionCache and
 * Toast2 uninstalls the package named by its text. Each publishes Done for an empty result or
 * Ready with a copied list, whose Boolean is false after a reload and true after an uninstall;
 * Finish does nothing.
 */
package com.torteren.batman.app.fc.permission.manager.mvi.vm

import com.torteren.batman.app.StringDecoder
import app.state.Effect
import app.state2.ListState
import com.torteren.batman.app.fc.permission.manager.mvi.model.AppPermissionCache
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.mvi.MviViewModel
import com.torteren.batman.lib.mvi.UiState
import kotlinx.coroutines.delay

class PermissionManagerViewModel : MviViewModel<Effect>() {

    override fun initialState(): UiState {
        return ListState.Loading()
    }

    override suspend fun onDispatchIntent(value: Effect) {
        when (value) {
            is Effect.Loading -> {
                setState(ListState.Loading())
                // Loading is set before the pull, and a 200 ms pause comes after it.
                val result = AppPermissionCache.pull(true)
                delay(200)
                // The count and each entry are logged only when AppLog is enabled.
                if (AppLog.enabled) {
                    AppLog.debug(
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", "") + result.size
                    )
                    result.forEach {
                        AppLog.debug(StringDecoder.decryptString("", ""), it)
                    }
                }
                setState(if (result.isEmpty()) ListState.Done() else ListState.Ready(ArrayList(result), false))
            }

            is Effect.Toast2 -> {
                val result = AppPermissionCache.uninstallPackage(value.text)
                setState(if (result.isEmpty()) ListState.Done() else ListState.Ready(ArrayList(result), true))
            }

            is Effect.Finish -> {

            }
        }

    }
}
