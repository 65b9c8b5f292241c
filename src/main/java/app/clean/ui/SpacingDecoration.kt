/*
 * Adds 8dp of space to the right of and below each item in a RecyclerView, converted to pixels
 * with DensityUtils.
 */
package app.clean.ui

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torteren.batman.lib.utils.DensityUtils

class SpacingDecoration(context: Context?) : RecyclerView.ItemDecoration() {

    val context: Context? = context

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The left and top offsets keep the value set by the super call, so spacing appears only
        // after each item.
        outRect.right = DensityUtils.dpToPx(context, 8.0f)
        outRect.bottom = DensityUtils.dpToPx(context, 8.0f)
    }
}
