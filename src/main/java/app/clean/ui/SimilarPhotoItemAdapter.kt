/*
 * Binds a flat list of PhotoSimilarItemInfo items to preview cells in the d3 layout, loading each
 * image with Glide.
 */
package app.clean.ui

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.activity.BindingListAdapter
import app.activity.BindingViewHolder
import app.databinding.PreviewItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A null context throws NullPointerException; the list is passed to the base adapter as given.
 */
class SimilarPhotoItemAdapter(context: Context?, list: CopyOnWriteArrayList<PhotoSimilarItemInfo>?) :
    BindingListAdapter<ViewDataBinding, Any?>(context!!, list) {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.d3
    }

    override fun bindItem(binding: ViewDataBinding, item: Any?, holder: BindingViewHolder, position: Int) {
        val itemBinding = binding as PreviewItemBinding
        // A null item leaves the cell unchanged; otherwise imagePath loads with only source data
        // cached on disk and bm as placeholder.
        val info = item as PhotoSimilarItemInfo?
        info?.let {
            context.let {
                Glide.with(it)
                    .load(info.imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(ResourcesCompat.getDrawable(context.resources, R.mipmap.bm, null))
                    .into(itemBinding.image)
            }
        }
    }
}
