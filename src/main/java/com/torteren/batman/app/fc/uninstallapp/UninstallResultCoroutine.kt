/*
 * Reports total and used storage in bytes, where used is total minus available. The block writes
 * both results into two LongRef holders; the suspend wrapper creates those holders, runs the block
 * inside coroutineScope, then reads them back as a pair.
 */
package com.torteren.batman.app.fc.uninstallapp

import com.torteren.batman.lib.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.internal.Ref

// 读取存储总量，并写入总量与已用空间
internal fun UninstallResultCoroutine(
    startTimeRef: Ref.LongRef,
    durationRef: Ref.LongRef,
): suspend CoroutineScope.() -> Unit = {
    val totalSize = StorageUtils.getTotalSize()
    val availableSize = StorageUtils.getAvailableSize()
    startTimeRef.element = totalSize
    durationRef.element = totalSize - availableSize
}

// Total and used storage (bytes), for the storage bar
internal suspend fun uninstallResultCoroutine(): Pair<Long, Long> {
    // The block's first parameter receives the total and the second receives the used size,
    // whatever their names say.
    val total = Ref.LongRef()
    val used = Ref.LongRef()
    coroutineScope { UninstallResultCoroutine(total, used)(this) }
    return Pair(total.element, used.element)
}
