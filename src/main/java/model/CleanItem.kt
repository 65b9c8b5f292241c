package model

import com.torteren.batman.app.main.adapter.VideoCategoryItem
import com.torteren.batman.app.main.adapter.VideoItem

/** One row of the video list: an app's group (type 0) or one of its videos (type 1). */
class CleanItem {
    var type = 0
    lateinit var category: VideoCategoryItem
    lateinit var video: VideoItem
    var parent: CleanItem? = null
    val children: MutableList<CleanItem> = ArrayList()
    var isExpanded = false

    // Other names the list uses for the members above
    val items: MutableList<CleanItem> get() = children
    var selected: Boolean
        get() = isExpanded
        set(value) {
            isExpanded = value
        }
}
