/*
 * Shows DeviceInfoItem entries in one layout for every position, filling in the model name, OS
 * version text and icon from each item.
 */
package adapter

import androidx.databinding.ViewDataBinding
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.databinding.DeviceInfoBinding
import com.torteren.batman.app.fc.device.activity.DeviceInfoActivity
import com.torteren.scan.clean.batman.R
import item.DeviceInfoItem

class SummaryAdapter(
    activity: DeviceInfoActivity,
    items: ArrayList<DeviceInfoItem>
) : BindingListAdapter<ViewDataBinding, DeviceInfoItem>(activity, items) {

    override fun getLayoutId(position: Int) = R.layout.cg

    override fun bindItem(
        binding: ViewDataBinding,
        item: DeviceInfoItem,
        holder: ItemViewHolder,
        positions: Int
    ) {
        // The cast holds because getLayoutId returns the same layout for every position; a
        // different layout would make this line throw.
        binding as DeviceInfoBinding

        binding.apply {
            modelView.text = item.deviceModel
            versionView.text = item.osVersion
            iconView.setImageResource(item.iconRes)
        }
    }

}
