/*
 * Binds CleanItem entries into grid cells and adjusts each cell's margins from its position. Items
 * with icon 0 are drawn blank. All other items get an icon, a title and a click handler.
 * Horizontal margins depend on the column, and cells in the first row get extra top margins on
 * both the header view p and the cell root d. The four spacing values are computed lazily on first
 * access.
 */
package com.torteren.batman.app.main.adapter

import actions.CleanItem
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.ironsource.mediationsdk.a0_2
import com.torteren.batman.app.StringResolver
import com.torteren.scan.clean.batman.R
import databinding.GridItemBinding

class SpacedGridAdapter(list: List<Any>?, val spanCount: Int,context: Context) :
    BindingListAdapter<ViewDataBinding, Any>(context, list) {
    val spacing: Int by lazy(a0_2(10))
    val headerTopMargin: Int by lazy(a0_2(11))
    val rowTopMargin: Int by lazy(a0_2(12))
    val firstRowCount: Int by lazy(a0_2(13))

    override fun bindItem(
        binding: ViewDataBinding,
        item: Any,
        holder: ItemViewHolder,
        position: Int
    ) {
        binding as GridItemBinding
        item as CleanItem

        val iconapply = item.getIconRes()
        // Icon 0 marks an empty cell: the image and both texts are cleared so a recycled view
        // shows nothing.
        if (iconapply == 0) {
            binding.q.setImageResource(0)
            binding.r.setText("")
            binding.s.setText("")
        } else {

            binding.q.setImageResource(item.getIconRes())
            binding.r.setText(item.getTitleRes())
            binding.r.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            binding.d.setOnClickListener(
                ItemClickListener(
                    item,
                    0
                )
            )

        }


        val treetag = tb.b_2.a
        treetag.u(StringResolver.decryptString("", ""))
        treetag.a("" + position + "" + spanCount + "" + spacing)

        // With spanCount 3 and spacing 8, column 0 gets start 16 and end 8, column 1 gets 8 and 8,
        // and column 2 gets 8 and 16, so the outer gutters are doubled.
        if (spanCount > 0 && spacing > 0) {
            val params = binding.d.layoutParams as? ViewGroup.MarginLayoutParams
            params?.let {
                when (position % spanCount) {
                    0 -> {
                        it.marginStart = spacing * 2
                        it.marginEnd = spacing
                    }

                    2 -> {
                        it.marginStart = spacing
                        it.marginEnd = spacing * 2
                    }

                    else -> {
                        it.marginStart = spacing
                        it.marginEnd = spacing
                    }
                }
                // Reassigning layoutParams makes the view request a new layout with the changed
                // margins.
                binding.d.layoutParams =it
            }
        }
        if (headerTopMargin > 0) {
            val hp =
                binding.p.layoutParams as? ViewGroup.MarginLayoutParams
            hp?.let {
                // Positions 0 to firstRowCount - 1 form the first row. With firstRowCount 3,
                // positions 0, 1 and 2 get the header margin and all others are reset to 0.
                it.topMargin = if (position <= firstRowCount - 1) headerTopMargin else 0
                binding.p.layoutParams =it
            }

        }

        if (rowTopMargin > 0) {
            val params = binding.d.layoutParams as? ViewGroup.MarginLayoutParams
            params?.let {
                // Only first-row cells are set here; other cells keep whatever top margin they
                // already have.
                it.topMargin = if (position <= firstRowCount - 1) {
                    rowTopMargin
                } else {
                    it.topMargin
                }
                binding.d.layoutParams = it
            }
        }

    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.cp
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
