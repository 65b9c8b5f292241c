/*
 * Binds a mixed list of header and labeled rows for DeviceInfoActivity, and picks each row's
 * binding from the item's itemType. Type 1 items are cast to HeaderItem and show a single text.
 * All other items are cast to LabeledItem and show a label and value pair, whose padding and
 * background depend on its kind. Both padding values are read from dimension resources on first
 * use and then cached.
 */
package adapter

import androidx.databinding.ViewDataBinding
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.databinding.BaseTwoTextBinding
import app.databinding.TextBinding
import com.torteren.batman.app.fc.device.activity.DeviceInfoActivity
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import item.HeaderItem
import item.Item
import item.LabeledItem

class ScanItemAdapter(
    activity: DeviceInfoActivity,
    items: List<Item>
) : BindingListAdapter<ViewDataBinding, Item>(
    activity,
    items
) {
    /**
     * Read on first access and reused for every side of a labeled row that does not get
     * headerPadding.
     */
    val defaultPadding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.`as`)
    }

    private val headerPadding by lazy {
        context.resources.getDimensionPixelSize(R.dimen.an)
    }

    override fun getLayoutId(position: Int): Int {
        return if (position == 1) {
            R.layout.ch
        } else {
            R.layout.ci
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position outside the list falls back to 1, the header type, instead of throwing.
        return items.getOrNull(position)?.itemType ?: 1
    }

    override fun bindItem(
        binding: ViewDataBinding,
        item: Item,
        holder: ItemViewHolder,
        position: Int
    ) {
        // The branch follows the item's type, so an item whose type does not match its class would
        // fail the casts below with a ClassCastException.
        val itemType = getItemViewType(position)

        if (itemType == 1) {
            binding as TextBinding
            item as HeaderItem
            binding.textView.setText(item.title)
        } else {
            binding as BaseTwoTextBinding
            item as LabeledItem

            binding.primaryView.text = item.label
            // An empty value is replaced by a string resource, so the second column is never
            // blank.
            binding.secondaryView.text = item.value.ifEmpty {
                ContextHolder.getContext().getString(R.string.be)
            }

            val padTop: Int
            val padBottom: Int
            val bgRes: Int

            // kind 0 gets the larger top padding, kind 2 the larger bottom padding
            when (item.kind) {
                0 -> {
                    padTop = headerPadding
                    padBottom = defaultPadding
                    bgRes = R.drawable.fo
                }

                2 -> {
                    padTop = defaultPadding
                    padBottom = headerPadding
                    bgRes = R.drawable.fl
                }

                else -> {
                    // Any kind other than 0 or 2, for example 1, gets the default padding on both
                    // sides.
                    padTop = defaultPadding
                    padBottom = defaultPadding
                    bgRes = R.drawable.fd
                }
            }

            binding.root.apply {
                // Left and right padding are set to 0 on every bind, which replaces any horizontal
                // padding from the layout.
                setPadding(0, padTop, 0, padBottom)
                setBackgroundResource(bgRes)
            }
        }
    }
}
