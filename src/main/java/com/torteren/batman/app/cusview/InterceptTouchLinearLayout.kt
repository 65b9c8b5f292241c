/*
 * LinearLayout that intercepts every touch, so its children never receive touch events and the
 * layout handles them itself.
 */
package com.torteren.batman.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptTouchLinearLayout(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }
}
