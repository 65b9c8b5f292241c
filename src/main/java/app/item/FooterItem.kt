package app.item

import actions.CleanItem
import android.app.Activity
import app.provider.ProviderSingleton

class FooterItem(activity: Activity) : CleanItem(activity) {
    override val activeIconRes: Int
        get() = 0

    override val iconRes: Int
        get() = 0

    override val titleRes: Int
        get() = 0

    override fun apply(size: Boolean) {
        ProviderSingleton.onItemApplied(activity)
    }
}
