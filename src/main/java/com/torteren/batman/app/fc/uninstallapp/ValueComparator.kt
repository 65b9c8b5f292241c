/*
 * Orders AppInfo entries by sortKey in ascending order with compareValues.
 */
package com.torteren.batman.app.fc.uninstallapp

import kotlin.comparisons.compareValues

object ValueComparator : Comparator<AppInfo> {
    override fun compare(a: AppInfo, b: AppInfo): Int =
        compareValues(a.sortKey, b.sortKey)
}
