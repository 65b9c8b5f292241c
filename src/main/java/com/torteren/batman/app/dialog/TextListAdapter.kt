/*
 * Shows a nullable list of strings as one TextView row each and reports the tapped row's adapter
 * position to an optional listener. A null list gives zero rows.
 */
package com.torteren.batman.app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.scan.clean.batman.R

class TextListAdapter(private val context: Context?, items: ArrayList<String>?) :
    RecyclerView.Adapter<TextListAdapter.TextViewHolder>() {
    val items: List<String>? = items
    var listener: ItemClickListener? = null
    /**
     * Same effect as assigning the listener property; null makes clicks do nothing.
     */
    fun setItemClickListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.co, parent, false
        )
        return TextViewHolder(view)
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        // Safe to index only because getItemCount returns zero whenever items is null.
        val item = items!![holder.bindingAdapterPosition]
        holder.textView.text = item
        holder.textView.setOnClickListener {
            // The position is read at click time, not captured at bind, so it follows later moves;
            // it is RecyclerView.NO_POSITION if the holder is no longer bound.
            listener?.onItemClick(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int {
        return if (items == null) 0 else items.size
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.id)
    }
}
