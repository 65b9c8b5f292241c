/*
 * Builds the rows for a tree of file groups on top of BaseNodeAdapter. getView classifies each
 * ItemState with getLevel, inflates a toggle-style row for levels 0 and 1 or a file row for levels
 * 2 and 3, caches the holder in the view tag and passes it to bindView. Group rows show a
 * three-state selection icon computed from their files' isSelected flags. File rows show path,
 * size, date, badge and a Glide thumbnail. Selection clicks go to SelectListener with a per-level
 * number, and file-row clicks go to ActionClickListener.
 */
package com.torteren.batman.app.main.adapter

import app.activity.ActionClickListener
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torteren.batman.app.StringResolver
import com.torteren.batman.app.cusview.CusItemView.ItemState
import com.torteren.batman.app.fc.ui.RepeatFileCleanActivity
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.batman.lib.utils.RoundedCornersTransformation
import com.torteren.scan.clean.batman.R
import java.io.File
import java.text.SimpleDateFormat

class FileGroupAdapter(context: RepeatFileCleanActivity) : BaseNodeAdapter(context) {

    private val sdf = SimpleDateFormat(StringResolver.decryptString("", ""))
    /**
     * Target pixel size for thumbnails, passed to Glide's override in bindView so images are
     * decoded at 60 by 73 dp instead of their full size.
     */
    val thumbWidth = DensityUtils.dpToPx(context, 60f)
    val thumbHeight = DensityUtils.dpToPx(context, 73f)
    private val thumbHW = DensityUtils.dpToPx(context, 10f)

    interface OnItemClickListener {
        fun onItemClick(item: RepeatFileItem)
    }

    var listener2: OnItemClickListener? = null

    companion object {
        const val TYPE_HEADER = 0

    }






    /**
     * Matches the four values getLevel can return, 0 to 3.
     */
    override fun getViewTypeCount(): Int {
        return 4
    }

    override fun getGroupLayoutId(): Int {
        return R.layout.cj
    }

    override fun getChildLayoutId(): Int {
        return R.layout.d8
    }

