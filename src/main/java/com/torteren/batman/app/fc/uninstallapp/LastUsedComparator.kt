/*
 * Orders apps by ascending cacheSize, which readInfo fills with each app's last-used time.
 */
package com.torteren.batman.app.fc.uninstallapp

import kotlin.comparisons.compareValues

object LastUsedComparator : Comparator<AppInfo> {
    override fun compare(a: AppInfo, b: AppInfo): Int =
        compareValues(a.cacheSize, b.cacheSize)
}
