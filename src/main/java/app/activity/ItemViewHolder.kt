/*
 * A RecyclerView holder that binds its view with data binding once, at construction, and keeps the
 * binding.
 */
package app.activity

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    @JvmField
    val binding: ViewDataBinding? = DataBindingUtil.bind(view)
}
