/*
 * Shows the first four thumbnails of a similar-photo list, each loaded through Glide from its
 * image path, center-cropped and with DATA disk caching. When the separately passed total exceeds
 * four, the fourth cell also shows how many photos are not displayed.
 */
package app.clean.ui

import android.content.Context
import android.view.View

import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

import java.util.concurrent.CopyOnWriteArrayList

import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.databinding.SimilarItemBinding

class SimilarThumbnailAdapter(
    data: CopyOnWriteArrayList<PhotoSimilarItemInfo>?,
    bigSize: Int,
    context: Context?
) : BindingListAdapter<ViewDataBinding, Any?>(context!!, data) {

    /**
     * This is the category's total photo count, which the badge uses instead of the list size.
     */
    val count = bigSize

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.hd
    }

    /**
     * Only the first four cells are bound, whatever the list size.
     */
    override fun getItemCount(): Int {
        // only show four item
        return Math.min(items.size, 4)
    }

    override fun bindItem(
        binding: ViewDataBinding,
        item: Any?,
        viewHolder: ItemViewHolder,
        position: Int
    ) {

        val b: SimilarItemBinding =
            binding as SimilarItemBinding
        val dorlaTixItemInfo: PhotoSimilarItemInfo? = item as PhotoSimilarItemInfo?
        if (dorlaTixItemInfo != null) {
            val moreView = b.q
            // Example: with count 10 the cell at position 3 shows "6". With count 4 or less, every
            // cell hides the badge.
            if (position == 3 && count > 4) {
                if (moreView.visibility != View.VISIBLE) {
                    moreView.visibility = View.VISIBLE
                }
                moreView.text = "" + (count - 4)
            } else if (moreView.visibility != View.GONE) {
                moreView.visibility = View.GONE
            }
            // 加载图片
            Glide .with(context)
                .load(dorlaTixItemInfo.imagePath)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerCrop()
                .into(b.p)

        }

    }
}
