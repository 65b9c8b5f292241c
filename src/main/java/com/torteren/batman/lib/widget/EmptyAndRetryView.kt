/*
 * Inflates its layout into itself and sends clicks on the layout's two images to one listener: the
 * first image to onRetry, the second to onOpenSettings.
 */
package com.torteren.batman.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.torteren.scan.clean.batman.R
import ui.binding.ImageTextBinding

// An empty page: an image that retries, a message, and a button that opens the settings.
class EmptyAndRetryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * attachToRoot is true, so the layout's views become children of this LinearLayout.
     */
    val binding: ImageTextBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.h8, this, true, null)

    /**
     * Stacks those children vertically, centered in the view.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * Each call replaces the earlier handlers. With a null listener, the clicks are still taken
     * but do nothing.
     */
    fun setWidgetClickListener(listener: OnWidgetClickListener?) {
        binding.imageView.setOnClickListener { listener?.onRetry(it) }
        binding.secondImageView.setOnClickListener { listener?.onOpenSettings(it) }
    }

    interface OnWidgetClickListener {
        fun onRetry(view: View)

        fun onOpenSettings(view: View)
    }

    /**
     * The two empty subinterfaces add nothing. An object that implements either one is an
     * OnWidgetClickListener and can be passed to setWidgetClickListener.
     */
    interface WidgetClickListener : OnWidgetClickListener

    interface OnActionListener : OnWidgetClickListener
}
