/*
 * Shows each found path string as one text row.
 */
package com.torteren.batman.app.fc.folder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.batman.app.tool.BaseListAdapter
import com.torteren.batman.app.tool.BindingViewHolder
import app.databinding.IconBinding

class TextItemAdapter : BaseListAdapter<String, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return BindingViewHolder<IconBinding>(
            IconBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The cast holds because onCreateViewHolder creates only IconBinding holders for every view
     * type.
     */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (viewHolder as BindingViewHolder<IconBinding>).binding.textView.setText(
            items[position]
        )
    }
}
