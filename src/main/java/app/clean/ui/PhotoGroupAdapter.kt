/*
 * Shows one row per similar-photo group, with the group's time and a divider. The time line is
 * hidden when the group has no time. Whether the divider shows is set once in the constructor and
 * applies to every row.
 */
package app.clean.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.tool.BaseListAdapter
import com.torteren.batman.app.tool.BindingViewHolder
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo
import app.databinding.RowBinding
import java.text.SimpleDateFormat
import java.util.Locale

class PhotoGroupAdapter(val mShowDivider: Boolean) : BaseListAdapter<PhotoSimilarGroupInfo, BindingViewHolder<ViewDataBinding>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.getContext())
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding: RowBinding = RowBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val dorlaTixGroupInfo: PhotoSimilarGroupInfo = items.get(position)
        val binding: RowBinding = holder.binding as RowBinding
        // A time of 0 means none is known, so the text is hidden rather than formatted.
        if (dorlaTixGroupInfo.time == 0L) {
            binding.tvTime.setVisibility(View.GONE)
        } else {
            binding.tvTime.setVisibility(View.VISIBLE)
            // The stored time is in seconds and SimpleDateFormat takes a Number as milliseconds,
            // so 1700000000 becomes 1700000000000.
            val time: Long = dorlaTixGroupInfo.time * 1000
            binding.tvTime.setText(
                SimpleDateFormat(StringDecoder.decryptString("", ""), Locale.CHINA).format(time)
            )
        }
        // Set on every bind because recycled rows keep the previous visibility.
        binding.divider.setVisibility(if (mShowDivider) View.VISIBLE else View.GONE)
    }
}
