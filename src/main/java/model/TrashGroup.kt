package model

import com.qihoo.cleandroid.sdk.i.trashclear.TrashInfo

/**
 * One row of the big-file list: a group (type 1, one app or folder) or one of its files (type 2).
 */
class TrashGroup {
    lateinit var info: TrashInfo
    var type: Int = 0
    var expanded: Boolean = false
    lateinit var parent: TrashGroup
    var children: ArrayList<TrashGroup> = ArrayList()
}
