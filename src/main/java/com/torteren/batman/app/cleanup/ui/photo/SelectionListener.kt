/*
 * Bridges the adapter's selection events to PhotoCompressActivity. Each event first updates the
 * selection through photoCompress, then refreshes the adapter, then calls updateSelectionUi, so
 * the list and the selection UI are redrawn from the new state.
 */
package com.torteren.batman.app.cleanup.ui.photo

import app.clean.ui.PhotoCompressAdapter
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.photocompress.entry.PhotoCompressImageGroupInfo

internal class SelectionListener(private val activity: PhotoCompressActivity) :
    PhotoCompressAdapter.OnImageSelectListener {
    /**
     * A single image toggled within its group; the image and its group are both passed on.
     */
    override fun onImageClick(image: ImageInfo?, group: PhotoCompressImageGroupInfo?) {
        activity.photoCompress!!.onSelectedChanged(image, group)
        activity.adapter!!.notifyDataSetChanged()
        activity.updateSelectionUi()
    }

    /**
     * A whole group's selection changed; only the group is passed on.
     */
    override fun onSelectedChanged(group: PhotoCompressImageGroupInfo?) {
        activity.photoCompress!!.onSelectedChanged(group)
        activity.adapter!!.notifyDataSetChanged()
        activity.updateSelectionUi()
    }

}
