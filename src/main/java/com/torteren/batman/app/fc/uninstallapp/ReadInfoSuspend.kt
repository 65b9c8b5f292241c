/*
 * Fills dataSize and cacheSize on each AppInfo in place, using two IO coroutines that run in
 * parallel inside coroutineScope, so the call returns only when both have finished. Before API 26,
 * dataSize is the APK file length. From API 26 on, it is the sum of storage stats over every
 * volume, and it is computed only when includeCacheSize is true. cacheSize stores the latest
 * lastTimeUsed from daily usage stats over the past year, also only when includeCacheSize is true.
 */
package com.torteren.batman.app.fc.uninstallapp

import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import com.torteren.batman.lib.utils.ContextHolder
import java.io.File
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun UninstallViewModel.readInfo(
        subset: List<AppInfo>,
        includeCacheSize: Boolean,
    ) = coroutineScope {
        val dataJob = async(Dispatchers.IO) {
            // Before API 26 the size is the APK file length, later it comes from storage stats
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val packageManager = ContextHolder.getContext().packageManager
                // If listing apps fails, every app in subset gets a dataSize of 0.
                val installed = runCatching {
                    packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                }.getOrDefault(emptyList())
                for (app in subset) {
                    // This searches the installed list once per app, and a package that is not
                    // found gets 0.
                    val info = installed.firstOrNull { it.packageName == app.packageName }
                    app.dataSize = if (info != null) {
                        runCatching { File(info.sourceDir).length() }.getOrDefault(0L)
                    } else {
                        0L
                    }
                }
            } else if (includeCacheSize) {
                val manager = ContextHolder.getContext()
                    .getSystemService(StorageStatsManager::class.java)
                val storageManager = ContextHolder.getContext()
                    .getSystemService(StorageManager::class.java)
                val volumes = storageManager.storageVolumes
                for (app in subset) {
                    var total = 0L
                    for (volume in volumes) {
                        // A failed query on one volume adds 0 instead of aborting the total, so
                        // the sizes on the other volumes still count.
                        total += runCatching {
                            val packageName = app.packageName
                            val user = Process.myUserHandle()
                            val includeExternalCache = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            // A volume with no uuid is queried as StorageManager.UUID_DEFAULT.
                            val uuid = volume.uuid?.let { UUID.fromString(it) } ?: StorageManager.UUID_DEFAULT
                            val stats = manager.queryStatsForPackage(uuid, packageName, user)
                            var size = 0L
                            size += stats.appBytes
                            size += stats.cacheBytes
                            // For example, with appBytes 10, cacheBytes 2 and dataBytes 5, this
                            // volume adds 17, plus externalCacheBytes on API 31 and later.
                            size += stats.dataBytes
                            if (includeExternalCache) {
                                size += stats.externalCacheBytes
                            }
                            size
                        }.getOrDefault(0L)
                    }
                    app.dataSize = total
                }
            }
        }
        if (includeCacheSize) {
            // dataJob is already running, so awaiting this job here still lets both jobs overlap.
            async(Dispatchers.IO) {
                val manager = ContextHolder.getContext()
                    .getSystemService(UsageStatsManager::class.java)
                val now = System.currentTimeMillis()
                // Usage over the last year
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.YEAR, -1)
                val usageStats = manager.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY,
                    calendar.timeInMillis,
                    now,
                ) ?: emptyList()
                for (app in subset) {
                    // Daily intervals can give several entries for one package, and the one with
                    // the newest lastTimeUsed wins. With no entry, cacheSize becomes 0.
                    val usage = usageStats.filter { it.packageName == app.packageName }.maxByOrNull { it.lastTimeUsed }
                    app.cacheSize = usage?.lastTimeUsed ?: 0L
                }
            }.await()
        }
        // Awaiting dataJob here keeps readInfo from returning before dataSize is written.
        dataJob.await()
    }
