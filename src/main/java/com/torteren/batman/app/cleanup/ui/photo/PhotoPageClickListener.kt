/*
 * Handles two kinds of clicks on the photo cleanup screen, chosen by flag: 0 toggles selection
 * across every category in the activity's view model, and any other value opens a confirmation
 * dialog for deleting the selected photos. The listener keeps the activity and reads its view
 * model and binding at click time, so each click acts on the current state.
 */
package com.torteren.batman.app.cleanup.ui.photo

import android.view.View
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.utils.FormatUtils

class PhotoPageClickListener(val fragment: DorlaTixActivity, val flag: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = fragment
        when (flag) {
            0 -> {
                // A click that the guard rejects as too quick leaves the selection unchanged and
                // only resets the box to match it.
                if (!DoubleClickGuard.getInstance().isNotDoubleClick) {
                    val viewModel = fragment.viewModel
                    // Put the check box back to the summary state, or undo the click's toggle
                    val checked = viewModel.summaryData.value?.let {
                        it.checked
                    } ?: !fragment.mainBinding.selectAllCheckBox.isChecked
                    fragment.mainBinding.selectAllCheckBox.isChecked = checked
                    AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + checked)
                } else {
                    val viewModel = fragment.viewModel
                    // For the key matched here, the first category's dirty flag decides, so
                    // categories must be non-empty because first() throws on an empty list.
                    // Otherwise the box counts as checked only when every category is fully
                    // selected. Each category is then set to the opposite, so a partly selected
                    // set becomes fully selected.
                    val checked = if (viewModel.categoryKey == StringDecoder.decode("", "")) {
                        viewModel.categories.first().isSelectAllDirty
                    } else {
                        viewModel.categories.all { it.isSelectAll }
                    }
                    
                    viewModel.categories.forEach { category ->
                        viewModel.service.selectAll(category, !checked)
                    }
                    AppLog.debug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + !checked)
                }
            }
            else -> {
                val sizeDesc = FormatUtils.formatTrashSize(fragment.viewModel.selectedSize)
                val builder = CommonDialog.Builder()
                val dialog = builder.run {
                    params.title = fragment.getString(R.string.d5)
                    params.positiveText = sizeDesc
                    params.message = fragment.getString(R.string.m9)
                    setHighlightColor()
                    build()
                }
                // Buttons are attached after build() because their listeners need the built dialog
                // instance.
                builder.setPrimaryButton(fragment.getString(R.string.jq), DialogClickListener(dialog, 0))
                builder.setSecondaryButton(fragment.getString(R.string.jv), PhotoDeleteDialogListener(dialog, fragment))

                with(dialog) {
                    // With isCancelable false, back press and outside touches do not dismiss the
                    // dialog, so it closes only through its buttons' listeners.
                    isCancelable = false
                    show(fragment.supportFragmentManager, StringDecoder.decode("", ""))
                }
            }
        }
    }
}
