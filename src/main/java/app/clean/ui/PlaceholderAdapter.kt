/*
 * Supplies exactly one blank, full-width view 150 dp tall. It has no data, so nothing is bound.
 */
package app.clean.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.batman.lib.utils.DensityUtils

class PlaceholderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View(parent.getContext())
        // Converts 150 dp to pixels so the gap has the same physical height on any screen density.
        view.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(150f)))
        return PlaceholderHolder(view)
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    public override fun getItemCount(): Int {
        return 1
    }
}
