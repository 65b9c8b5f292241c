/*
 * Creates RecyclerView holders by inflating R.layout.cd into the parent without attaching it. Each
 * holder looks up an ImageView by id R.id.lm.
 */
package com.torteren.batman.app.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.scan.clean.batman.R

class ImageItemAdapter() : RecyclerView.Adapter<ImageItemAdapter.ImageItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageItemHolder {
        return LayoutInflater.from(parent.context).inflate(
            R.layout.cd, parent, false
        ).let {
            ImageItemHolder(it)
        }
    }

    override fun onBindViewHolder(holder: ImageItemHolder, position: Int) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        throw NullPointerException()
    }

    inner class ImageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Declared nullable, so a layout without R.id.lm leaves it null instead of failing.
         */
        private val splashImg: ImageView? = itemView.findViewById(R.id.lm)
    }
}
