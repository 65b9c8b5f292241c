/*
 * Renders a video cleaning list of CleanItem rows in two view types: category headers (TYPE_ITEM)
 * and single videos (TYPE_VIDEO). Header rows add up the selected state and size of the category's
 * videos to set a check icon and a size label. Video rows show a rounded thumbnail, title, size,
 * duration and modification date. On a check tap, both kinds call notifyDataSetChanged first and
 * then pass the tapped item to the listener.
 */
package app.clean.ui

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.torteren.batman.app.StringDecoder
import app.activity.ItemViewHolder
import app.activity.BindingListAdapter
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.batman.lib.utils.RoundedCornersTransformation
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import model.CleanItem
import app.databinding.BaseImageTextItemBinding
import app.databinding.ImageHost

class VideoItemAdapter(context: Context?, list: ArrayList<Any>?) : BindingListAdapter<ViewDataBinding, Any?>(context!!, list) {

    var listener: VideoSelectListener? = null

    override fun getLayoutId(position: Int): Int {
        // TYPE_VIDEO maps to layout dd; any other value, including TYPE_ITEM, maps to d8.
        return when (position) {
            TYPE_VIDEO -> R.layout.dd
            else -> R.layout.d8
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every item must be a CleanItem, or the cast throws. Types other than 0 and 1 fall
        // through to the base class view type.
        val createType = (items[position] as CleanItem).type
        return when (createType) {
            TYPE_ITEM -> TYPE_ITEM
            TYPE_VIDEO -> TYPE_VIDEO
            else -> super.getItemViewType(position)
        }
    }

    override fun bindItem(binding: ViewDataBinding, data: Any?, viewHolder: ItemViewHolder, position: Int) {
        val cleanItem = data as CleanItem?
        cleanItem?.run {
            if (binding is BaseImageTextItemBinding) {
                // Here the item's own selected flag sets only the background and the arrow image.
                // Below it is reassigned to category.allSelected, which sets p's selected state.
                var selected = selected
                binding.d.setBackgroundResource(if (selected) R.drawable.fh else R.drawable.ff)
                val category = category
                binding.q.setImageResource(if (selected) R.mipmap.ah else R.mipmap.ag)
                // A null icon, or any exception while reading it, falls back to mipmap c1.
                try {
                    val drawable = category.icon
                    if (drawable != null) {
                        binding.r.setImageDrawable(drawable)
                    } else {
                        binding.r.setImageResource(R.mipmap.c1)
                    }
                } catch (e: Exception) {
                    binding.r.setImageResource(R.mipmap.c1)
                }
                binding.t.text = category.name
                binding.p.visibility = View.VISIBLE
                selected = category.allSelected
                binding.s.text = if (category.allSelected) {
                    binding.p.setImageResource(R.mipmap.`as`)
                    String.format(
                        StringDecoder.decryptString("", ""), FormatUtils.formatTrashSize(
                            category.totalSize
                        ), FormatUtils.formatTrashSize(
                            category.totalSize
                        )
                    )
                } else {
                    val infos = category.items
                    if (infos != null && infos.size > 0) {
                        var selectedCount = 0
                        var size = 0L
                        // Example: four videos with one 50 MB video selected give selectedCount 1
                        // and size 50 MB, so the icon is bk and the label pairs 50 MB with the
                        // category total. No videos selected gives bz, and all four gives as.
                        for (cleanItem2 in infos) {
                            val videoInfo = cleanItem2.videoInfo
                            if (videoInfo.isSelected) {
                                selectedCount++
                                size += videoInfo.size
                            }
                        }
                        binding.p.setImageResource(
                            if (selectedCount == 0) {
                                R.mipmap.bz
                            } else if (selectedCount == infos.size) {
                                R.mipmap.`as`
                            } else {
                                R.mipmap.bk
                            }
                        )
                        String.format(
                            StringDecoder.decryptString("", ""), FormatUtils.formatTrashSize(
                                size
                            ), FormatUtils.formatTrashSize(
                                category.totalSize
                            )
                        )
                    } else {
                        // A missing or empty item list shows the category total for both sizes and
                        // does not set p's image.
                        String.format(
                            StringDecoder.decryptString("", ""), FormatUtils.formatTrashSize(
                                category.totalSize
                            ), FormatUtils.formatTrashSize(
                                category.totalSize
                            )
                        )
                    }
                }
                binding.p.isSelected = selected
                binding.p.setOnClickListener {
                    notifyDataSetChanged()
                    listener?.onItemSelected(this@run)
                }
            } else if (binding is ImageHost) {
                val video = video
                val parent = parent
                // An identity check against the last entry of the parent category marks the final
                // video, which gets background fi. A video with no parent counts as not last.
                val isLastFile = parent?.let { (it.items.isNotEmpty()) && this === it.items.last() }
                    ?: false
                binding.d.setBackgroundResource(if (isLastFile) R.drawable.fi else R.drawable.fd)
                binding.r.visibility = View.GONE
                // The thumbnail is requested at 64 by 48 dp, center-cropped and then rounded with
                // radius 8, with c1 as the placeholder. ImageLoadListener receives the load
                // outcome for this binding.
                Glide.with(context)
                    .load(video.videoInfo.iconPath)
                    .apply(
                        RequestOptions()
                            .placeholder(R.mipmap.c1)
                            .override(
                                DensityUtils.dp2px(context, 64f),
                                DensityUtils.dp2px(context, 48f)
                            )
                            .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCornersTransformation(8))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .listener(
                        ImageLoadListener(binding)
                    )
                    .into(binding.q)
                val videoInfo = video.videoInfo
                binding.v.text = videoInfo.title
                binding.p.visibility = View.VISIBLE
                binding.p.isSelected = videoInfo.isSelected
                binding.p.setOnClickListener {
                    notifyDataSetChanged()
                    listener?.onItemSelected(this@run)
                }
                binding.s.text = FormatUtils.formatTrashSize(videoInfo.size)
                val millis = videoInfo.duration
                // Each part keeps its decoded default when the duration is too short to reach it.
                val zero = StringDecoder.decryptString("", "")
                val separator = StringDecoder.decryptString("", "")
                var hourText = StringDecoder.decryptString("", "")
                var minuteText = StringDecoder.decryptString("", "")
                var secondText = StringDecoder.decryptString("", "")
                // Example: 3725000 ms gives 3725 s. Seconds 5 gets the zero prefix, the remaining
                // 62 minutes leave 2 minutes with the prefix, and hour 1 gets the prefix too. By
                // contrast, 45000 ms sets only the seconds part, to 45 with no prefix.
                var seconds = millis / 1000
                if (seconds > 0) {
                    val s = seconds % 60
                    secondText = (if (s >= 10) "" else zero) + s
                    seconds /= 60
                    if (seconds > 0) {
                        val m = seconds % 60
                        minuteText = (if (m >= 10) "" else zero) + m
                        val h = seconds / 60
                        if (h > 0) {
                            val hour = h % 60
                            hourText = (if (hour >= 10) "" else zero) + hour
                        }
                    }
                }
                binding.u.text = hourText + separator + minuteText + separator + secondText
                // Shows the last modified time with time, date and year, formatted for the device
                // locale.
                binding.t.text = DateUtils.formatDateTime(
                    context, video.lastModified,
                    DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
                )
            }
        }
    }

    interface VideoSelectListener {
        fun onItemSelected(item: CleanItem?)
    }

    companion object {
        /**
         * These values serve as item types, view types and layout selectors.
         */
        const val TYPE_ITEM = 0
        const val TYPE_VIDEO = 1
    }
}
