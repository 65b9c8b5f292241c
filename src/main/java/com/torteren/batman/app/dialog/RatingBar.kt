/*
 * Custom view that draws starCount stars and turns touches into a rating, filling each star whose
 * position is below the current rating. onSizeChanged splits the content width into equal cells,
 * and onDraw fits each drawable into a cell and stores itemWidth and startX. onTouchEvent divides
 * the touch offset by itemWidth plus starSpacing to get the rating. Because itemWidth and startX
 * are set only while drawing, touches before the first draw use zero for both.
 */
package com.torteren.batman.app.dialog

import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Pair
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.torteren.scan.clean.batman.R
import kotlin.math.max
import kotlin.math.min

class RatingBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
{
	companion object
	
	public var starSpacing: Float = 5.0f
	public var starCount: Int = 5
	/**
	 * Raw position from the last accepted touch; -1 means no rating, and getRating reports this
	 * value plus one, truncated.
	 */
	private var rating: Float = -1.0f
	var emptyDrawable: Drawable? = null
	var filledDrawable: Drawable? = null
	var paint: Paint? = null
	private var clickable: Boolean = true
	var listener: RatingListener? = null
	var cellWidth: Float = 0f
	var cellHeight: Float = 0f
	var startX: Float = 0f
	var itemWidth: Int = 0
	init
	{
		val intent = Intent("")
		intent.putExtra("", "")
		intent.putExtra("", 72000)
		paint = Paint()
		paint!!.setAntiAlias(true)
		paint!!.setDither(true)
		paint!!.setColor(Color.TRANSPARENT)
		paint!!.setStyle(Paint.Style.STROKE)
		paint!!.setStrokeWidth(
				TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources()
					.getDisplayMetrics()
				)
		)
		if (attrs != null)
		{
			val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)
			// the spacing follows the width of the optional drawable at index 0
			val spacingDrawable = a.getDrawable(0)
			starSpacing = if (spacingDrawable != null)
				spacingDrawable.intrinsicWidth.toFloat()
			else
				a.getDimension(1, 5.0f)
			// Attribute indices 2 to 6 supply clickable, the empty drawable, the rating, the star
			// count and the filled drawable.
			clickable = a.getBoolean(2, true)
			emptyDrawable = a.getDrawable(3)
			
			filledDrawable = a.getDrawable(6)
			rating = a.getFloat(4, -1.0f)
			starCount = a.getInt(5, 5)
			a.recycle()
		}
	}
	
	override fun onDraw(canvas: Canvas)
	{
		super.onDraw(canvas)
		if (filledDrawable == null || emptyDrawable == null)
		{
			return
		}
		var i = 0
		val count = starCount
		while (i < count)
		{
			// Star i is filled when i is below the raw rating, so a rating of 1.5 fills stars 0
			// and 1.
			val drawable: Drawable = if (i < rating) filledDrawable!! else emptyDrawable!!
			val intrinsicWidth = drawable.intrinsicWidth
			val intrinsicHeight = drawable.intrinsicHeight
			// fit the drawable into one cell
			var w: Int
			var h: Int
			// A drawable larger than the cell in both directions shrinks by the smaller ratio: a
			// 104 by 100 image in a 52 by 40 cell scales by 0.4 to 41 by 40.
			if (intrinsicWidth > cellWidth && intrinsicHeight > cellHeight)
			{
				val scale = min(cellWidth / intrinsicWidth, cellHeight / intrinsicHeight)
				h = (intrinsicHeight * scale).toInt()
				w = (intrinsicWidth * scale).toInt()
			}
			else if (intrinsicWidth > cellWidth && intrinsicHeight < cellHeight)
			{
				h = (cellHeight * intrinsicHeight / intrinsicHeight).toInt()
				w = cellWidth.toInt()
			}
			else if (intrinsicWidth < cellWidth && intrinsicHeight > cellHeight)
			{
				w = (cellWidth * intrinsicWidth / intrinsicWidth).toInt()
				h = cellHeight.toInt()
			}
			else
			{
				w = intrinsicWidth
				h = intrinsicHeight
			}
			val pair: Pair<Int, Int> = Pair(w, h)
			itemWidth = pair.first
			// left offset of the first star
			startX = max(getPaddingStart() / 2 + (getMeasuredWidth() - getPaddingEnd() - getWholeWidth()), 0).toFloat()
			val startDrawX: Int = pair.first
			val left = (startX + i * (startDrawX + starSpacing)).toInt()
			val right: Int = left + startDrawX
			val top = (
					getPaddingTop() + (cellHeight - pair.second) / 2
							).toInt()
			val bottom: Int = top + pair.second
			drawable.setBounds(left, top, right, bottom)
			drawable.draw(canvas)
			canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint!!)
			canvas.drawRect(0f, 0f, getMeasuredWidth().toFloat(), getMeasuredHeight().toFloat(), paint!!)
			i++
		}
	}
	
	override fun onTouchEvent(event: MotionEvent): Boolean
	{
		if (!clickable)
		{
			return super.onTouchEvent(event)
		}
		val eventX = event.x
		// map the touch position to a star position
		var rating = (eventX - startX) / (itemWidth + starSpacing)
		// A touch at or left of startX leaves the stored rating unchanged and also suppresses
		// onRatingTouched.
		if (rating <= 0)
		{
			rating = -1f
		}
		else
		{
			// An exactly equal positive value skips both the callback and the redraw.
			if (this.rating > 0
				&& this.rating == rating
			)
			{}
			else
			{
				this.rating = rating
				val r = (rating + 1).toInt()
				if (r >= 1 && listener != null)
				{
					listener!!.onRatingChanged(r)
				}
				invalidate()
			}
		}
		if (event.action == MotionEvent.ACTION_DOWN && rating > 0)
		{
			if (listener != null) listener!!.onRatingTouched()
		}
		// Every touch is consumed while the view is clickable, so it keeps receiving the move and
		// up events.
		return true
	}
	
	public fun getRating(): Int
	{
		return (rating + 1).toInt()
	}
	
	fun getWholeWidth(): Int
	{
		// Example: 5 stars of width 40 with spacing 10 give 4 * 10 + 5 * 40 = 240.
		return (starSpacing * (starCount - 1) + itemWidth
				* starCount).toInt()
	}
	
	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int)
	{
		super.onSizeChanged(w, h, oldw, oldh)
		// Example: width 300, no padding, 5 stars and spacing 10 give cells (300 - 40) / 5 = 52
		// wide.
		cellWidth = (w - (starCount - 1) * starSpacing - getPaddingStart() - getPaddingEnd()) / starCount
		cellHeight = (h - getPaddingTop() - getPaddingBottom()).toFloat()
	}
	
	interface RatingListener
	{
		fun onRatingChanged(star: Int)
		fun onRatingTouched()
	}
}
