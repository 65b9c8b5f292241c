/*
 * Binds a two-level tree of cleanup categories (ProfessionalCategory) and their files
 * (ProfessionalInfo). bindView picks group or child by holder.level. Groups get a cached icon, a
 * background that follows expansion, a three-state check image and a subtitle of selected size
 * against total size. Children get a Glide thumbnail, the file name and size. Both attach an
 * ItemClickListener tagged 0 for a group and 1 for a child.
 */
package app.clean.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import category.CategoryIconInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.cusview.CusItemView
import com.torteren.batman.app.main.adapter.BaseNodeAdapter
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.batman.lib.utils.RoundedCornersTransformation
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import java.io.File
import java.util.HashMap

class ProfessionalCategoryAdapter(context: Context?) : BaseNodeAdapter(
    context!!
) {
    /**
     * Filled lazily during binding, so each category's CategoryIconInfo is built once; entries are
     * never removed.
     */
    val iconCache = HashMap<ProfessionalCategory, CategoryIconInfo>()

    // The low three bits of the flags hold the depth, counted from 1
    override fun getLevel(item: CusItemView.ItemState): Int {
        // For example, flags 9 gives 9 and 7 = 1, so level 0 (a group), and flags 2 gives level 1
        // (a child).
        return (item.flags and 7) - 1
    }

    override fun getViewTypeCount(): Int {
        // One view type for groups and one for children.
        return 2
    }

    override fun getChildLayoutId(): Int = R.layout.di

    override fun getGroupLayoutId(): Int = R.layout.d_

    override fun createHolder(contentView: View): BaseNodeAdapter.ItemHolder {
        return BaseNodeAdapter.ItemHolder(contentView)
    }

    override fun bindView(holder: BaseNodeAdapter.ItemHolder, data: CusItemView.ItemState, position: Int) {
        val depth: Int = holder.level
        // Only depth 0 binds as a group; any other depth binds as a child.
        if (depth == 0) {
            // The holder for a depth 0 item must be a ToggleItemHolder, or the cast throws.
            val groupHolder = holder as BaseNodeAdapter.ToggleItemHolder
            val professionalCategory = data.data as ProfessionalCategory
            groupHolder.level = TYPE_CATEGORY
            groupHolder.item = data
            groupHolder.setExpanded(data.isExpanded())
            if (iconCache.get(professionalCategory) == null) {
                iconCache.put(professionalCategory, CategoryIconInfo(professionalCategory))
            }
            val iconInfo: CategoryIconInfo? = iconCache.get(professionalCategory)
            // Any exception from the lookup or setImageResource is only logged, and the old icon
            // stays.
            try {
                groupHolder.iconView.setImageResource(iconInfo!!.iconRes)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            groupHolder.rootView.setBackgroundResource(if (data.isExpanded()) R.drawable.fh else R.drawable.iq)
            groupHolder.titleView.setText(professionalCategory.desc)
            val imgCheckbox: ImageView = groupHolder.arrowView
            imgCheckbox.setVisibility(View.VISIBLE)
            val subTitle: String
            // A fully selected category shows the all-checked image and its full size as both the
            // selected and the total figure.
            if (professionalCategory.isSelected) {
                imgCheckbox.setImageResource(R.mipmap.`as`)
                subTitle = String.format(
                    StringDecoder.decryptString("", ""),
                    FormatUtils.formatTrashSize(professionalCategory.size),
                    FormatUtils.formatTrashSize(professionalCategory.size)
                )
            } else {
                // Otherwise the selected children are counted and their sizes summed: three files
                // with two selected of 10 and 20 bytes give a count of 2, a sum of 30 and the
                // partial image.
                var selectCount = 0
                var subtitleCount: Long = 0
                val infoList: ArrayList<ProfessionalInfo>? =
                    professionalCategory.professionalInfoList
                // With a null or empty list the image is left as it was, and the subtitle shows 0
                // against the category size.
                if (infoList != null && infoList.size > 0) {
                    for (professionalInfo in infoList) {
                        if (professionalInfo.isSelected) {
                            selectCount += 1
                            subtitleCount += professionalInfo.size
                        }
                    }
                    if (selectCount == infoList.size) {
                        imgCheckbox.setImageResource(R.mipmap.`as`)
                    } else {
                        // No selected children shows the unchecked image; some but not all shows
                        // the partial one.
                        imgCheckbox.setImageResource(if (selectCount == 0) R.mipmap.bz else R.mipmap.bk)
                    }
                }
                subTitle = String.format(
                    StringDecoder.decryptString("", ""),
                    FormatUtils.formatTrashSize(subtitleCount),
                    FormatUtils.formatTrashSize(professionalCategory.size)
                )
            }
            groupHolder.subtitleView.setText(subTitle)
            // The selected state follows the category's own flag, not the child count.
            imgCheckbox.setSelected(professionalCategory.isSelected)
            imgCheckbox.setOnClickListener(ItemClickListener(this, holder, 0))
        } else {
            bindChild(holder, data)
        }
    }

    fun bindChild(holder: BaseNodeAdapter.ItemHolder, data: CusItemView.ItemState) {
        val professionalInfo = data.data as ProfessionalInfo
        // Children are always marked level 1 whatever their flags.
        holder.level = 1
        holder.item = data
        // Loads the file as a 40 dp centre-cropped thumbnail with rounded corners, showing a
        // placeholder until it arrives.
        Glide.with(context)
            .load(professionalInfo.path)
            .placeholder(R.mipmap.b0)
            .apply(
                RequestOptions()
                    .override(DensityUtils.dp2px(40f), DensityUtils.dp2px(40f))
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCornersTransformation(8))
            )
            .into(holder.iconView)
        var path: String = professionalInfo.path
        // lastIndexOf gives -1 when there is no separator, so substring(0) keeps the whole path;
        // "/a/b.jpg" becomes "b.jpg".
        val position: Int = path.lastIndexOf(File.separator)
        path = path.substring(position + 1)
        holder.titleView.setText(path)
        holder.subtitleView
            .setText(FormatUtils.formatTrashSize(professionalInfo.size))
        val imgCheckbox: ImageView = holder.arrowView
        imgCheckbox.setVisibility(View.VISIBLE)
        imgCheckbox.setSelected(professionalInfo.isSelected)
        holder.rootView
            .setBackgroundResource(if (data.isLastChild()) R.drawable.fi else R.color.un)
        imgCheckbox.setOnClickListener(ItemClickListener(this, holder, 1))
    }

    companion object {
        /**
         * Matches the depth 0 that bindView treats as a group.
         */
        const val TYPE_CATEGORY: Int = 0
    }
}
