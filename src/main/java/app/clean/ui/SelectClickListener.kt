package app.clean.ui

import android.view.View
import model.TrashGroup

// A big-file row's check mark: flips the row's selection ([type] 0 a file, 1 a group).
class SelectClickListener(
    private val adapter: TrashItemAdapter,
    private val group: TrashGroup,
    private val selectOld: Boolean,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener?.onItemSelected(group, !selectOld)
    }
}
