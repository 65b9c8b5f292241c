/*
 * Binds AppLockAppInfo entries to the icon-and-text layout dh. Each row shows the app's icon, or
 * the c3 image when it has none, and its app name, and gets a click listener on view r built from
 * the row position, this adapter and the item.
 */
package app.clean.ui

import android.content.Context

import androidx.databinding.ViewDataBinding

import com.torteren.batman.lib.utils.AppLockAppInfo
import com.torteren.scan.clean.batman.R

import java.util.ArrayList

import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.databinding.BaseIconTextBinding
import app.scan.ClickListener

/**
 * A null context throws here through the !! operator. The list itself may be null and is passed on
 * as is.
 */
class ImageTextBinder(
    data: ArrayList<Any>?,
    context: Context?,
    clickEventHandler: ClickListener
) : BindingListAdapter<ViewDataBinding, Any?>(context!!, data) {

    val clickHandler: ClickListener = clickEventHandler

    override fun bindItem(
        binding: ViewDataBinding,
        item: Any?,
        viewHolder: ItemViewHolder,
        position: Int
    ) {
        var b: BaseIconTextBinding =
            binding as BaseIconTextBinding
        // A null item skips binding, so a recycled row keeps whatever it showed before.
        val applockData: AppLockAppInfo? = item as AppLockAppInfo?
        if (applockData != null) {
            val icon = applockData.icon
            val iconView = b.p
            if (icon != null) {
                iconView.setImageDrawable(icon)
            } else {
                iconView.setImageResource(R.mipmap.c3)
            }

            // The click listener is set on every bind, replacing the previous one, so it always
            // carries the current position and item.
            b.q.text = applockData.appName
            // 绑定事件
            b.r.setOnClickListener(
                ActionClickListener(
                    position,
                    this,
                    applockData
                )
            )
        }

    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.dh
    }
}
