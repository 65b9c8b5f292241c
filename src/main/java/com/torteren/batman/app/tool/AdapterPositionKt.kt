/*
 * Maps a global list position to its child adapter and local offset by subtracting earlier
 * children's item counts in turn.
 */
package com.torteren.batman.app.tool

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

// 根据全局位置找到对应的子适配器及其内部位置
fun ConcatAdapter.findAdapterForPosition(
    listPosition: Int,
): kotlin.Pair<RecyclerView.Adapter<out RecyclerView.ViewHolder>, Int>? {
    var position = listPosition

    for (adapter in adapters) {
        if (position < adapter.itemCount) {
            // A negative position fails here at the first child, since no item count is below
            // zero.
            if (position < 0) {
                return null
            }
            return adapter to position
        }
        position -= adapter.itemCount
    }
    return null
}
