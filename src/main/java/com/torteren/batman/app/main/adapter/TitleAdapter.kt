/*
 * Supplies rows inflated from layout cr with a TitleBinding. bindItem only casts the binding and
 * sets no data, so each row shows the layout as inflated.
 */
package com.torteren.batman.app.main.adapter

import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import androidx.databinding.ViewDataBinding
import com.torteren.scan.clean.batman.R
import databinding.TitleBinding

class TitleAdapter protected constructor() :
    BindingListAdapter<ViewDataBinding, String>(null, null) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.cr
    }

    override fun bindItem(
        binding: ViewDataBinding,
        item: String,
        holder: ItemViewHolder,
        position: Int
    ) {
        binding as TitleBinding
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
