/*
 * Binds AppLockAppInfo rows with an icon, the app name and a check box r, which is checked when
 * the app's isWhite flag is false; taps on r go to the one clickListener the caller sets.
 */
package app.clean.ui

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.activity.ItemViewHolder
import app.activity.BindingListAdapter
import com.torteren.batman.lib.utils.AppLockAppInfo
import com.torteren.scan.clean.batman.R
import app.databinding.CheckRowBase

class ClickableCheckAdapter(context: Context?, list: ArrayList<Any>?) : BindingListAdapter<ViewDataBinding, Any?>(context!!, list) {

    var clickListener: View.OnClickListener? = null

    override fun getLayoutId(position: Int): Int {
        return R.layout.cu
    }

    override fun bindItem(binding: ViewDataBinding, data: Any?, viewHolder: ItemViewHolder, position: Int) {
        binding as CheckRowBase
        val lockAppInfo = data as AppLockAppInfo?
        binding.r.tag = lockAppInfo
        binding.r.setOnClickListener { v -> clickListener?.onClick(v) }
        lockAppInfo?.let {
            binding.r.isChecked = !it.isWhite
            binding.s.text = it.appName
            binding.q.setImageDrawable(it.icon)
        }
        // Only the row at the last adapter position hides p.
        if (viewHolder.bindingAdapterPosition == items.size - 1
        ) {
            binding.p.visibility = View.GONE
        }
    }
}
