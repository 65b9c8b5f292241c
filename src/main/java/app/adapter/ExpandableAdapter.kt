/*
 * Shows a flat list that mixes group headers and their child entries. viewType 2 marks a child
 * (ActionItem) and any other value marks a header (ItemGroup). The list starts empty.
 * GroupToggleListener, installed in init, expands a header by splicing its children in right after
 * it, collapses it by removing them, and then refreshes the whole list. bindItem reads each item's
 * flags to choose padding, backgrounds, arrow icons and text colours.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.databinding.BaseGroupHeaderBinding
import app.databinding.BaseTextTripletBinding
import app.menu.ActionItem
import app.menu.BaseItem
import app.menu.ItemGroup
import com.ironsource.mediationsdk.a0_2
import com.torteren.batman.app.BindingInitializer
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R

class ExpandableAdapter : BindingListAdapter<ViewDataBinding, BaseItem>(ContextHolder.context, ArrayList<BaseItem>()) {
    private val topMargin by lazy(a0_2<Int>(3))
    private val bottomMargin by lazy(BindingInitializer<Int>(this, 6))

    init {
        itemClickListener = GroupToggleListener(this)
    }

    /**
     * Child rows (type 2) use layout cw and every other type uses cx, which matches the binding
     * casts in bindItem.
     */
    override fun getLayoutId(viewType: Int): Int = if (viewType == 2) R.layout.cw else R.layout.cx

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun bindItem(binding: ViewDataBinding, item: BaseItem, holder: ItemViewHolder, position: Int) {
        when (item.viewType) {
            2 -> {
                val b = binding as BaseTextTripletBinding
                val i = item as ActionItem
                b.r.text = i.title
                b.p.text = i.description
                b.p.visibility = if (i.description.isNotEmpty()) View.VISIBLE else View.GONE
                b.q.visibility = if (i.enabled) View.VISIBLE else View.GONE
                val v = b.d
                // Top padding is always topMargin. Bottom padding is added only when state is 3,
                // and the same case switches to the fl background below.
                v.setPadding(v.paddingLeft, topMargin, v.paddingRight, if (i.state == 3) {
                    bottomMargin
                } else {
                    0
                })
                v.setBackgroundResource(if (i.state == 3) R.drawable.fl else R.drawable.fd)
            }

            else -> {
                val b = binding as BaseGroupHeaderBinding
                val g = item as ItemGroup
                val v = b.d
                // Headers of visible groups sit flush, while other headers get a topMargin gap
                // above them.
                val p = v.layoutParams

                (p as ViewGroup.MarginLayoutParams).topMargin = if (g.visible) 0 else topMargin

                // This branch both sets the container background and yields the arrow icon:
                // expanded headers get fo and ah, collapsed ones get ff and ag.
                b.p.setImageResource(if (g.expanded) {
                    v.setBackgroundResource(R.drawable.fo)
                    R.mipmap.ah
                } else {
                    v.setBackgroundResource(R.drawable.ff)
                    R.mipmap.ag
                })
                b.s.visibility = if (g.expanded) View.VISIBLE else View.GONE
                val color = context.getColor(if (g.visible) R.color.ee else R.color.ed)
                b.r.setTextColor(color)
                b.q.setTextColor(color)
                b.r.text = g.name
                b.q.text = g.items.size.toString()
            }
        }
    }

    class GroupToggleListener(private val adapter: ExpandableAdapter) : OnItemClickListener<BaseItem> {
        override fun onItemClick(holder: ItemViewHolder, position: Int, item: BaseItem) {
            if (item.viewType != 2) {
                val parent = item as ItemGroup
                val expanded = parent.expanded
                parent.expanded = !expanded
                val index = position + 1

                val items = parent.items

                // expanded holds the state before the toggle. If it is true, the group is
                // collapsing and every occurrence of its children is removed. If it is false, the
                // children are inserted at position + 1, directly below the header.
                if (expanded) {
                    adapter.items.removeAll(items)
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.items.addAll(index, items)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
