/*
 * Binds NotificationItem rows with the posting app's icon, title, text and a time label. Items
 * must be non-null, because the cast throws on null.
 */
package app.clean.ui

import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.torteren.batman.app.StringDecoder
import app.activity.ItemViewHolder
import app.activity.BindingListAdapter
import com.torteren.batman.lib.utils.AppIconUtils
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import android.content.Context
import app.databinding.BaseImageTextBinding
import app.permission.NotificationItem
import java.text.SimpleDateFormat

class RecentFileAdapter(context: Context?, list: ArrayList<NotificationItem?>?) : BindingListAdapter<ViewDataBinding, NotificationItem?>(context!!, list) {

    override fun getLayoutId(position: Int): Int {
        return R.layout.cl
    }

    override fun bindItem(binding: ViewDataBinding, data: NotificationItem?, viewHolder: ItemViewHolder, position: Int) {
        binding as BaseImageTextBinding
        val item = data as NotificationItem
        val packageName = item.packageName
        // With an empty package name, no icon is set during this bind.
        if (!TextUtils.isEmpty(packageName)) {
            val iconBitmap = AppIconUtils.getIconBitmap(packageName)
            val bitmapDrawable = if (iconBitmap != null && !iconBitmap.isRecycled) {
                BitmapDrawable(ContextHolder.context.resources, iconBitmap)
            } else null
            // Uses mipmap a2 when no bitmap comes back or the bitmap was already recycled, because
            // a recycled bitmap cannot be drawn.
            val drawable = bitmapDrawable ?: ResourcesCompat.getDrawable(ContextHolder.context.resources, R.mipmap.a2, null)
            binding.p.setImageDrawable(drawable)
        }
        binding.s.text = item.text

        //time
        val timeStamp = item.postTime
        // A postTime of zero or less leaves the time label untouched.
        if (timeStamp > 0) {
            val context = ContextHolder.context
            // A post older than one day shows string my with argument 1. For example, a post 30
            // hours old gives 30 h > 24 h and takes this branch, while a post 2 hours old is
            // formatted with SimpleDateFormat.
            val time = if (System.currentTimeMillis() - timeStamp > DateUtils.DAY_IN_MILLIS) {
                context.getString(R.string.my, 1)
            } else {
                SimpleDateFormat(StringDecoder.decryptString("", "")).format(timeStamp)
            }
            // An empty result leaves r's previous text in place.
            if (!TextUtils.isEmpty(time)) {
                binding.r.text = time
            }
        }

        binding.q.text = item.title

    }
}
