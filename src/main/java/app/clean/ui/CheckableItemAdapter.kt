/*
 * Binds ClearSelectionItem rows for the junk clean screen, each showing an icon, a name, a
 * formatted size and a check box. Which of these views show depends on the activity's scanState
 * when the row is bound. The enabled flag set by the caller decides whether the box accepts taps.
 */
package app.clean.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import com.torteren.batman.app.fc.ui.JunkCleanActivity
import app.activity.ItemViewHolder
import app.activity.BindingListAdapter
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import model.ClearSelectionItem
import app.databinding.CheckBaseBinding

class CheckableItemAdapter(list: ArrayList<Any>?, val activity: JunkCleanActivity) : BindingListAdapter<ViewDataBinding, Any?>(activity.applicationContext, list) {

    /**
     * Read during each bind, so a change affects only rows bound after it.
     */
    var enabled: Boolean = true

    override fun getLayoutId(position: Int): Int {
        return R.layout.ct
    }

    override fun bindItem(binding: ViewDataBinding, data: Any?, viewHolder: ItemViewHolder, position: Int) {
        binding as CheckBaseBinding

        val clearItem = data as ClearSelectionItem

        binding.q.setImageResource(clearItem.iconRes)
        val title = activity.getString(clearItem.nameRes)
        binding.t.text = title

        // scan states 0 and 1 keep the size and check box hidden
        val isScanDone = activity.scanState != 1 && activity.scanState != 0
        // INVISIBLE keeps r's space in the layout while it is hidden; p and s use GONE and give up
        // their space.
        binding.r.visibility = if (isScanDone) View.INVISIBLE else View.VISIBLE
        binding.p.visibility = if (isScanDone) View.VISIBLE else View.GONE
        binding.s.visibility = if (isScanDone) View.VISIBLE else View.GONE

        // Joins the first two parts returned for the size into one label.
        val scanSource = FormatUtils.getFormatSizeSource(clearItem.size)
        binding.s.text = scanSource[0] + scanSource[1]
        binding.p.isChecked = clearItem.selected

        // A new listener is attached on each bind so that it refers to the item now shown in this
        // recycled row.
        binding.p.setOnCheckedChangeListener(CheckChangeListener(2, clearItem, ClearHolder(activity)))
        binding.p.isEnabled = enabled
    }

}
