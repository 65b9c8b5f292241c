/*
 * Deletes or moves every selected similar-photo item on a background thread. Each item is removed
 * from the manager's flat item list, from its database record and from its group, and the
 * manager's total and selected counts drop with it. It sets manager.deleting first and checks it
 * after each item, so clearing that flag elsewhere stops the run early. After a full pass, emptied
 * groups are dropped and PostDeleteRunnable is posted to the UI thread one second later.
 */
package app.dorlatix

import android.database.sqlite.SQLiteCantOpenDatabaseException
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.stg.db.AppDatabase
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.FileUtils
import com.torteren.batman.lib.utils.ThreadUtils

/**
 * isRemove chooses between moving each selected file to its trashPath (true) and deleting the file
 * outright (false).
 */
class DeleteTask(val manager: SimilarManager, val isRemove: Boolean) : Runnable {
    override fun run() {
        try {
            manager.deleting = true
            val groups = manager.groups
            try {
                var gi = 0
                val gs = groups.size
                while (gi < gs) {
                    val g = groups[gi]
                    var ii = 0
                    val isz = g.items.size
                    while (ii < isz) {
                        // A fresh iterator is made on each pass of the index loop, and selected
                        // items leave the group during the pass, so later passes meet only the
                        // items left in place.
                        val itor = g.items.iterator()
                        while (itor.hasNext()) {
                            val item = itor.next()
                            if (item.selected) {
                                if (isRemove) {
                                    FileUtils.moveFile(item.path, item.trashPath)
                                    AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + item.trashPath)
                                } else {
                                    FileUtils.deleteFile(item.path)
                                    AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + item.name)
                                }
                                // The item leaves the manager's flat list, then the database, then
                                // the group through the iterator so the loop keeps its place; e.g.
                                // a total of 10 with 3 selected becomes 9 and 2.
                                manager.items!!.remove(item)
                                AppDatabase.getInstance(ContextHolder.context).recordDao().delete(item)
                                itor.remove()
                                manager.totalCount--
                                manager.selectedCount--
                                AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + manager.totalCount + StringDecoder.decryptString("", "") + manager.selectedCount)
                            }
                            // Checked after every item, selected or not; returning here skips the
                            // empty-group cleanup and the delayed UI runnable.
                            if (!manager.deleting) {
                                AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
                                return
                            }
                        }
                        ii++
                    }
                    gi++
                }
                // groups is a CopyOnWriteArrayList, so removing an emptied group while iterating
                // does not disturb this iterator.
                val itor = groups.iterator()
                while (itor.hasNext()) {
                    val g = itor.next()
                    if (g.items.size <= 0) {
                        groups.remove(g)
                    }
                }
                ThreadUtils.runOnUiThreadDelayed(PostDeleteRunnable(manager), 1000L)
            } catch (e: SQLiteCantOpenDatabaseException) {
                AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
            }
        } catch (e: SQLiteCantOpenDatabaseException) {
            AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
        }
    }
}
