/*
 * Base RecyclerView adapter for data-binding rows. It inflates a layout chosen by the subclass,
 * keeps the models in a mutable list, and on each bind attaches a kind-0 ActionClickListener that
 * forwards row clicks to itemClickListener. Subclasses supply getLayoutId and bindItem; addItems
 * and replaceItems change the list and send the matching notifications.
 */
package app.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingListAdapter<ITEM : ViewDataBinding?, MODEL>(
    @JvmField val context: Context,
    items: List<MODEL>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var itemClickListener: OnItemClickListener<MODEL>? = null

    /**
     * A non-null list is cast and used in place, not copied. The caller and the adapter therefore
     * share changes, and later additions require a mutable list. A null list gives a new empty
     * ArrayList.
     */
    @JvmField
    val items: MutableList<MODEL> = items as MutableList<MODEL>? ?: ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        // The holder's bindingAdapterPosition is used instead of the position argument, and
        // out-of-range values leave the row unbound with no click listener.
        if (viewHolder.bindingAdapterPosition >= 0 && viewHolder.bindingAdapterPosition < items.size) {
            viewHolder.itemView.setOnClickListener(
                ActionClickListener(
                    0,
                    this,
                    viewHolder
                )
            )
            // bindItem receives the binding stored in ItemViewHolder and the model at the holder's
            // current position.
            bindItem(
                viewHolder.binding as ITEM,
                items[viewHolder.bindingAdapterPosition],
                viewHolder,
                viewHolder.bindingAdapterPosition
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the root view of the binding is kept; ItemViewHolder is built from that view.
        val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false).root
        return ItemViewHolder(view)
    }

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindItem(
        binding: ITEM,
        model: MODEL,
        holder: ItemViewHolder,
        position: Int
    )

    override fun getItemCount(): Int {
        return items.size
    }

    fun addItems(list: List<MODEL>) {
        val oldSize = items.size
        items.addAll(list)
        // Example: with 3 items and 2 added, rows 3 and 4 are announced as inserted.
        notifyItemRangeInserted(oldSize, list.size)
    }

    fun replaceItems(list: List<MODEL>) {
        // When the argument is the adapter's own list, clearing it first would empty both, so the
        // copy is skipped and only the full refresh runs.
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    interface OnItemClickListener<MODEL> {
        fun onItemClick(holder: ItemViewHolder, position: Int, model: MODEL)
    }
}
