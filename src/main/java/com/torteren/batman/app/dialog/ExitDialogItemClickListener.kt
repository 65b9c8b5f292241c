/*
 * Relays a grid cell click to the dialog's listener. It reads the adapter item at the clicked
 * position, casts it to ListItem and passes it on, or drops the click when no listener is set.
 */
package com.torteren.batman.app.dialog

import android.view.View
import android.widget.AdapterView
import model.ListItem

class ExitDialogItemClickListener(private val dialog: ExitDialog2) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val item = parent.adapter.getItem(position)
            as ListItem
        val listener = dialog.listener
        if (listener != null) {
            listener.onItemSelected(item)
        }
    }
}
