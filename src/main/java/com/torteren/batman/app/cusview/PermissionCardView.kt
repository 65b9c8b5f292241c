/*
 * Card view that inflates its layout and finds a go button. A tap on the button calls the
 * PermissionClickListener if one is set, and a tap anywhere else on the card is forwarded to the
 * button through performClick. With no listener, taps do nothing.
 */
package com.torteren.batman.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.torteren.scan.clean.batman.R

class PermissionCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0),
    View.OnClickListener {

    private val context: Context
    var goBtn: View
    var mOnPermClickListener: PermissionClickListener? = null
    var from: String? = null

    init {
        this.context = context
        LayoutInflater.from(context).inflate(R.layout.hb, this, true)
        setBackgroundResource(R.drawable.fj)
        gravity = Gravity.CENTER_VERTICAL
        goBtn = findViewById(R.id.j6)
        // The listener is read at click time, so it can be set or changed after construction.
        goBtn.setOnClickListener { mOnPermClickListener?.onPermissionClick() }
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // performClick also fires the button's own click feedback and accessibility events.
        goBtn.performClick()
    }

    fun setOnPermClickListener(listener: PermissionClickListener?) {
        mOnPermClickListener = listener
    }

    interface PermissionClickListener {
        fun onPermissionClick()
    }
}
