/*
 * Handles a checkbox change by dispatching on an integer tag, casting the untyped data and context
 * to the types that tag expects. Tag 0 toggles a similar-photo item through its group adapter. Tag
 * 1 flips a category toggle and has the category recount and notify. Any other tag flips a junk
 * selection item, passes the change to the presenter's clear helper, and then refreshes the clean
 * button, the size and unit texts and the progress model from the helper's selected size. A change
 * only has an effect while the button is pressed, so setChecked calls made during binding do
 * nothing here.
 */
package app.clean.ui

import android.widget.CompoundButton

import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarItemInfo

import com.torteren.batman.app.fc.ui.JunkCleanActivity
import app.databinding.ActivityScanBinding
import cleaner.SizeFormatter
import model.ClearSelectionItem
import viewmodel.ProgressBarController
import app.clean.flow.JunkScanPresenter
import entity.ClearToggleState

/**
 * The tag fixes the casts: 0 expects a PhotoSimilarItemInfo and a SimilarPhotoGroupAdapter, 1
 * expects a SimilarPhotoCategoryAdapter as data and a ClearToggleState as context, and any other
 * value expects a ClearSelectionItem and a ClearHolder. A mismatched pair throws
 * ClassCastException when the box changes.
 */
class CheckChangeListener(tag: Int, data: Any?, context: Any?) :
    CompoundButton.OnCheckedChangeListener {


    val dispatchTag = tag
    val data = data
    val context = context

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (dispatchTag) {
            // 处理变化
            0 -> {
                val photoItemInfo: PhotoSimilarItemInfo = data as PhotoSimilarItemInfo
                val holder: SimilarPhotoGroupAdapter = context as SimilarPhotoGroupAdapter
                if (buttonView.isPressed()) {
                    // The new state is the opposite of the item's own isSelected, not isChecked,
                    // so the model decides and the checkbox only triggers the toggle.
                    val status: Boolean = photoItemInfo.isSelected
                    holder.dorlaTix.selectItem(photoItemInfo, !status)
                }
            }
            // 处理变化
            1 -> {
                val holder: SimilarPhotoCategoryAdapter = data as SimilarPhotoCategoryAdapter
                val clickPosition: ClearToggleState = context as ClearToggleState
                if (buttonView.isPressed()) {
                    val activity = holder.category
                    // The flag is flipped before recountSelected, so notifyCallbacks reports
                    // counts that already include this change.
                    clickPosition.selected = !clickPosition.selected
                    activity.recountSelected()
                    activity.notifyCallbacks()
                }
            }
            // 处理变化
            else -> {
                val clearSelectionItem: ClearSelectionItem = data as ClearSelectionItem
                val holder: ClearHolder = context as ClearHolder

                // 即时设置 勾选项目
                if (buttonView.isPressed()) {
                    // 更新
                    clearSelectionItem.selected = !clearSelectionItem.selected

                    // 处理清理动作
                    val activity = holder.activity
                    val controller = activity.controller
                    // Without a controller only the item's flag changes and none of the screen is
                    // refreshed.
                    if (controller != null) {
                        val curController: JunkScanPresenter =
                            controller as JunkScanPresenter

                        // 设置 选择
                        val vmCategory: TrashCategory? =
                            curController.categoriesByType.get(clearSelectionItem.id)
                        // An id with no matching category skips the helper, but the views below
                        // are still refreshed from the helper's current selected size.
                        if (vmCategory != null) {
                            curController.clearHelper.onCheckedChanged(vmCategory)
                        }

                        val clearActivity = curController.activity
                        if (clearActivity != null) {
                            val clearButton = clearActivity.binding?.btnClean
                            if (clearButton != null) {
                                // Label is the k7 string followed by the size in parentheses,
                                // built from formatSize's part 0 (the number) and part 1 (the
                                // unit).
                                clearButton.text =
                                    (clearActivity.getString(R.string.k7) + '(' + SizeFormatter.formatSize(
                                        curController.clearHelper.resultInfo.selectedSize
                                    )
                                        .get(0) + SizeFormatter.formatSize(
                                        curController.clearHelper.resultInfo.selectedSize
                                    )
                                        .get(1)) + ')'
                            }
                        }

                        // 数据变化
                        val clearScreen = clearActivity!!
                        (clearScreen.model!! as ProgressBarController).setSelectedSize(curController.clearHelper.resultInfo.selectedSize)
                        // The number part and the unit part of the same formatted size go into
                        // separate views, tvSize and tvUnit.
                        val sizeView = clearScreen.binding?.tvSize
                        if (sizeView != null) {
                            sizeView.text = SizeFormatter.formatSize(
                                curController.clearHelper.resultInfo.selectedSize
                            )[0]
                        }
                        val unitView = clearScreen.binding?.tvUnit
                        if (unitView != null) {
                            unitView.text = SizeFormatter.formatSize(
                                curController.clearHelper.resultInfo.selectedSize
                            )[1]
                        }

                        // 判断
                        val clearButton = clearScreen.binding?.btnClean
                        // Cleaning is only possible when the selected size is non-zero, so
                        // deselecting everything disables the button.
                        if (clearButton != null) {
                            clearButton
                                .setEnabled(curController.clearHelper.resultInfo.selectedSize != 0L)
                        }
                    }
                }
            }
        }
    }


}
