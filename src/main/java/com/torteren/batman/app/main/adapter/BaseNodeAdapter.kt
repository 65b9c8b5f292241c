/*
 * Renders a two-level tree for CusItemView. getLevel reads the depth from an item's flags, and
 * getView inflates a group row for level 0 and a subclass-chosen child row otherwise. getView
 * stores the holder on the view so recycled views skip inflation. Subclasses supply both layouts,
 * the child holder and bindView, which runs for every row.
 */
package com.torteren.batman.app.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.torteren.batman.app.cusview.CusItemView
import com.torteren.scan.clean.batman.R

abstract class BaseNodeAdapter(var context: Context) : CusItemView.ViewRefresher() {

    var listener: ItemSelectListener? = null

    companion object {}

    override fun getLevel(item: CusItemView.ItemState): Int {
        // The low three bits of flags hold depth plus one. Flags 0x09 give 1 - 1 = 0, a group, and
        // flags 0x02 give 1, a child. Low bits of 0 give -1, which getView treats as a child.
        return (item.flags and 7) - 1
    }


    /**
     * Each lookup is assigned to a non-null type, so a layout missing any of these ids fails when
     * the holder is built.
     */
    open class ItemHolder(val rootView: View) {
        @JvmField
        val titleView: TextView = rootView.findViewById(R.id.zi)
        @JvmField
        val iconView: ImageView = rootView.findViewById(R.id.lv)
        @JvmField
        val subtitleView: TextView = rootView.findViewById(R.id.y7)
        @JvmField
        val arrowView: ImageView = rootView.findViewById(R.id.en)

        @JvmField
        var level: Int = -1
        @JvmField
        var item: CusItemView.ItemState? = null
    }

    class ToggleItemHolder(rootView: View) : ItemHolder(rootView) {
        val imageView: ImageView = rootView.findViewById(R.id.ln)

        fun setExpanded(flag: Boolean) {
            // ah is shown when expanded, ag when collapsed.
            imageView.setImageResource(if (flag) R.mipmap.ah else R.mipmap.ag)
        }
    }

    abstract fun bindView(holder: ItemHolder, item: CusItemView.ItemState, level: Int)

    abstract fun getGroupLayoutId(): Int

    abstract fun getChildLayoutId(): Int

    abstract fun createHolder(itemView: View): ItemHolder

    /**
     * One view type for group rows, one for child rows.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        item: CusItemView.ItemState
    ): View {
        val level = getLevel(item)
        val rootView: View
        val holder: ItemHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            if (level != 0) {
                rootView = inflater.inflate(getChildLayoutId(), parent, false)
                holder = createHolder(rootView)
            } else {
                rootView = inflater.inflate(getGroupLayoutId(), parent, false)
                holder = ToggleItemHolder(rootView)
            }
            // A reused convertView gives its holder back through this R.id.vc tag.
            rootView.setTag(R.id.vc, holder)
            holder.item = item
            holder.level = level
        } else {
            rootView = convertView
            holder = convertView.getTag(R.id.vc) as ItemHolder
        }
        bindView(holder, item, level);
        return rootView
    }
}
