package com.torteren.batman.app.cleanup.ui.photo

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory

/** What a one-screen photo scan shows. */
sealed class PhotoScanState {
    object Scanning : PhotoScanState()

    /** Nothing found. */
    object Finished : PhotoScanState()

    /** Deleting: the top card animates. */
    object Idle : PhotoScanState()

    object Cancelled : PhotoScanState()

    /** Deleted: the bytes freed. */
    class Progress(val bytes: Long) : PhotoScanState()

    /** Found: the number of photos, whether the screen's key selects all but the best, the categories. */
    class Categorized(val type: Int, val selected: Boolean, val categories: List<PhotoSimilarCategory>) : PhotoScanState()
}
