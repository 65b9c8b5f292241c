/*
 * Binds each MenuSection into the single cv layout, setting its label, its icon and a formatted
 * line built from its order.
 */
package app.adapter

import androidx.databinding.ViewDataBinding
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.databinding.BaseMenuSectionBinding
import app.menu.MenuSection
import com.torteren.batman.app.fc.permission.manager.PermissionManagerActivity
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R

class ItemAdapter(context: PermissionManagerActivity, list: List<MenuSection>) : BindingListAdapter<ViewDataBinding, MenuSection>(context, list) {
    override fun bindItem(binding: ViewDataBinding, item: MenuSection, holder: ItemViewHolder, position: Int) {
        val b = binding as BaseMenuSectionBinding
        b.q.text = item.label
        b.p.setImageDrawable(item.icon)
        val order = item.order
        // An order of 0 or 1 uses string it and any other value uses string is. Either format
        // string receives order as its argument, so an order of 5 is formatted with is.
        b.r.text = String.format(when (order) {
            0, 1 -> {
                ContextHolder.context.getString(R.string.it)
            }

            else -> {
                ContextHolder.context.getString(R.string.`is`)
            }
        }, order)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.cv
}
