// Stand-in for the in-house ad layer's showable ad item (com.advertising.item). The stand-in providers
// never load one, so no item is ever shown; show() only reports that nothing was shown.
package com.advertising.item

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import com.advertising.AdSlot
import com.advertising.AdType

abstract class AdItem(type: AdType, unitId: String, network: String) :
    AdItemBase(type, unitId, network), LifecycleObserver {
    open fun show(activity: Activity, slot: AdSlot, callback: (Boolean) -> Unit) {
        callback(false)
    }

    open fun show(container: ViewGroup, slot: AdSlot) {
    }
}
