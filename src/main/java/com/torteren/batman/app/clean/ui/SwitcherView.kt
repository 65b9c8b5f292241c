/*
 * A LinearLayout switcher that inflates a layout holding a title TextView and an icon ImageView.
 * When built from XML, the constructor reads a title string and an icon drawable from the
 * SwitcherView styleable, transforms the title, and applies both through the public setters.
 * Selection state is set on both the root and the icon, and updateSelection also shows a
 * foreground notification and reports an analytics event, but only for user clicks.
 */
package com.torteren.batman.app.clean.ui

import app.analytics.StatisticsReporter
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torteren.batman.app.R2
import com.torteren.batman.app.StringDecoder
import com.torteren.scan.clean.batman.R
import crypto.StringDecryptor
import app.permission.ForegroundNotifier

class SwitcherView : LinearLayout {
    var iconView: ImageView?
    lateinit var inflatedView: View
    var titleView: TextView?

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0) {
        // With attachToRoot true, inflate returns the root, so inflatedView is this SwitcherView
        // itself and the layout's views become its children.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.da, this, true)
        titleView = inflatedView.findViewById(R.id.ze)
        iconView = inflatedView.findViewById(R.id.m3)
        // The one-argument constructor passes null, so the title and icon keep their layout
        // defaults.
        if (attr != null) {
            val typedArray = context.obtainStyledAttributes(attr, R.styleable.SwitcherView)
            // The !! makes a missing title attribute throw, so XML usages must set it.
            val titleStr = typedArray.getString(0)!!
            var title = StringDecryptor.decrypt(titleStr)
            title = title.replace(StringDecoder.decryptString("", ""), "\n")
            title = title.replace(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
            setSwitcherTitle(title)
            val iconDrawable = typedArray.getDrawable(1)
            setSwitcherIcon(iconDrawable)
            typedArray.recycle()
        }
    }

    constructor(context: Context) : this(context, null)

    fun setSwitcherClickListener(clickListener: View.OnClickListener?) {
        // Only taps on the icon reach this listener; setSwitcherRootClickListener covers the whole
        // view.
        iconView!!.setOnClickListener(clickListener)
    }

    fun setSwitcherIcon(icon: Drawable?) {
        iconView!!.setImageDrawable(icon)
    }

    fun setSwitcherRootClickListener(clickListener: View.OnClickListener?) {
        inflatedView.setOnClickListener(clickListener)
    }

    fun setSwitcherSelectedStatus(selectedStatus: Boolean) {
        // Both views get the flag so selector drawables on either one show the state.
        inflatedView.isSelected = selectedStatus
        iconView!!.isSelected = selectedStatus
    }

    fun setSwitcherTitle(title: String?) {
        titleView!!.text = title
    }

    // Applies the selection state and, for user-triggered changes, reports it.
    fun updateSelection(isSelected: Boolean, isUserClick: Boolean) {
        inflatedView.isSelected = isSelected
        iconView!!.isSelected = isSelected
        // Programmatic changes only update the visuals, with no notification or event.
        if (isUserClick) {
            ForegroundNotifier.showForegroundNotification()
            val event = StringDecoder.decryptString("", "")
            val click = StringDecoder.decryptString("", "")
            // The if expression picks the event value from isSelected, and let passes it as the
            // third argument.
            if (isSelected) {
                StringDecoder.decryptString("", "")
            } else {
                StringDecoder.decryptString("", "")
            }.let {
                StatisticsReporter.getInstance().trackEventWithValue(event, click,
                        it
                )
            }
        }
    }
}
