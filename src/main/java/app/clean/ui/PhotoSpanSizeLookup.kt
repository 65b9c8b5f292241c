package app.clean.ui

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

/** A photo takes one of the three columns; a group header or the top space takes the row. */
class PhotoSpanSizeLookup(val adapter: ConcatAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        var start = 0
        for (part in adapter.adapters) {
            if (position < start + part.itemCount) {
                return if (part is SimilarPhotoAdapter) 1 else 3
            }
            start += part.itemCount
        }
        return 3
    }
}
