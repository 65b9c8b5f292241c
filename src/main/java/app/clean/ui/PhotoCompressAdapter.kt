/*
 * Shows compressible photos as expandable groups, each with a header and a grid of thumbnails. The
 * header shows the group's name, its image count and a select-all action. The base adapter asks
 * for group and child bindings, then calls bindGroup and bindChild with data from getGroup and
 * getChildren. Checkbox presses go through ImageCheckListener to listener, and isGroupAllSelected
 * decides the header action text.
 */
package app.clean.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.activity.ActionClickListener
import app.databinding.CompressGroupBinding
import app.databinding.CompressImageItemBinding
import com.applovin.impl.v9_2
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torteren.batman.app.cusview.BindingItemLayout
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo
import androidx.databinding.ViewDataBinding as ItemBinding

/**
 * A null groups or context throws NullPointerException on construction; 3 sits where
 * SimilarPhotoGroupAdapter passes its columns value.
 */
class PhotoCompressAdapter(groups: List<PhotoCompressImageGroupInfo>?, context: Context?) :
    ExpandableGridAdapter(groups!!, 3, context!!) {
    /**
     * Receives image clicks from ImageCheckListener; when it is null, presses only update the
     * overlay.
     */
    var listener: OnImageSelectListener? = null

    override fun bindGroup(binding : ItemBinding, group: Any?, expand: Boolean) {
        val groupBinding = binding as CompressGroupBinding
        val info = group as PhotoCompressImageGroupInfo
        val imageView = groupBinding.expandIcon
        val line = groupBinding.highlight
        val marginView = groupBinding.headerView
        // Expanded and collapsed headers differ in icon, header background and highlight line, and
        // the line is shown only while expanded.
        if (expand) {
            imageView.setImageResource(R.mipmap.ah)
            marginView.setBackgroundResource(R.drawable.fo)
            line.setBackgroundResource(R.color.un)
            line.visibility = View.VISIBLE
        } else {
            imageView.setImageResource(R.mipmap.ag)
            marginView.setBackgroundResource(R.drawable.fm)
            line.setBackgroundResource(R.color.d_)
            line.visibility = View.GONE
        }
        groupBinding.nameView.text = info.mName
        groupBinding.countView.text = "(${info.mImageList.size})"
        // Text jr when every image is selected or already compressed, kc otherwise.
        val checkTextId = if (isGroupAllSelected(info)) R.string.jr else R.string.kc
        groupBinding.actionView.setText(checkTextId)
        groupBinding.actionView.setOnClickListener(v9_2(1, this@PhotoCompressAdapter, info, groupBinding))
    }

    override fun bindChild(binding: ItemBinding, child: Any?, group: Any?) {
        val childBinding = binding as CompressImageItemBinding
        val info = child as ImageInfo?
        info?.let {
            val checkbox = childBinding.checkBox
            // The check state is set before the new listener is attached; a listener left over
            // from a reused view ignores it because the box is not pressed.
            checkbox.isChecked = info.isSelected
            childBinding.selectedOverlay.visibility = if (info.isSelected) View.VISIBLE else View.GONE
            context.let {
                // Decodes at 52x52 dp and center-crops, caching both source and resized data, with
                // bm shown while loading.
                Glide.with(it)
                    .load(info.mPath)
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(DensityUtils.dp(52f), DensityUtils.dp(52f))
                    .centerCrop()
                    .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bm, null))
                    .into(childBinding.thumbnail)
            }
            checkbox.setOnCheckedChangeListener(ImageCheckListener(this, info, group as PhotoCompressImageGroupInfo?, childBinding))
            childBinding.previewView.setOnClickListener(ActionClickListener(7, this, info))
        }
    }

    override fun createGroupBinding(parent: ViewGroup): ItemBinding {
        return CompressGroupBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun createChildBinding(parent: BindingItemLayout<*>?): ItemBinding {
        return CompressImageItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun createChildLayoutParams(): LinearLayout.LayoutParams {
        val margin = DensityUtils.dpToPx(context, 4f)
        // Zero width with weight 1 splits each grid row equally among its cells; each cell is 105
        // dp tall with 4 dp on every side.
        return LinearLayout.LayoutParams(0, DensityUtils.dp(105f)).apply {
            weight = 1f
            leftMargin = margin
            rightMargin = margin
            topMargin = margin
            bottomMargin = margin
        }
    }

    override fun getChildren(index: Int): List<ImageInfo> {
        // A null group gives an empty list; a group whose mImageList is null throws.
        return (getGroup(index) as PhotoCompressImageGroupInfo?)?.let { it.mImageList!! } ?: mutableListOf()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = super.getChildView(groupPosition, childPosition, isLastChild, convertView, parent)
        // The last row of a group gets the fl drawable and the others a plain un color; every row
        // gets 12 dp horizontal padding.
        view.setBackgroundResource(if(isLastChild) R.drawable.fl else R.color.un)
        val padding = DensityUtils.dpToPx(context, 12f)
        view.setPadding(padding, 0, padding, 0)
        return view
    }

    interface OnImageSelectListener {
        fun onSelectedChanged(group: PhotoCompressImageGroupInfo?)

        fun onImageClick(child: ImageInfo?, group: PhotoCompressImageGroupInfo?)
    }

    companion object {
        // 已选未压缩与已压缩的图片合起来覆盖整组时视为全选
        @JvmStatic
        fun isGroupAllSelected(info: PhotoCompressImageGroupInfo): Boolean {
            // Compressed images count whether selected or not, so none is counted twice: 5 images
            // with 2 compressed and 3 selected but uncompressed give 3 + 2 = 5, all selected; an
            // empty group gives 0 == 0, also true.
            return (info.mImageList.count { it.isSelected && !it.isCompressed } +
                    info.mImageList.count { it.isCompressed }) == info.mImageList.size
        }
    }
}
