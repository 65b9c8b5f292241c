package app.clean.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of the empty space at the top of the photo grid. */
class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view)
