package item

import androidx.annotation.StringRes

// A group title of the device-info list.
class HeaderItem(@StringRes val title: Int) : Item {
    override val itemType: Int
        get() = 1
}
