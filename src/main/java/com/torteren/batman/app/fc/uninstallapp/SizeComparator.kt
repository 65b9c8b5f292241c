/*
 * Orders apps by ascending dataSize, the storage size that readInfo stores.
 */
package com.torteren.batman.app.fc.uninstallapp

import kotlin.comparisons.compareValues

object SizeComparator : Comparator<AppInfo> {
    override fun compare(a: AppInfo, b: AppInfo): Int =
        compareValues(a.dataSize, b.dataSize)
}
