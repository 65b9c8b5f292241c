/*
 * Binds ListItem rows into R.layout.ce through BindingListAdapter, built with the context from
 * ContextHolder. For each row, bindItem sets title and icon and passes the item's enabled flag to
 * both d and p.
 */
package app.ui.list

import androidx.databinding.ViewDataBinding
import com.torteren.scan.clean.batman.R
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.databinding.BaseShapeButtonBinding
import app.model.ListItem
import com.torteren.batman.lib.utils.ContextHolder

class ItemListAdapter(data: List<ListItem>) : BindingListAdapter<ViewDataBinding, ListItem>(
    ContextHolder.context, data
) {
    override fun bindItem(
        binding: ViewDataBinding,
        item: ListItem,
        holder: ItemViewHolder,
        position: Int
    ) {
        // This cast throws ClassCastException for any other binding type, so getLayoutId and this
        // cast must change together.
        val binding = binding as BaseShapeButtonBinding
        val listItem = item
        binding.r.text = listItem.title
        binding.q.setImageDrawable(listItem.icon)
        binding.d.setEnabled(listItem.enabled)
        binding.p.setEnabled(listItem.enabled)
    }

    override fun getLayoutId(type: Int): Int =
        R.layout.ce
}
