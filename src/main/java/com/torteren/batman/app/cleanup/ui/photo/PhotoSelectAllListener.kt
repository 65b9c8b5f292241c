/*
 * Handles the select-all checkbox of the photo list screen: on a user press it asks dorlaTix to
 * set the whole category to the opposite of a category flag.
 */
package com.torteren.batman.app.cleanup.ui.photo

import android.widget.CompoundButton
import com.torteren.scan.clean.batman.R
import com.torteren.batman.app.fc.ui.photo.PhotoListActivity

class PhotoSelectAllListener(
    val host: PhotoListActivity,
    val action: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (action) {
            0 ->
                with(host) {
                    // Action 0 also updates the title text to match the checkbox, even on
                    // programmatic changes.
                    actionTitleView?.setText(
                        if (isChecked) R.string.jr else R.string.kc,
                    )
                    if (buttonView.isPressed) {
                        val isSelectAll = category!!.isSelectAll
                        dorlaTix!!.selectAll(
                            category,
                            !isSelectAll,
                        )
                    }
                }
            else -> {
                if (buttonView.isPressed) {
                    // This branch inverts isSelectAllDirty rather than isSelectAll, so the two
                    // actions can choose opposite states when those flags differ.
                    val isSelectAllDirty = host.category!!.isSelectAllDirty
                    host.dorlaTix!!.selectAll(
                        host.category,
                        !isSelectAllDirty,
                    )
                }
            }
        }
    }
}
