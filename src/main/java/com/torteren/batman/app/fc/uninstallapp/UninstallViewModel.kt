/*
 * Keeps a sorted list of installed apps for an uninstall screen and publishes it through uiState
 * and appList. loadInstallApps fetches apps from AppListManager, runs readInfo on them, then
 * passes them to refreshApps. changeSort and onPackageRemoved wait for a state with content and
 * run refreshApps again on its apps. refreshApps alone writes ScanState.Loaded, reversing the
 * sorted list when the sort is selected.
 */
package com.torteren.batman.app.fc.uninstallapp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.AppListManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class UninstallViewModel : ViewModel() {
    /**
     * Holds only the selected apps from the last refresh or checkChange.
     */
    val appList = MutableStateFlow<List<AppInfo>>(value = emptyList())

    var showSystemApps = false

    val uiState = MutableStateFlow<ScanState>(value = ScanState.Idle)

    val sortMode = MutableStateFlow<UninstallItem>(value = UninstallItem.UninstallItemSecond(true))

    fun changeSort(sortType: UninstallItem) {
        Timber.tag(TAG)
        Timber.d(
            "${StringDecoder.decryptString("", "")}${sortType.label}${StringDecoder.decryptString("", "")}${sortType.selected}"
        )
        viewModelScope.launch {
            sortMode.value = sortType
            // Without system apps, only UninstallItemSecond re-sorts now; other sorts are stored
            // in sortMode for the next refresh.
            if (!(showSystemApps || sortType is UninstallItem.UninstallItemSecond)) {
                Timber.tag(StringDecoder.decryptString("", ""))
                Timber.d(
                    "${StringDecoder.decryptString("", "")}${sortType}${StringDecoder.decryptString("", "")}"
                )
                return@launch
            }
            // Suspends until a state reports hasContent(). A state that is not Loaded gives an
            // empty list, which refreshApps turns into Progress.
            val loadedState = uiState.first { it.hasContent() }
            val current = (loadedState as? ScanState.Loaded)?.apps ?: emptyList()
            refreshApps(current)
        }
    }

    fun loadInstallApps(loadSystem: Boolean) {
        showSystemApps = loadSystem
        viewModelScope.launch(Dispatchers.Default) {
            uiState.value = ScanState.Finished
            val data = AppListManager.getInstance().getApps()
                .map { AppInfo(it.appName, it.packageName, it.icon) }
            // coroutineScope returns only after every coroutine launched inside it finishes, so
            // refreshApps runs after readInfo's work.
            coroutineScope {
                readInfo(data, loadSystem)
            }
            refreshApps(data)
        }
    }

    fun onPackageRemoved(packaged: String) {
        Timber.tag(TAG)
        Timber.d("${StringDecoder.decryptString("", "")}${packaged}")
        viewModelScope.launch {
            // If the awaited state is not Loaded, the chain ends in null and nothing is refreshed.
            // Otherwise a copy of the apps is edited.
            uiState.first { it.hasContent() }
                .let { (it as? ScanState.Loaded)?.apps?.toMutableList() }
                ?.selectRemovedApps(packaged)
                ?.let { refreshApps(it) }
        }
    }

    private fun MutableList<AppInfo>.selectRemovedApps(packaged: String) =
        also { removeAll { it.packageName == packaged } }

    fun checkChange() {
        viewModelScope.launch {
            // first already guarantees Loaded; the check below only narrows the type.
            val state = uiState.first { it is ScanState.Loaded }
            if (state is ScanState.Loaded) {
                appList.value = state.apps.filter { it.selected }
            }
        }
    }

    companion object {
        val TAG = StringDecoder.decryptString("", "")
    }

    internal suspend fun refreshApps(
        list: List<AppInfo>
    ) {
        // Counts are computed before the empty check, so an empty list still reports them in
        // Progress.
        val (packageCount, targetCount) = withContext(Dispatchers.Default) { uninstallResultCoroutine() }
        if (list.isEmpty()) {
            uiState.value = ScanState.Progress(packageCount, targetCount)
        } else {
            // The sort mode is read once so ordering, direction and the reported sort stay consistent.
            val sort = sortMode.value
            withSort(list, sort).also {
                // For example, the default UninstallItemSecond(true) sorts with ValueComparator
                // and then reverses.
                val cleaned = if (sort.selected) it.reversed() else it
                appList.value = cleaned.filter { info->
                    info.selected
                }
                uiState.value = ScanState.Loaded(
                    apps = cleaned,
                    totalSize = packageCount,
                    totalCache = targetCount,
                    summary = sort
                )
            }
        }
    }

    /**
     * Every item other than UninstallItemThird and UninstallItemFirst, including
     * UninstallItemSecond, falls to ValueComparator.
     */
    private fun withSort(
        it: List<AppInfo>,
        sort: UninstallItem
    ) = when (sort) {
        is UninstallItem.UninstallItemThird -> it.sortedWith(SizeComparator)
        is UninstallItem.UninstallItemFirst -> it.sortedWith(LastUsedComparator)
        else -> it.sortedWith(ValueComparator)
    }
}
