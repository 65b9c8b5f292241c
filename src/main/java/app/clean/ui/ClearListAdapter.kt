/*
 * Shows a flat list in which String entries are section headers and every other entry is a
 * BaseAppItem row belonging to the header before it. getItemViewType tells the two apart, and
 * onBindViewHolder either sets a header's text or fills a row's icon, name and description. For
 * VirusAppItem rows it also shows a detail area with the file path and highlights the virus type
 * inside a formatted message. removeItem takes out one row, drops its header as well when that
 * section has no rows left, and notifies the RecyclerView of the change.
 */
package app.clean.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torteren.scan.clean.batman.R

import java.util.LinkedList

import com.torteren.batman.app.fc.model.data.fc11.BaseAppItem
import com.torteren.batman.app.fc.model.data.fc11.VirusAppItem
import com.torteren.batman.lib.utils.ContextHolder
import app.scan.ItemCallback

class ClearListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val context: Context
    var callback: ItemCallback? = null
    /**
     * Entries follow a header-then-rows order, and removeItem and getNextSection depend on that
     * order.
     */
    val items: LinkedList<Any?> = LinkedList()

    constructor(context: Context){
        this.context = context
    }

    inner class ItemViewHolder constructor(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // View type 1 (headers) inflates dg, whose root must be a TextView because
        // onBindViewHolder casts itemView directly.
        var resId = R.layout.df
        if (viewType == 1) {
            resId = R.layout.dg
        }

        val v: View = LayoutInflater.from(context).inflate(resId, parent, false)
        return ItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (getItemViewType(position) == 1) {
            val textView = holder.itemView as TextView
            val tag = items[position] as String
            textView.text = tag
        } else {
            val tag = items[position] as BaseAppItem
            val iconView: ImageView = holder.itemView.findViewById<View>(R.id.ls) as ImageView
            val nameView: TextView = holder.itemView.findViewById<View>(R.id.yn) as TextView
            val descView: TextView = holder.itemView.findViewById<View>(R.id.ym) as TextView

            // Rows whose app has no icon drawable show the fallback c3 image.
            if (tag.icon != null) {
                iconView.setImageDrawable(tag.icon)
            } else {
                iconView.setImageResource(R.mipmap.c3)
            }

            nameView.text = tag.name
            // This raw virus type is replaced below for VirusAppItem rows by the formatted jl
            // message.
            descView.text = tag.virusType
            //detail
            if (tag is VirusAppItem) {
                holder.itemView.findViewById<View>(R.id.s2).setVisibility(View.VISIBLE)
                val textTitle = holder.itemView.findViewById<TextView>(R.id.s3)
                textTitle.setText(R.string.qe)

                val textDesc = holder.itemView.findViewById<TextView>(R.id.s4)
                textDesc.setText(tag.filePath)

                //descView
                val source = ContextHolder.getContext().getString(
                    R.string.jl,
                    tag.virusType,
                    tag.fileName
                )
                // Only the first occurrence is colored. For example, with the type found at index
                // 3 and 5 characters long, the span covers [3, 8).
                val index = source.indexOf(tag.virusType)
                if (index >= 0) {
                    val sizeColor = ContextCompat.getColor(ContextHolder.getContext(),
                        R.color.ce)
                    val end = index + tag.virusType.length
                    val ss = SpannableStringBuilder(source)
                    ss.setSpan(ForegroundColorSpan(sizeColor), index, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    descView.text = ss
                } else {
                    // If the formatted message does not contain the type text, it is shown
                    // uncolored.
                    descView.text = source
                }
            }

            //click
            holder.itemView.findViewById<View>(R.id.s2)
                .setOnClickListener(FcItemClickListener(this, tag, position, 0))
            // Each listener captures the position at bind time. removeItem's
            // notifyItemRangeChanged rebinds the rows that follow, which refreshes their captured
            // positions.
            holder.itemView.findViewById<View>(R.id.s3)
                .setOnClickListener(FcItemClickListener(this, tag, position, 1))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a String, including null, counts as a row (type 2).
        if (items[position] is String) {
            return 1
        }
        return 2
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }


    // Where an item goes under its existing header: right after it
    fun indexAfterHeader(header: String): Int = items.indexOf(header) + 1

    fun getNextSection(itemTag : String) : Int{

        // This returns the index of the next header after the named one, or items.size if the
        // section runs to the end, and NO_POSITION if no row follows the header. For [H1, a, b,
        // H2, c], H1 gives 3 and H2 gives 5. For [H1, H2], H1 gives NO_POSITION.
        val headerId = items.indexOf(itemTag) + 1
        var nextSectionId: Int = RecyclerView.NO_POSITION
        if (headerId < items.size && (items[headerId] is String).not()) {
            nextSectionId = headerId
            while (nextSectionId < items.size && items[nextSectionId] !is String) {
                nextSectionId++
            }
        }
        return nextSectionId

    }

    // 从列表中删除一项
    fun removeItem(itemTag : String, item: BaseAppItem) {

        // An item that is not in the list leaves both the list and the notifications unchanged.
        val position = items.indexOf(item)
        if (position == -1) {
            return
        }

        items.remove(item)

        // This check runs after the item is removed, so NO_POSITION means the section is now
        // empty.
        val nextSection = getNextSection(itemTag)
        var itemsRemaining : Int = 0
        if (nextSection == RecyclerView.NO_POSITION) {
            items.remove(itemTag)
            // The empty header is taken to sit directly before the removed row, so position - 1
            // and a count of 2 cover the header and the row.
            notifyItemRangeRemoved(position - 1, 2)
            itemsRemaining = items.size - position - 1
        } else {
            notifyItemRemoved(position)
            // Example: removing a from [H1, a, b, H2] at position 1 leaves three entries, so the
            // rows from position 1 onward (2 of them) are rebound.
            itemsRemaining = items.size - position
        }

        // 确保后面的项（如果有）更新其位置 .
        notifyItemRangeChanged(position, itemsRemaining)

    }
}
