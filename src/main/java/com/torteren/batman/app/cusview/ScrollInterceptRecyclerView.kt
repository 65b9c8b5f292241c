/*
 * RecyclerView that decides per move event whether the parent may intercept. It compares the
 * distance from the touch-down point: a mostly vertical drag asks the parent not to intercept, and
 * a mostly horizontal one lets it. Up or cancel resets the down point and gives interception back
 * to the parent.
 */
package com.torteren.batman.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ScrollInterceptRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    private var downX = 0
    private var downY = 0
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downY = 0
                downX = downY
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                val deltaX = abs(downX - moveX)  //本次事件与按下事件的x轴方向增量
                val deltaY = abs(downY - moveY)  //本次事件与按下事件的y轴方向增量
                // Down at (100,100), move to (130,110): deltaX 30 > deltaY 10, so false is passed
                // and the parent may take the horizontal swipe; a tie also passes false.
                parent.requestDisallowInterceptTouchEvent(deltaX < deltaY)  //请求父控件不拦截是按照横向移动还是纵向移动增量大的判断
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
