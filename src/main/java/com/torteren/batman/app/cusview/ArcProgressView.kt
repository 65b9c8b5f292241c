/*
 * View that converts a progress value into degrees of a full circle, using a scale derived from
 * max.
 */
package com.torteren.batman.app.cusview

import android.content.Context
import android.graphics.Canvas
import android.view.View

class ArcProgressView(context: Context?) : View(context) {

    private var degreesPerUnit = 0.0f

    /**
     * Stores degrees, not the raw value: with max 200 each unit is 1.8 degrees, so progress 50
     * becomes 90; set max first, or degreesPerUnit is still 0 and progress stays 0.
     */
    var progress = 0.0f
        set(progress) {
            field = degreesPerUnit * progress
            invalidate()
        }

    var max = 0f
        set(max) {
            field = max
            degreesPerUnit = 360.0f / max
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        throw NullPointerException()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(0, 0)
        throw NullPointerException()
    }
}
