/*
 * Lists groups of PhotoSimilarItemInfo as expandable groups with a grid of checkable thumbnails.
 * similarType picks the layout: three types get a dated header and 105 dp cells with 4 dp margins,
 * and the rest hide the date and use 84 dp cells with 2 dp margins. For MORE_SHOOTING the
 * constructor first moves each group's best photo to the front, so bindChild shows it first with
 * its badge.
 */
package app.clean.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.activity.ActionClickListener
import app.databinding.BaseCheckItemBinding
import app.databinding.BaseTextLinearBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torteren.batman.app.cusview.BindingItemLayout
import com.torteren.batman.app.tool.DateFormatUtils
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import androidx.databinding.ViewDataBinding as ItemBinding
import java.util.Collections

/**
 * A null context throws NullPointerException; columns goes to the base adapter unchanged.
 */
class SimilarPhotoGroupAdapter(context: Context?,
                    groups: List<PhotoSimilarGroupInfo>,
                    columns: Int,
                                val dorlaTix: IPhotoSimilar, val similarType: IPhotoSimilar.EnumDorlaTixType,
                               val title: String) : ExpandableGridAdapter(groups, columns, context!!) {
    init {
        // 连拍类型时把最佳照片移到每组首位
        if (similarType == IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING) {
            // Swaps the first isBest item with index 0; with no best item (-1) or one already
            // first (0), the list is left alone. For example, [a, b, best, d] becomes [best, b, a,
            // d].
            groups.forEach { group ->
            val index = group.mItemList.indexOfFirst { it.isBest }
            if (index > 0) {
                Collections.swap(group.mItemList, index , 0)
            }
        }
        }
    }

    override fun bindGroup(binding : ItemBinding, group: Any?, expand: Boolean) {
        val groupBinding = binding as BaseTextLinearBinding
        val info = group as PhotoSimilarGroupInfo?
        if (similarType == IPhotoSimilar.EnumDorlaTixType.BEAUTIFY_PHOTO ||
            similarType == IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING ||
            similarType == IPhotoSimilar.EnumDorlaTixType.CONTINUOUS_SHOOTING) {
            // time is scaled by 1000 before formatting, and a null group throws here.
            groupBinding.dateView.text = DateFormatUtils.formatDate(info!!.time * 1000)
        } else {
            groupBinding.dateView.visibility = View.GONE
        }
    }

    override fun bindChild(binding: ItemBinding, child: Any?, group: Any?) {
        val childBinding = binding as BaseCheckItemBinding
        val info = child as PhotoSimilarItemInfo?
        info?.let {
            val checkbox = childBinding.checkBox
            checkbox.isChecked = info.isSelected
            childBinding.selectedOverlay.visibility = if (info.isSelected) View.VISIBLE else View.GONE

            // 当有最佳推荐时显示角标
            childBinding.bestBadge.visibility = if (info.similarType == IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING && info.isBest) {
                // Shown only when the item's own similarType, not the adapter's, is MORE_SHOOTING
                // and the item is the best one.
                View.VISIBLE
            } else {
                View.GONE
            }

            context.let {
                Glide.with(it)
                    .load(info.imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bm, null))
                    .centerCrop()
                    .into(childBinding.thumbnail)
            }
            // Checkbox changes go to CheckChangeListener with defaultValue first, then the item
            // and this adapter.
            checkbox.setOnCheckedChangeListener(CheckChangeListener(defaultValue, info, this))
            childBinding.thumbnail.setOnClickListener(ActionClickListener(4, this, info))
        }
    }

    private companion object {
        /**
         * Fixed 0 passed as the first argument of each CheckChangeListener made here.
         */
        const val defaultValue = 0
    }

    override fun createGroupBinding(parent: ViewGroup): ItemBinding {
        return BaseTextLinearBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun createChildBinding(parent: BindingItemLayout<*>?): ItemBinding {
        return BaseCheckItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun getChildren(index: Int): List<PhotoSimilarItemInfo> {
        // A null group gives an empty list; a null mItemList throws.
        return (getGroup(index) as PhotoSimilarGroupInfo?)?.let { it.mItemList!! } ?: mutableListOf()
    }

    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        // Same three types as in bindGroup: 4 dp margins for them, 2 dp for every other type.
        val margin = if (similarType == IPhotoSimilar.EnumDorlaTixType.BEAUTIFY_PHOTO ||
            similarType == IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING ||
            similarType == IPhotoSimilar.EnumDorlaTixType.CONTINUOUS_SHOOTING) {
            DensityUtils.dpToPx(context, 4f)
        } else let {
            DensityUtils.dpToPx(context, 2f)
        }
        // Zero width with weight 1 shares each row equally among columns; height is 105 dp for the
        // dated types and 84 dp otherwise.
        return LinearLayout.LayoutParams(0, if (similarType == IPhotoSimilar.EnumDorlaTixType.BEAUTIFY_PHOTO ||
            similarType == IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING ||
            similarType == IPhotoSimilar.EnumDorlaTixType.CONTINUOUS_SHOOTING) {DensityUtils.dp(105f)} else let { DensityUtils.dp(84f) }).apply {
            weight = 1f
            leftMargin = margin
            rightMargin = margin
            topMargin = margin
            bottomMargin = margin
        }
    }
}
