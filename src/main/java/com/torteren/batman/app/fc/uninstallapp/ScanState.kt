/*
 * Models the stages of loading the app list: idle, progress counts, a loaded result with totals
 * and a sort summary, and finished.
 */
package com.torteren.batman.app.fc.uninstallapp

import com.torteren.batman.app.StringDecoder

sealed class ScanState {
    object Idle : ScanState() {
        /**
         * Equality for the singleton is by type, and hashCode is a fixed constant to match it.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Idle

        override fun hashCode(): Int = -1363608056

        override fun toString(): String = StringDecoder.decryptString("", "")
    }

    class Progress(val done: Long, val total: Long) : ScanState()

    class Loaded(
        val apps: List<AppInfo>,
        val totalSize: Long,
        val totalCache: Long,
        val summary: UninstallItem,
    ) : ScanState()

    object Finished : ScanState() {
        override fun equals(other: Any?): Boolean = this === other || other is Finished

        override fun hashCode(): Int = 1236469060

        override fun toString(): String = StringDecoder.decryptString("", "")
    }

    /**
     * True for Loaded and Progress, false for Idle and Finished.
     */
    fun hasContent(): Boolean = this is Loaded || this is Progress
}
