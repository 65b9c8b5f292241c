package com.torteren.batman.app.fc.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.batman.lib.utils.ContextHolder

/** The row of a category's thumbnails on the similar-photo screen: laid out across, not scrolled. */
class `FC14PhotoClearMainAdapter$bindData$1$1` :
    LinearLayoutManager(ContextHolder.getContext(), HORIZONTAL, false) {
    override fun canScrollHorizontally(): Boolean = false
}
