/*
 * Reacts to checkbox changes on three photo screens, choosing the screen by the action value and
 * casting the shared host to it, so a mismatched action and host type throws ClassCastException.
 * Action 0 toggles the current preview photo, 1 selects or clears every item of the recycler list,
 * and any other value toggles the current similar-photo preview item. Selection only changes on a
 * user press, so programmatic setChecked calls made while refreshing views do not feed back into
 * it.
 */
package com.torteren.batman.app.cleanup.ui.photo

import app.analytics.StatisticsReporter
import android.widget.CompoundButton
import androidx.media3.common.v0_2
import com.torteren.scan.clean.batman.R
import com.torteren.batman.app.fc.ui.photo.PhotoPreviewActivity
import com.torteren.batman.app.fc.ui.photo.PhotoRecyclerActivity

class PhotoItemCheckListener(
    val host: BasePhotoActivity<*, *>,
    val action: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (action) {
            0 ->
                with(host as PhotoPreviewActivity) {
                    if (!buttonView.isPressed) {
                        return
                    }
                    val list =
                        photos ?: return
                    // getOrNull yields null for an out-of-range currentPosition, so a bad index
                    // leaves the selection untouched instead of throwing.
                    val ts = list.getOrNull(currentPosition) ?: return
                    val pm = photoManager

                    // Flip the selection flag
                    ts.selected = !ts.selected

                    // The count is recomputed before notifyCallbacks so it is already up to date
                    // when callbacks are notified.
                    pm.recountSelected()

                    pm.notifyCallbacks()
                }
            1 ->
                with(host as PhotoRecyclerActivity) {
                    // The label follows isChecked on every change, programmatic ones included,
                    // while the items change only on a press.
                    selectedCountView?.setText(
                        if (isChecked) R.string.jr else R.string.kc,
                    )
                    if (buttonView.isPressed) {
                        scanManager?.run {
                            // Selects everything unless everything is already selected, in which
                            // case all are cleared: totalCount 5 and selectedCount 3 give true, 5
                            // and 5 give false.
                            val selectAll = totalCount != selectedCount
                            items!!.indices.forEach { idx ->
                                items!![idx].selected = selectAll
                            }
                            recountSelected()
                            notifyCallbacks()
                            v0_2.B(
                                if (isChecked) {
                                    "UsCZRF0h4KFTwJZYXTk=\n"
                                } else {
                                    "QKPqYFE4wC5Bo+V8USD6ElOo6nxe\n"
                                },
                                if (isChecked) {
                                    "IKX6PT5Nhf4=\n"
                                } else {
                                    "MsaJGTJUpXE=\n"
                                },
                                StatisticsReporter.getInstance(),
                                sourceOrDefault,
                            )
                        }
                    }
                }
            else ->
                with(host as SimilarPhotoPreviewActivity) {
                    // 只有是用户主动点击的才需要处理回调
                    if (!buttonView.isPressed) {
                        return
                    }
                    // currentPosition must index a non-null itemList holding a non-null entry, or
                    // this line throws.
                    val info = itemList!![currentPosition]
                    // The new state is the inverse of the item's isSelected, so the checkbox's
                    // isChecked value is not used.
                    dorlaTix!!.selectItem(
                        info!!,
                        !info.isSelected,
                    )
                }
        }
    }
}
