/*
 * LinearLayout that keeps its construction Context in a public, replaceable mContext property.
 */
package com.torteren.batman.app.cusview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class HostContextLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    var mContext: Context = context
}
