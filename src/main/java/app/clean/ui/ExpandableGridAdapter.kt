/*
 * Turns each group's flat child list into rows of columns cells for a BaseExpandableListAdapter:
 * the child count is the number of rows, and a row is a sublist of up to columns children.
 * Subclasses supply the children, the bindings and the cell layout params; getGroupView and
 * getChildView reuse or build views and call the bind hooks.
 */
package app.clean.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding as ItemBinding
import com.torteren.batman.app.cusview.BindingItemLayout

/**
 * An expandable list of groups whose children are shown as a grid: each child row is a
 * BindingItemLayout of [columns] cells, the cells past the group's last child kept hidden.
 */
abstract class ExpandableGridAdapter(val groups: List<*>, val columns: Int, val context: Context) :
    BaseExpandableListAdapter() {

    abstract fun bindGroup(binding: ItemBinding, group: Any?, expand: Boolean)

    abstract fun bindChild(binding: ItemBinding, child: Any?, group: Any?)

    abstract fun createGroupBinding(parent: ViewGroup): ItemBinding

    abstract fun createChildBinding(parent: BindingItemLayout<*>?): ItemBinding

    abstract fun createChildLayoutParams(): LinearLayout.LayoutParams

    abstract fun getChildren(index: Int): List<*>

    override fun getGroupCount(): Int = groups.size

    /**
     * Ceiling division: 7 children in 3 columns give (7 + 2) / 3 = 3 rows; 0 children give 0 rows.
     */
    override fun getChildrenCount(groupPosition: Int): Int = (getChildren(groupPosition).size + columns - 1) / columns

    override fun getGroup(groupPosition: Int): Any? = groups[groupPosition]

    /**
     * Row 2 of 7 children in 3 columns runs from 6 to min(9, 7) = 7, a one-item sublist.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val children = getChildren(groupPosition)
        val start = childPosition * columns
        return children.subList(start, minOf(start + columns, children.size))
    }

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A recycled view is rebound with DataBindingUtil; without one the subclass creates a new
        // group binding.
        val binding: ItemBinding = convertView?.let { DataBindingUtil.bind<ItemBinding>(it) } ?: createGroupBinding(parent)
        bindGroup(binding, getGroup(groupPosition), isExpanded)
        return binding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A new row gets exactly columns cell bindings once; a recycled row keeps its cells and is
        // only rebound.
        @Suppress("UNCHECKED_CAST")
        val row = convertView as? BindingItemLayout<ItemBinding> ?: BindingItemLayout<ItemBinding>(context).also {
            it.orientation = LinearLayout.HORIZONTAL
            it.itemCount = columns
            for (i in 0 until columns) {
                val cell = createChildBinding(it)
                it.bindingItems.add(cell)
                it.addView(cell.root, createChildLayoutParams())
            }
        }
        val children = getChildren(groupPosition)
        val start = childPosition * columns
        val end = minOf(start + columns, children.size)
        // Gets the count of filled cells, e.g. 1 for the last row of 7 children in 3 columns.
        row.setItemSize(end - start)
        for (i in start until end) {
            // Cell i - start is the child's slot in the row; each child is bound with its group.
            bindChild(row.bindingItems[i - start], children[i], getGroup(groupPosition))
        }
        return row
    }
}
