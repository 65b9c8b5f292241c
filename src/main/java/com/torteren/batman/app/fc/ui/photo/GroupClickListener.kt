package com.torteren.batman.app.fc.ui.photo

import android.view.View
import android.widget.ExpandableListView

/** Consumes group clicks so a photo list's groups stay expanded. */
class GroupClickListener(private val type: Int) : ExpandableListView.OnGroupClickListener {
    override fun onGroupClick(parent: ExpandableListView, v: View, groupPosition: Int, id: Long): Boolean {
        return true
    }
}
