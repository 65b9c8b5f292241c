/*
 * Binds CleanItem entries into shortcut tiles: the icon goes into p, the title into q, and a click
 * handler built from the item with mode 1 goes on the root d.
 */
package com.torteren.batman.app.main.adapter

import actions.CleanItem
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import android.content.Context
import androidx.databinding.ViewDataBinding
import com.torteren.scan.clean.batman.R
import app.databinding.FrameBaseBinding

class ShortcutAdapter(context: Context, list: List<Any>?) :
    BindingListAdapter<ViewDataBinding, Any>(context, list) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.cq
    }

    override fun bindItem(
        binding: ViewDataBinding,
        item: Any,
        holder: ItemViewHolder,
        position: Int
    ) {
        binding as FrameBaseBinding
        // Every list element must be a CleanItem, or this cast throws ClassCastException.
        item as CleanItem
        binding.p.setImageResource(item.getIconRes())
        binding.q.setText(item.getTitleRes())
        binding.d.setOnClickListener(
            ItemClickListener(
                item,
                1
            )
        )
    }

    /**
     * Ids equal positions, so they change whenever items move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
