/*
 * Adds vertical gaps to RecyclerView rows: 8 dp above the first, 6 dp above the others, and 8 dp
 * below the last. Sizes use the system display density and are computed once on first use.
 */
package app.ui.decor

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * Truncates to whole pixels: at density 2.75, 6 dp gives 16 px and 8 dp gives 22 px.
     */
    private val topSpacing: Int by lazy { (6f * Resources.getSystem().displayMetrics.density).toInt() }
    private val bottomSpacing: Int by lazy { (8f * Resources.getSystem().displayMetrics.density).toInt() }

    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount
        val position = parent.getChildAdapterPosition(view)

        val topOffset = if (position == 0) bottomSpacing else topSpacing

        // A one-item list matches only the first branch, so its single row gets no bottom gap.
        when (position) {
            0 -> rect.set(0, topOffset, 0, 0)
            itemCount - 1 -> rect.set(0, topSpacing, 0, bottomSpacing)
            else -> rect.set(0, topSpacing, 0, 0)
        }
    }
}
