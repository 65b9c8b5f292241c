package model

import android.graphics.drawable.Drawable

/** One share target: an app's activity that takes the feedback share. */
class ListItem {
    @JvmField
    var label: String = ""

    @JvmField
    var icon: Drawable? = null

    @JvmField
    var packageName: String = ""

    @JvmField
    var className: String = ""

    @JvmField
    var preferred: Boolean = false
}
