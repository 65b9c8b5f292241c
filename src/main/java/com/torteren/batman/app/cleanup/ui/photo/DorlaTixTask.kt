/*
 * Runs on the UI thread after a scan or delete callback, in one of two modes picked by the
 * constructor's integer. Mode 0 fetches a category from the view model's service for each of its
 * types and moves the best-marked item of each burst-shot group to index 0. It then adds up the
 * selected sizes, stores the categories, and sets either a categorized or a finished state,
 * followed by a summary. Any other mode posts the view model's current selected size as a progress
 * state.
 */
package com.torteren.batman.app.cleanup.ui.photo

import com.torteren.batman.app.StringDecoder
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import java.util.Collections

class DorlaTixTask(private val viewModel: DorlaTixViewModel, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                viewModel.scanning = true
                val built = ArrayList<PhotoSimilarCategory>(viewModel.types.size)
                for (type in viewModel.types) {
                    val category = viewModel.service.getCategory(type)
                    if (type == IPhotoSimilar.EnumDorlaTixType.MORE_SHOOTING) {
                        // Move the best shot of each group to the front.
                        for (group in category.mGroupList) {
                            // keeper stays 0 when no item is marked best, so that group's order is
                            // left as it was; a best item at index 3 swaps places with item 0.
                            var keeper = 0
                            for (i in group.mItemList.indices) {
                                if (group.mItemList[i].isBest) {
                                    keeper = i
                                    break
                                }
                            }
                            if (keeper != 0) {
                                Collections.swap(group.mItemList, keeper, 0)
                            }
                        }
                    }
                    // Adds onto the existing selectedSize without resetting it; publishSummary
                    // later resets it and recomputes it from the stored categories.
                    viewModel.accumulateSelectedSize(category)
                    built.add(category)
                }
                // Must be assigned before publishSummary runs, because that method reads this
                // lateinit list.
                viewModel.categories = built

                var total = 0
                for (category in built) {
                    total += category.count
                }
                // Assigns value directly, so this relies on running on the main thread. Counts of
                // 2 and 0 give Categorized(2, ...), while an all-zero total or no categories at
                // all gives Finished.
                viewModel.stateData.value = if (total > 0) {
                    PhotoScanState.Categorized(
                        total,
                        viewModel.categoryKey == StringDecoder.decryptString("", ""),
                        viewModel.categories
                    )
                } else {
                    PhotoScanState.Finished
                }
                // Passes false as the finished flag of the summary.
                viewModel.publishSummary(false)
            }
            else -> {
                val size = viewModel.selectedSize
                viewModel.stateData.postValue(PhotoScanState.Progress(size))
            }
        }
    }
}
