/*
 * Binds each String item to a row that hosts a nested RecyclerView laid out as a grid. The item
 * value is not read. Every bind gives the inner list a new GridLayoutManager and a new
 * SpacedGridAdapter, and both use a column count parsed from a string resource.
 */
package com.torteren.batman.app.main.adapter

import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.scan.clean.batman.R
import app.databinding.RecyclerBinding

class GridAdapter protected constructor() : BindingListAdapter<ViewDataBinding, String>(null,null) {

    override fun bindItem(
        binding: ViewDataBinding,
        item: String,
        holder: ItemViewHolder,
        position: Int
    ) {
        binding as RecyclerBinding
        val recyclerView = binding.p
        val mbstringres = recyclerView.context.getString(R.string.mb)

        // parseInt throws NumberFormatException if the resource text is not a plain integer.
        val spncount = Integer.parseInt(mbstringres)
       recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context,
            spncount

        )

        recyclerView.adapter = SpacedGridAdapter(     null,
            spncount, context )


    }



    override fun getLayoutId(position: Int): Int {
        return R.layout.cs
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
