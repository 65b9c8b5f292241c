/*
 * Wraps one duplicate-file group from the cleaning SDK for the adapter. It copies the group's
 * totals, wraps every file as a RepeatFileItem, collects the files already marked selected, and
 * finds the newest file so that file is kept out of the selection.
 */
package com.torteren.batman.app.main.adapter

import com.qihoo.cleandroid.sdk.i.repeatfileclear.RepeatFileGroup

class RepeatFileGroupItem(group: RepeatFileGroup) {

    @JvmField
    val selectedItems = ArrayList<RepeatFileItem>()
    @JvmField
    val totalSize: Long
    val totalCount: Int

    @JvmField
    val items = ArrayList<RepeatFileItem>()
    @JvmField
    var latestModifyTime: Long = Long.MIN_VALUE

    init {
        totalSize = group.totalSize
        totalCount = group.totalCount
        val list = group.repeatFileList
        var maxModifyTimeItem: RepeatFileItem? = null
        for (i in list) {
            val repeatFileItem = RepeatFileItem(i)
            if (i.modifyTime > latestModifyTime) {
                latestModifyTime = i.modifyTime
                maxModifyTimeItem = repeatFileItem
            }
            items.add(repeatFileItem)
            if (i.isSelected) {
                selectedItems.add(repeatFileItem)
            }
        }
        // 保留修改时间最新的文件，不勾选删除
        maxModifyTimeItem?.run {
            // Both the adapter's selectedItems list and the SDK's own isSelected flag are cleared
            // for the newest file.
            selectedItems.remove(this)
            this.selected = true
            this.fileInfo.isSelected = false
        }
    }
}
