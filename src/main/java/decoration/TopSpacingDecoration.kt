/*
 * Adds an 8 dp gap above every RecyclerView row except the first, converting dp to pixels with the
 * system display density.
 */
package decoration

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopSpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacing by lazy {
        (8 * Resources.getSystem().displayMetrics.density).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view that has been removed reports NO_POSITION (-1), so it also gets the gap.
        if (position != 0) {
            outRect.set(0, spacing, 0, 0)
        }
    }
}
