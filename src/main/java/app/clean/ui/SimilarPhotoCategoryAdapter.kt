/*
 * Shows SimilarGroup lists as expandable groups, each with a date header and a grid of
 * ClearToggleState thumbnails. The base adapter builds header and cell bindings and passes them to
 * bindGroup and bindChild with data from getChildren. Header clicks, thumbnail clicks and checkbox
 * changes go to ActionClickListener and CheckChangeListener instances that hold this adapter and
 * the bound item.
 */
package app.clean.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.activity.ActionClickListener
import app.databinding.CategoryHeaderBinding
import app.databinding.CheckItemBinding
import model.SimilarGroup
import entity.ClearToggleState
import app.dorlatix.SimilarManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torteren.batman.app.cusview.BindingItemLayout
import com.torteren.batman.app.tool.DateFormatUtils
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.scan.clean.batman.R
import androidx.databinding.ViewDataBinding as ItemBinding
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A null context or groups throws NullPointerException on construction.
 */
class SimilarPhotoCategoryAdapter(context: Context?,
                                   groups: CopyOnWriteArrayList<SimilarGroup>?,
                                   val category: SimilarManager,
                                   val title: String,
                                   val subtitle: String) : ExpandableGridAdapter(groups!!, 3, context!!) {
    override fun bindGroup(binding : ItemBinding, group: Any?, expand: Boolean) {
        val groupBinding = binding as CategoryHeaderBinding
        val info = group as SimilarGroup
        // all() is true for an empty items list, so an empty group shows jr.
        val checkTextId = if (info.items.all { it.selected }) R.string.jr else R.string.kc
        groupBinding.selectView.setText(checkTextId)
        groupBinding.dateView.text = DateFormatUtils.formatDate(info.time)
        groupBinding.selectView.setOnClickListener(ActionClickListener(6, this@SimilarPhotoCategoryAdapter, info))
    }

    override fun bindChild(binding: ItemBinding, child: Any?, group: Any?) {
        val childBinding = binding as CheckItemBinding
        val info = child as ClearToggleState?
        info?.let {
            val checkbox = childBinding.checkBox
            checkbox.isChecked = info.selected
            childBinding.selectedOverlay.visibility = if (info.selected) View.VISIBLE else View.GONE
            // Each cell shows its group's name, not a name of its own.
            childBinding.nameView.text = (group as SimilarGroup).name
            context.let {
                // Loads imagePath center-cropped, with source data cached on disk and bm as
                // placeholder.
                Glide.with(it)
                    .load(info.imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bm, null))
                    .centerCrop()
                    .into(childBinding.thumbnail)
            }
            // Checkbox changes go to CheckChangeListener with 1, this adapter and the item.
            checkbox.setOnCheckedChangeListener(CheckChangeListener(1, this@SimilarPhotoCategoryAdapter, info))
            childBinding.thumbnail.setOnClickListener(ActionClickListener(5, this@SimilarPhotoCategoryAdapter, info))
        }
    }

    override fun createGroupBinding(parent: ViewGroup): ItemBinding {
        // Headers inflate with the parent's context, while cells use the adapter context.
        return CategoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun createChildBinding(parent: BindingItemLayout<*>?): ItemBinding {
        return CheckItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun getChildren(index: Int): List<ClearToggleState> {
        // A null group gives an empty list, so no cells are shown for it.
        return (getGroup(index) as SimilarGroup?)?.let { it.items } ?: mutableListOf()
    }

    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        val margin = DensityUtils.dpToPx(context, 4f)
        // Zero width with weight 1 shares each row equally among cells, each 105 dp tall with 4 dp
        // margins.
        return LinearLayout.LayoutParams(0, DensityUtils.dp(105f)).apply {
            weight = 1f
            leftMargin = margin
            rightMargin = margin
            topMargin = margin
            bottomMargin = margin
        }
    }
}
