package com.torteren.batman.app.cleanup.ui.photo

import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

/** A photo of the grid was ticked or tapped. */
interface DorlaTixItemListener {
    fun onItemSelect(itemInfo: PhotoSimilarItemInfo)

    fun onItemPreview(itemInfo: PhotoSimilarItemInfo)
}
