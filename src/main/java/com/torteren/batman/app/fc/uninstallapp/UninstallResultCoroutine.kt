package com.torteren.batman.app.fc.uninstallapp

import com.torteren.batman.lib.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope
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