    // Levels 0 and 1 are group rows, levels 2 and 3 are file rows
    override fun getLevel(item: ItemState): Int {
        // flags and 7 keeps the low three bits, so flags 10 (binary 1010) counts as 2. Such items,
        // and groups, become level 3 when their parent holds an ArrayList, else level 2.
        return if (item.isGroup() || item.flags and 7 == 2) {
            if (item.parent.data is ArrayList<*>) {
                3
            } else {
                2
            }
        } else if (item.flags and 7 == 1 && item.data is ArrayList<*>) {
            1
        } else {
            0
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup, item: ItemState): View {
        val level = getLevel(item)
        val retView: View?
        val holder: BaseNodeAdapter.ItemHolder
        // A row is inflated only when no recycled view is offered; the holder is stored under
        // R.id.vc so later calls reuse it without looking views up again.
        if (convertView == null) {
            val view: View
            if (level == 0 || level == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.ck, parent, false)
                holder = ToggleItemHolder(view)
                // Toggle rows hide their icon; only the arrow view shows the selection state.
                holder.iconView.visibility = View.GONE
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.cj, parent, false)
                holder = FileViewHolder(view)
            }
            retView = view
            retView.setTag(R.id.vc, holder)
            holder.item = item
            // level is fixed here when the row is created, and bindView switches on holder.level
            // rather than its level argument, so a recycled row is bound with the level it was
            // inflated for.
            holder.level = level
        } else {
            holder = convertView.getTag(R.id.vc) as ItemHolder
            retView = convertView
        }
        bindView(holder, item, level)
        return retView
    }

    override fun bindView(holder: BaseNodeAdapter.ItemHolder, item: ItemState, level: Int) {
        val level2Data = item.data
        when (holder.level) {
            0 -> {
                val groupData = level2Data as RepeatFileGroupItem
                holder as ToggleItemHolder
                val expand = item.isExpanded()
                val view = holder.rootView
                if (expand) {
                    view.setBackgroundResource(R.drawable.fh)
                } else {
                    view.setBackgroundResource(R.drawable.iq)
                }
                val secondList = groupData.items
                // The title comes from the first file in the group, so items must not be empty.
                val name = secondList[0].fileInfo?.filename
                holder.titleView.text = name
                val size = cleaner.SizeFormatter.format(groupData.totalSize)
                holder.subtitleView.text = size

                // Selected files are counted and compared with totalCount. With totalCount 3, two
                // selected shows the partial icon with isSelected false, three shows the checked
                // icon and none shows the empty one.
                var selectCount = 0
                secondList.forEach {
                    if (it.fileInfo?.isSelected == true) {
                        selectCount += 1
                    }
                }
                val total = groupData.totalCount

                val iconView = holder.arrowView
                if (selectCount == total) {
                    iconView.setImageResource(R.mipmap.`as`)
                    iconView.isSelected = true
                } else if (selectCount == 0) {
                    iconView.setImageResource(R.mipmap.bz)
                    iconView.isSelected = false
                } else {
                    iconView.setImageResource(R.mipmap.bk)
                    iconView.isSelected = false
                }

                // The group is kept in the tag for SelectListener; the second argument differs per
                // level: 1 here, 0 for list rows, 2 for files.
                iconView.tag = groupData
                iconView.setOnClickListener(SelectListener(this,1))

            }

            1 -> {
                level2Data as ArrayList<RepeatFileItem>
                holder as ToggleItemHolder
                val expand = item.isExpanded()
                val view = holder.rootView
                if (expand) {
                    view.setBackgroundResource(R.drawable.fh)
                } else {
                    view.setBackgroundResource(R.drawable.iq)
                }

                var size = 0L
                var count = 0
                var selectCount = 0
                // Count, size and selection are recomputed from the list on each bind. Three files
                // of 100, 200 and 300 bytes with one selected give count 3, 600 bytes and the
                // partial icon.
                level2Data.forEach {
                    count += 1
                    size += it.fileInfo.size
                    if (it.fileInfo.isSelected) {
                        selectCount += 1
                    }
                }
                val iconView = holder.arrowView
                iconView.tag = level2Data
                iconView.setOnClickListener(SelectListener(this,0))
                // The localized label plus a suffix form a format pattern that receives the file
                // count.
                val display = context.getString(R.string.lm) + StringResolver.decryptString("", "")
                holder.titleView.text = String.format(display, count)
                holder.subtitleView.text = cleaner.SizeFormatter.format(size)
                if (selectCount == count) {
                    iconView.setImageResource(R.mipmap.`as`)
                    iconView.isSelected = true
                } else if (selectCount == 0) {
                    iconView.setImageResource(R.mipmap.bz)
                    iconView.isSelected = false
                } else {
                    iconView.setImageResource(R.mipmap.bk)
                    iconView.isSelected = false
                }

            }

            2, 3 -> {
                level2Data as RepeatFileItem

                holder as FileViewHolder
                val root = holder.rootView
                root.setOnClickListener(ActionClickListener(15, this, level2Data) )
                // The row background follows the tree item's selected state, the checkbox follows
                // fileInfo.isSelected, and the badge follows the item's own selected flag; the
                // three are set independently.
                val background = if (item.isSelected()) R.drawable.fi else R.color.un
                root.setBackgroundResource(background)

                // The full path is both the displayed title and the source Glide loads the
                // thumbnail from.
                val name =
                    level2Data.fileInfo.path + File.separator + level2Data.fileInfo.filename
                holder.titleView.text = name

                val fileInfo = level2Data.fileInfo

                val isSelected = fileInfo.isSelected

                val checkbox = holder.arrowView

                checkbox.isSelected = isSelected
                checkbox.tag = level2Data

                val size = cleaner.SizeFormatter.format(fileInfo.size)
                holder.subtitleView.text = size

                // modifyTime is read as epoch milliseconds and shown with date, year and time.
                holder.dateText.text =
                    DateUtils.formatDateTime(
                        context,
                        fileInfo.modifyTime,
                        DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
                    )

                checkbox.setOnClickListener(SelectListener(this,2))

                val tagres = if (level2Data.selected) View.VISIBLE else View.GONE
                holder.badgeView.visibility =tagres

                Glide.with(context).load(name).override(thumbWidth, thumbHeight)
                    .placeholder(R.mipmap.b0)
                    .apply(
                        RequestOptions().transform(
                            com.bumptech.glide.load.resource.bitmap.CenterCrop(), RoundedCornersTransformation(4)
                        )
                    )
                    .into(holder.iconView)
                // File rows return here, so only group rows reach setExpanded below.
                return
            }

            else -> return
        }

        // Reached only by levels 0 and 1, updating the expand state of the group row.
        holder.setExpanded(item.isExpanded())
    }




    /**
     * Rows created through the base class get a file-row holder.
     */
    override fun createHolder(rootView: View): ItemHolder {
        return FileViewHolder(rootView)
    }

    /**
     * Adds the date text and badge views of the file-row layout to the base holder fields.
     */
    class FileViewHolder(view: View) : BaseNodeAdapter.ItemHolder(view) {
        val dateText: TextView
        val badgeView: ImageView

        init {
            dateText = view.findViewById(R.id.x_)
            badgeView = view.findViewById(R.id.lw)
        }
    }

}
