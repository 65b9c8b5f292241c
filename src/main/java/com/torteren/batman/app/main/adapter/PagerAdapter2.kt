/*
 * Rows are inflated from BaseTabPagerBinding and wrapped in a BindingViewHolder. Binding casts the
 * holder back to reach the pager view r.
 */
package com.torteren.batman.app.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.batman.app.tool.BaseListAdapter
import com.torteren.batman.app.tool.BindingViewHolder
import app.databinding.BaseTabPagerBinding

class PagerAdapter2 : BaseListAdapter<Any?, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding: BindingViewHolder<*> = holder as BindingViewHolder<*>
        val petformbinding = binding.binding as BaseTabPagerBinding
        val pager2 = petformbinding.r

        throw NullPointerException()
    }

    /**
     * viewType is ignored, so every row gets the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BaseTabPagerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<BaseTabPagerBinding>(binding)
    }
}
