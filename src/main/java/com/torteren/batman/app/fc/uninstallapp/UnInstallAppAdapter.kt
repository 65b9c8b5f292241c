/*
 * Binds each AppInfo row to ItemUninstallAppBinding, showing name and icon, a last-use text built
 * from cacheSize read as a millisecond timestamp, a size text from dataSize and a checkbox
 * mirroring selected. Tapping the checkbox hands the bound item to onItemClick, and the caller
 * decides what changes. Rows come from items supplied by BaseListAdapter.
 */
package com.torteren.batman.app.fc.uninstallapp

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cleaner.SizeFormatter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.tool.BaseListAdapter
import com.torteren.batman.app.tool.BindingViewHolder
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import databinding.ItemUninstallAppBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UnInstallAppAdapter(
    val onItemClick: (AppInfo) -> Unit
) : BaseListAdapter<AppInfo, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val holder = viewHolder as BindingViewHolder<ItemUninstallAppBinding>
        val item = items[position]
        holder.binding.apply {
            nameTextView.text = item.label

            iconImageView.setImageDrawable(
                item.icon
            )

            // -1 shows the qs text. Any value below 10,000,000,000 ms (about 116 days after the
            // epoch), including 0 and negatives, shows r4. Larger values are treated as a date.
            lastUseTimeTv.text =
                if (item.cacheSize == -1L) {
                    ContextHolder.getContext().getString(R.string.qs)
                } else if (item.cacheSize <= 0L || item.cacheSize / 10000000000 == 0L) {
                    ContextHolder.getContext().getString(R.string.r4)
                } else {
                    var day = ""
                    // Today and the item time are both cut to local midnight so delta counts
                    // calendar days. For example, a last use yesterday at 23:00 checked today at
                    // 01:00 gives delta 1.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.MILLISECOND, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    val todayTime = calendar.getTime().getTime()
                    calendar.time = Date(item.cacheSize)
                    calendar.set(Calendar.MILLISECOND, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    val time: Long = calendar.getTime().getTime()
                    val delta = (todayTime - time) / (24 * 60 * 60 * 1000)
                    // A delta of 0, of 1, or a negative one from a future timestamp uses r2. From
                    // 2 to 30 days uses qz with the count, and anything older shows a formatted
                    // date.
                    if (delta <= 0 || delta == 1L) {
                        day = ContextHolder.getContext().getString(
                            R.string.r2
                        )
                    } else {
                        if (delta <= 30) {
                            day = ContextHolder.getContext().getString(
                                R.string.qz,
                                delta
                            )
                        } else day =
                            SimpleDateFormat(StringDecoder.decryptString("", ""), Locale.CHINA).format(
                                item.cacheSize
                            )
                    }
                    // The chosen day text is wrapped in the r1 template.
                    ContextHolder.getContext().getString(R.string.r1, day)
                }

            // A negative size shows qs, a positive one is formatted, and exactly zero shows r4.
            cacheTv.text = if (item.dataSize < 0) {
                ContextHolder.getContext().getString(R.string.qs)
            } else if (item.dataSize != 0L) {
                SizeFormatter.getFormatSize(item.dataSize)
            } else ContextHolder.getContext().getString(
                R.string.r4
            )

            checkImageView.isChecked = item.selected

            // The listener is reassigned on every bind, so a recycled row always reports its
            // current item.
            checkImageView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(
            viewGroup.context
        )
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemUninstallAppBinding.inflate(
            inflater, viewGroup, false
        )
        return BindingViewHolder<ItemUninstallAppBinding>(
            binding
        )
    }
}
