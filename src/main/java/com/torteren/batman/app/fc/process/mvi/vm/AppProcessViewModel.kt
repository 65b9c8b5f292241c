/*
 * Turns UI intents into ScanState values for a list of apps. On Idle it resets the state, takes
 * the entries from AppListManager, keeps only those whose package is installed and not in the
 * stopped state, sorts them by title, waits 200 ms and then publishes the list. On Content it
 * checks one item's stopped flag again and publishes a Selection, or a Message2 naming the package
 * if the lookup fails. Error goes straight to Message2, and Loading changes nothing.
 */
package com.torteren.batman.app.fc.process.mvi.vm

import android.content.pm.ApplicationInfo
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.mvi.BaseViewModel
import com.torteren.batman.lib.utils.AppListManager
import com.torteren.batman.lib.utils.ContextHolder
import app.state3.UiState
import kotlinx.coroutines.delay
import logging.AppLogger
import app.model.ListItem
import state.ScanState

class AppProcessViewModel : BaseViewModel<ScanState, UiState>() {

    override fun createInitialState(): ScanState {
        return ScanState.Idle()
    }

    override suspend fun onDispatchIntent(intent: UiState) {
        when (intent) {
            is UiState.Content -> {
                // The first value goes into Selection unchanged, and the second item's subtitle is
                // used as the package name.
                val pair = intent.items
                val item = pair.second
                // Null when the package can no longer be resolved
                val checked = runCatching {
                    // getPackageInfo throws when the package is missing, and runCatching turns
                    // that into null; on success the item itself is changed, so the caller's
                    // object sees the new enabled value.
                    val packageInfo = ContextHolder.getContext().packageManager.getPackageInfo(item.subtitle, 0)
                    // An app counts as enabled unless it is in the stopped state
                    item.enabled = (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0
                    // Returning the item makes checked non-null exactly when the lookup succeeded.
                    item
                }.getOrNull()
                if (checked != null) {
                    AppLogger.info(
                        StringDecoder.decryptString("", "") + StringDecoder.decryptString("", "") +
                            item.title + StringDecoder.decryptString("", "") + item.enabled
                    )
                } else {
                    AppLogger.info(
                        StringDecoder.decryptString("", "") + StringDecoder.decryptString("", "") +
                            item.title + StringDecoder.decryptString("", "")
                    )
                }
                // The failure branch reports the package name rather than the title.
                setState(
                    if(checked==null){
                        ScanState.Message2(pair.second.subtitle)
                    }else{
                        ScanState.Selection(
                            Pair(
                                pair.first,
                                checked
                            )
                        )
                    }
                )
            }
            is UiState.Error -> {
                setState(ScanState.Message2(intent.message))
            }
            is UiState.Idle -> {
                // Idle is published first, so observers see the reset before the package lookups
                // run.
                setState(ScanState.Idle())
                val packageManager= ContextHolder.getContext().packageManager
                val installedPackages = packageManager.getInstalledPackages(0)
                val appList = AppListManager.getInstance().getApps()
                val data = appList.map { entry->
                    val find = installedPackages.find {
                        it.packageName==entry.packageName
                    }
                    val ret = find?.let { info ->
                        ListItem(
                            entry.appName,
                            entry.icon,
                            info.packageName
                        ).apply {
                            // An app whose flags include FLAG_STOPPED gets enabled false here and
                            // is then dropped by the filter below.
                            this.enabled = (info.applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0
                        }
                    }
                    // Entries not found among installed packages become null, are logged, and are
                    // removed by filterNotNull.
                    if(ret==null){
                        AppLogger.warn(
                            StringDecoder.decryptString("", "") + StringDecoder.decryptString("", "") +
                                entry.packageName
                        )
                    }
                    ret
                }.filterNotNull().filter {
                    it.enabled
                }.toMutableList()
                AppLogger.info(
                    StringDecoder.decryptString("", "") + StringDecoder.decryptString("", "") +
                        installedPackages.size + ' ' + data.size
                )
                data.forEach {
                    AppLogger.info(
                        StringDecoder.decryptString("", "") + it.subtitle +
                            StringDecoder.decryptString("", "") + it.title
                    )
                }
                // String compareTo is case-sensitive, so "Zoo" sorts before "apple" because
                // uppercase letters come first.
                data.sortWith { first, second -> first.title.compareTo(second.title) }
                delay(200L)
                if(data.isEmpty()){
                    // An empty result is published as Loading, not as an empty ItemsLoaded.
                    setState(ScanState.Loading())
                }else{
                    setState(ScanState.ItemsLoaded(data))
                }
            }
            is UiState.Loading -> {
                // Nothing to do for this intent
            }
        }
    }
}
