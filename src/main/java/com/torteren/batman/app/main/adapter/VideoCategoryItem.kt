/*
 * Holds one SDK video category as mutable fields for the adapter. The no-argument constructor
 * builds an empty category, and the other copies a VideoCategory and wraps each of its videos as a
 * VideoItem.
 */
package com.torteren.batman.app.main.adapter

import android.graphics.drawable.Drawable
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory

class VideoCategoryItem {

    @JvmField
    var id = 0

    @JvmField
    var name: String? = null

    @JvmField
    var totalSize = 0L

    @JvmField
    var allSelected = false

    var selectedCount = 0

    @JvmField
    var icon: Drawable? = null

    @JvmField
    val items = ArrayList<VideoItem>()

    /**
     * Resets counts and flags to their defaults; name and icon stay null.
     */
    constructor() {
        id = 0
        allSelected = false
        selectedCount = 0
        totalSize = 0
        items.clear()
    }

    constructor(category: VideoCategory) {
        id = category.id
        name = category.name
        allSelected = category.isAllSelected
        totalSize = category.totalSize
        selectedCount = category.selectedCount
        // A null videoList leaves items empty instead of failing.
        category.videoList?.forEach {
            items.add(VideoItem(it))
        }
    }
}
