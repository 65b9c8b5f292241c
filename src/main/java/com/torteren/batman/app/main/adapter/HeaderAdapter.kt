/*
 * Shows a single header row built from ImageTextBaseBinding, whose view q forwards clicks through
 * a ClickDispatcher created with the holder and the number 16.
 */
package com.torteren.batman.app.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.batman.app.tool.BaseListAdapter
import com.torteren.batman.app.tool.BindingViewHolder
import app.databinding.ImageTextBaseBinding

class HeaderAdapter : BaseListAdapter<String, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ImageTextBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<ImageTextBaseBinding>(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: BindingViewHolder<*> = holder as BindingViewHolder<*>
        val imagetextbinding = binding.binding as ImageTextBaseBinding
        // A new dispatcher is attached on every bind, replacing the previous one.
        imagetextbinding.q.setOnClickListener(
            com.applovin.mediation.nativeAds.ClickDispatcher(binding,16)
        )

    }

    init {
        // One placeholder entry makes the list size one, so exactly one header row is shown; its
        // value is never read.
        items = listOf("")
        notifyDataSetChanged()
    }
}
