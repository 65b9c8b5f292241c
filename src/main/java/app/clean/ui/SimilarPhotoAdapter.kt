/*
 * Shows the photos of one similar group as cells with a thumbnail, a checkbox and a selection
 * mask, all driven by isSelected. A "best" tag appears only for burst-type items. Checkbox changes
 * go through a PhotoCheckedChangeListener, and photo taps go through the ActionClickListener
 * imported from app.activity, not the one in this package. Both listeners are created on every
 * bind with the item and its bind-time position.
 */
package app.clean.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.activity.ActionClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torteren.batman.app.cleanup.ui.photo.DorlaTixItemListener
import com.torteren.batman.app.tool.BaseListAdapter
import com.torteren.batman.app.tool.BindingViewHolder
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import app.databinding.CheckBaseBinding2

class SimilarPhotoAdapter(listener: DorlaTixItemListener) :
    BaseListAdapter<PhotoSimilarItemInfo, BindingViewHolder<ViewDataBinding>>() {
    val listener: DorlaTixItemListener = listener

    init {
        DensityUtils.dp2px(14f)
        DensityUtils.dp2px(4f)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        val binding: CheckBaseBinding2 = CheckBaseBinding2.inflate(
            layoutInflater,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val dorlaTixItemInfo: PhotoSimilarItemInfo = items.get(position)
        val binding: CheckBaseBinding2 = holder.binding as CheckBaseBinding2
        // The mask follows the same flag as the checkbox, so a selected photo is both checked and
        // shaded.
        binding.checkBox.setChecked(dorlaTixItemInfo.isSelected)
        binding.selectedMask.setVisibility(if (dorlaTixItemInfo.isSelected) View.VISIBLE else View.GONE)
        // The best tag applies only to MORE_SHOOTING items; every other similarity type hides it.
        if (dorlaTixItemInfo.similarType === IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING) {
            binding.bestTag.setVisibility(if (dorlaTixItemInfo.isBest) View.VISIBLE else View.GONE)
        } else {
            // Hidden explicitly because a recycled cell may still show the tag.
            binding.bestTag.setVisibility(View.GONE)
        }
        // DiskCacheStrategy.DATA caches the source image data on disk, and the placeholder
        // drawable shows while it loads.
        Glide.with(binding.root.getContext()).load(dorlaTixItemInfo.imagePath)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(ResourcesCompat.getDrawable(binding.root.getContext().getResources(), R.mipmap.bm, null))
            .centerCrop().into(binding.ivPhoto)
        // A new listener on each bind ties the checkbox to the item now in this cell.
        binding.checkBox.setOnCheckedChangeListener(PhotoCheckedChangeListener(this, dorlaTixItemInfo, position))
        // Uses the app.activity listener with 8 as its first argument, this adapter and the item.
        binding.ivPhoto.setOnClickListener(ActionClickListener(8, this, dorlaTixItemInfo))
    }
}
