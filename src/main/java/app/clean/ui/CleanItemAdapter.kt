/*
 * Binds AppLockAppInfo entries into checkable rows showing icon, name and isHidden as the checkbox
 * state. Each row's click goes to a type 0 ActionClickListener, which flips isHidden, reports it
 * to listener and redraws the row.
 */
package app.clean.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.ViewDataBinding
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import com.torteren.batman.lib.utils.AppLockAppInfo
import com.torteren.scan.clean.batman.R
import app.databinding.BaseCheckableItemBinding
import app.scan.ClickListener

class CleanItemAdapter(
    applist: ArrayList<AppLockAppInfo?>?,
    context: Context?,
    listener: ClickListener?
) :
    BindingListAdapter<ViewDataBinding, AppLockAppInfo?>(context!!, applist) {
    val listener: ClickListener?

    override fun bindItem(
        binding: ViewDataBinding,
        bean: AppLockAppInfo?,
        holder: ItemViewHolder,
        position: Int
    ) {
        val binding = binding as BaseCheckableItemBinding
        // A null entry leaves the recycled row showing its previous content and click listener.
        if (bean != null) {
            val icon2: Drawable? = bean.icon
            if (icon2 != null) {
                binding.ivIcon.setImageDrawable(icon2)
            } else {
                // Falls back to a bundled icon when the app has no drawable.
                binding.ivIcon.setImageResource(R.mipmap.c3)
            }
            binding.tvName.setText(bean.appName)
            binding.checkbox.setChecked(bean.isHidden)
            // Captures the bind-time position, which the listener later uses for
            // notifyItemChanged.
            val l = ActionClickListener(
                bean,
                this,
                position,
                0
            )
            binding.root.setOnClickListener(l)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.de
    }

    init {
        this.listener = listener
    }
}
