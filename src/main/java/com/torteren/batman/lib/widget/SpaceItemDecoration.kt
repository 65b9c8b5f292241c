/*
 * Reserves space pixels below each row and then fills that strip in the paint color, so the gap is
 * drawn in color rather than left blank.
 */
package com.torteren.batman.lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of [space] pixels under each row of a vertical list, painted in [color]. */
class SpaceItemDecoration(context: Context?, private val space: Int, color: Int) : RecyclerView.ItemDecoration() {

    /**
     * The paint is made once and reused for every strip.
     */
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom is offset, so the last row gets a gap too.
        outRect.set(0, 0, 0, space)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only the children laid out at the moment are drawn. For a row whose bottom is at 100
        // with space 8, the strip covers 100 to 108 and spans the list's width inside its left and
        // right padding.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            canvas.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + space, paint)
        }
    }
}
