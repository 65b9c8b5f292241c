package model

import entity.ClearToggleState

/** The recycle bin's photos binned on one day: its "days left" label and when they were binned. */
class SimilarGroup {
    var items: MutableList<ClearToggleState> = ArrayList()
    var label: String? = null
    var time: Long = 0

    val photos: MutableList<ClearToggleState> get() = items
    val name: String? get() = label
}
