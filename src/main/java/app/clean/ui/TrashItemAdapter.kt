/*
 * Renders a two-level trash list of TrashGroup rows. Group header rows bind into
 * BaseImageTextItemBinding and show an expand arrow, an app label and a selection icon built from
 * the group's child TrashInfo list. Child rows bind into BaseIconTextItemBinding and show a Glide
 * thumbnail, a description and a size. Each group's type sets the view type, which picks the
 * layout and so the binding branch that runs. Taps on p go to SelectClickListener and taps on a
 * header go to ActionClickListener; both receive this adapter, the group and a mode number.
 */
package app.clean.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torteren.batman.app.StringDecoder
import app.activity.ItemViewHolder
import app.activity.BindingListAdapter
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.qihoo.cleandroid.sdk.utils.SystemUtils
import model.TrashGroup
import app.databinding.BaseIconTextItemBinding
import app.databinding.BaseImageTextItemBinding

class TrashItemAdapter(context: Context?, list: ArrayList<Any>?) : BindingListAdapter<ViewDataBinding, Any?>(context!!, list) {

    var listener: TrashSelectListener? = null

    override fun getLayoutId(position: Int): Int {
        // Layout d9 is used only when the argument is 2, the value getItemViewType returns for
        // type-2 groups; any other value gets d8.
        return when (position) {
            2 -> R.layout.d9
            else -> R.layout.d8
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every item must be a TrashGroup, or this cast throws.
        val group = items[position] as TrashGroup
        return when (group.type) {
            1 -> 1
            2 -> 2
            else -> super.getItemViewType(position)
        }
    }

    override fun bindItem(binding: ViewDataBinding, data: Any?, viewHolder: ItemViewHolder, position: Int) {
        val group = data as TrashGroup?
        group?.run {
            if (binding is BaseImageTextItemBinding) {
                binding.q.setImageResource(if (group.expanded) R.mipmap.ah else R.mipmap.ag)
                // Taken before anything else in this bind, so the click listener receives the
                // selection state as it was when the row was drawn; null counts as false.
                val selectOld = group.info.isSelected ?: false
                binding.d.setBackgroundResource(if (group.expanded) R.drawable.fh else R.drawable.ff)
                if (TextUtils.isEmpty(group.info.desc)) {
                    // The app name is written back into desc, so the package manager lookup runs
                    // only once per group.
                    group.info.desc = SystemUtils.getAppName(group.info.packageName, context.packageManager)
                }
                if (StringDecoder.decryptString("", "") == group.info.desc) {
                    binding.t.setText(R.string.me)
                    binding.r.setImageResource(R.mipmap.bj)
                } else {
                    binding.r.setImageResource(R.mipmap.be)
                    binding.t.text = group.info.desc
                }
                // When the group is flagged selected, the selected size and the total size are
                // both the group size. Otherwise the selected part is summed over the child
                // TrashInfo list read from the bundle.
                binding.s.text = if (group.info.isSelected == true) {
                    binding.p.setImageResource(R.mipmap.`as`)
                    String.format(
                        StringDecoder.decryptString("", ""), FormatUtils.formatTrashSize(
                            group.info.size
                        ), FormatUtils.formatTrashSize(group.info.size)
                    )
                } else {
                    val infos = group.info.bundle?.getParcelableArrayList<TrashInfo>(StringDecoder.decryptString("", ""))
                    if (infos != null && infos.size > 0) {
                        var size = 0L
                        var selectNums = 0
                        for (info in infos) {
                            if (info.isSelected) {
                                selectNums++
                                size += info.size
                            }
                        }
                        // Example: three children of 10, 20 and 30 bytes with the first two
                        // selected give selectNums 2 and size 30, so the partial icon bk shows and
                        // the label pairs 30 with the group size. All selected shows as, none
                        // selected shows bz.
                        if (selectNums == infos.size) {
                            binding.p.setImageResource(R.mipmap.`as`)
                        } else {
                            binding.p.setImageResource(
                                if (selectNums == 0) {
                                    R.mipmap.bz
                                } else {
                                    R.mipmap.bk
                                }
                            )
                        }
                        String.format(
                            StringDecoder.decryptString("", ""), FormatUtils.formatTrashSize(
                                size
                            ), FormatUtils.formatTrashSize(group.info.size)
                        )
                    } else {
                        // With a missing or empty child list, both sizes are the group size and
                        // p's image is not set during this bind.
                        String.format(
                            StringDecoder.decryptString("", ""), FormatUtils.formatTrashSize(
                                group.info.size
                            ), FormatUtils.formatTrashSize(group.info.size)
                        )
                    }
                }
                binding.p.isSelected = group.info.isSelected == true
                binding.p.setOnClickListener(SelectClickListener(this@TrashItemAdapter, group, selectOld, 1))
                binding.d.setOnClickListener(ActionClickListener(group, this@TrashItemAdapter, position, 2))
            } else if (binding is BaseIconTextItemBinding) {
                val info = info
                val selectOld = info.isSelected ?: false
                info.let {
                    if (TextUtils.isEmpty(it.desc)) {
                        it.desc = SystemUtils.getAppName(it.packageName, context.packageManager)
                    }
                }
                // Compares by identity, so only the exact object at the end of the parent's
                // children gets the closing background fi.
                val isLastFile = parent.let { (it.children.isNotEmpty()) && this === it.children.last() }
                    ?: false
                binding.d.setBackgroundResource(if (isLastFile) R.drawable.fi else R.drawable.fd)
                // Loads the file path with no animation and full disk caching. A 20% size
                // thumbnail loads first, and b0 shows until the image arrives.
                Glide.with(context)
                    .load(info.path)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.b0)
                    .centerCrop()
                    .thumbnail(0.2f)
                    .into(binding.q)
                binding.s.text = info.desc
                binding.p.visibility = View.VISIBLE
                binding.p.isSelected = info.isSelected == true
                binding.p.setOnClickListener(SelectClickListener(this@TrashItemAdapter, group, selectOld, 0))
                binding.r.text = FormatUtils.formatTrashSize(info.size)
            }
        }
    }

    interface TrashSelectListener {
        fun onItemSelected(item: TrashGroup?, selectOld: Boolean)
    }

    companion object {
        const val TYPE_NONE = 0
    }
}
