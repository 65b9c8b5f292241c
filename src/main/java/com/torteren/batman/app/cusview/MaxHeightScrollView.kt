/*
 * ScrollView that caps its own height at a maximum read from attribute index 0 of the
 * MaxHeightScrollView styleable, measured against its first child.
 */
package com.torteren.batman.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.torteren.scan.clean.batman.R

class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ScrollView(context, attrs, 0) {

    var maxHeightPx = 0

    init {
        val data = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        this.maxHeightPx = data.getDimension(0, 0.toFloat()).toInt()
        data.recycle()
    }

    /**
     * Needs at least one child. Example with max 300: a 500px child gives height 300; a 200px
     * child with a 400px spec gives 200; width is always the spec size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val childHeight = getChildAt(0).measuredHeight
        if (childHeight > this.maxHeightPx) {
            setMeasuredDimension(w, this.maxHeightPx)
        } else {
            setMeasuredDimension(w, h.coerceAtMost(childHeight))
        }
    }
}
