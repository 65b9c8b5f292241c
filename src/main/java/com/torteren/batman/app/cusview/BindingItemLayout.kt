/*
 * Holds a list of data-binding items and toggles their root views so only a leading count is
 * visible while the layout keeps its size.
 */
package com.torteren.batman.app.cusview

import android.content.Context
import android.widget.LinearLayout
import kotlin.jvm.JvmField as BindingMarker
import androidx.databinding.ViewDataBinding as ItemBinding

class BindingItemLayout<BINDING : ItemBinding>(context: Context) : LinearLayout(context) {

    @BindingMarker
    val bindingItems = mutableListOf<BINDING>()


    var itemCount = 3;

    // Shows the first [size] items and hides the rest while keeping their space
    fun setItemSize(size: Int) {
        // Reads indices 0 to itemCount-1, so bindingItems must hold at least itemCount entries;
        // with itemCount 3 and size 1, item 0 is visible and items 1 and 2 are invisible.
        for (i in 0..<itemCount) {
            val itemLayout = bindingItems[i].root;
            if (i < size) {
                itemLayout.visibility = VISIBLE;
            } else {
                itemLayout.visibility = INVISIBLE
            }
        }
    }
}
