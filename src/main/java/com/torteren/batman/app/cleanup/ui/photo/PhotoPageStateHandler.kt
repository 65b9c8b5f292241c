/*
 * Reacts to results delivered to the photo cleanup activity. With flag 0 the data is a PhotoFilter
 * describing the current selection; otherwise it is a PhotoScanState that moves the screen through
 * the scan. Selection updates refresh the delete button, the select-all box and, when not
 * expanded, the whole list. Scan states switch between the scanning header, the grouped result
 * list, a separate list view and a jump to the result screen. The Categorized branch wires the
 * list, its grid layout and both PhotoPageClickListener instances.
 */
package com.torteren.batman.app.cleanup.ui.photo

import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import model.CompressInfo
import com.torteren.batman.app.StringDecoder
import app.clean.ui.PhotoGroupAdapter
import app.clean.ui.PhotoSpanSizeLookup
import app.clean.ui.PlaceholderAdapter
import app.clean.ui.SimilarPhotoAdapter
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import app.excuse.recordExcuseTime
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarCategory
import com.qihoo.cleandroid.sdk.mobilesmart.entry.PhotoSimilarGroupInfo
import callback.OnResultCallback

class PhotoPageStateHandler(val fragment: DorlaTixActivity, val flag: Int) :
    OnResultCallback {

    override fun invoke(data: Any?): Any? {
        val fragment = fragment
        when (flag) {
            0 -> {
                // The cast throws ClassCastException if anything but a PhotoFilter arrives for
                // flag 0.
                data as PhotoFilter
                val position = data.position
                fragment.run {
                    mainBinding.deleteButton.run {
                        // The button is hidden when position is 0 or less. For example, position 3
                        // picks the plural string formatted with 3, position 1 picks the singular
                        // one, and 0 falls back to the plain label while the button is hidden.
                        visibility = if (position > 0) View.VISIBLE else View.GONE
                        text = when {
                            position > 1 -> getString(R.string.mj, position)
                            position == 1 -> getString(R.string.mi, position)
                            else -> getString(R.string.jv)
                        }
                    }
                    mainBinding.selectAllCheckBox.isChecked = data.checked
                    // An expanded change skips the full refresh; any other update redraws every
                    // item of the list's adapter.
                    if (!data.expanded) {
                        mainBinding.photoList.adapter?.notifyDataSetChanged()
                    }
                }
                AppLog.debug(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + position + "," + data.checked +
                        StringDecoder.decode("", "") + data.expanded
                )
            }
            else -> {
                data as PhotoScanState
                when (data) {
                    is PhotoScanState.Idle -> {
                        fragment.lazyHeader.value.run {
                            cardLayout.visibility = View.VISIBLE
                            AnimationUtils.loadAnimation(fragment, R.anim.m).let {
                                scanImage.startAnimation(it)
                            }
                            AnimationUtils.loadAnimation(fragment, R.anim.a1)
                        }
                    }
                    is PhotoScanState.Progress -> {
                        // The result screen takes over: CompressInfo is built from the reported
                        // bytes and the page type, and finishing this activity keeps the scan page
                        // out of the back stack.
                        recordExcuseTime(fragment.functionType)
                        val compressInfo = CompressInfo.create(data.bytes, fragment.type)
                        ScanResultActivity.start(
                            fragment,
                            compressInfo,
                            fragment.pageName,
                            fragment.source
                        )
                        fragment.finish()
                    }
                    is PhotoScanState.Categorized -> {
                        // The scan view is stopped and hidden before the content appears, and the
                        // select-all label follows whether the state arrived already selected.
                        fragment.onScanFinished()
                        fragment.run {
                            mainBinding.run {
                                contentLayout.visibility = View.VISIBLE
                                scanLayout.run {
                                    checkView.finish()
                                    root.visibility = View.GONE
                                }
                                selectAllText.setText(
                                    if (data.selected) {
                                        R.string.jm
                                    } else {
                                        R.string.kc
                                    }
                                )
                                for (view in listOf(
                                    selectAllCheckBox,
                                    selectAllText
                                )) {
                                    view.setOnClickListener(
                                        PhotoPageClickListener(
                                            fragment,
                                            0
                                        )
                                    )
                                }
                                typeText.text = data.type.toString()
                                // One header adapter per group followed by that group's photos
                                val adapter = ConcatAdapter(
                                    listOf(
                                        PlaceholderAdapter()
                                    ) + data.categories.flatMapIndexed { index: Int, category: PhotoSimilarCategory ->
                                        category.mGroupList.flatMapIndexed { indexInner: Int, group: PhotoSimilarGroupInfo ->
                                            listOf(
                                                PhotoGroupAdapter(
                                                    index == 0 && indexInner == 0
                                                ).apply {
                                                    items = listOf(group)
                                                    notifyDataSetChanged()
                                                },
                                                SimilarPhotoAdapter(fragment.itemListener).apply {
                                                    items = group.mItemList
                                                    notifyDataSetChanged()
                                                }
                                            )
                                        }
                                    })
                                photoList.run {
                                    this.adapter = adapter
                                    // The grid has three columns, and the span lookup gets the
                                    // same ConcatAdapter so spans are resolved against the
                                    // positions the list shows.
                                    layoutManager = GridLayoutManager(
                                        fragment,
                                        3
                                    ).apply {
                                        spanSizeLookup = PhotoSpanSizeLookup(adapter)
                                    }
                                }
                                deleteButton.setOnClickListener(
                                    PhotoPageClickListener(fragment, 1)
                                )
                            }
                        }
                    }
                    is PhotoScanState.Finished -> {
                        // Finished shows the separate list view instead of the grouped content and
                        // records the time as Progress does, but stays on this screen.
                        fragment.onScanFinished()
                        fragment.mainBinding.scanLayout.run {
                            checkView.finish()
                            root.visibility = View.GONE
                        }
                        fragment.lazyListView.value.root.run {
                            visibility = View.VISIBLE
                        }
                        recordExcuseTime(fragment.functionType)
                    }
                    is PhotoScanState.Cancelled -> {
                        // A cancelled scan is reported with the page name, function type and
                        // source, then the scan check view is started again.
                        StatsReporter.reportAction(
                            fragment.pageName,
                            fragment.functionType,
                            fragment.source
                        )
                        fragment.mainBinding.scanLayout.checkView.start()
                    }
                    else -> {}
                }
            }
        }
        // Unit is returned only because the callback's result type is Any?.
        return Unit
    }
}
