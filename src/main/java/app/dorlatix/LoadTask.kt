/*
 * Rebuilds the manager's groups on a background thread from every stored record, grouping records
 * by formatted date in first-seen order. Each record gets seven days from its time. Once that has
 * run out, its file and database row are deleted and it is dropped from the list, which is the
 * same list as manager.items. Surviving records join their date's group, which takes a
 * remaining-days label. The finished groups are then appended to manager.groups and a runnable is
 * posted to the UI thread.
 */
package app.dorlatix

import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.stg.db.AppDatabase
import com.torteren.batman.app.tool.DateFormatUtils
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.FileUtils
import com.torteren.batman.lib.utils.ThreadUtils
import model.SimilarGroup

// 后台线程任务：从数据库加载相似照片数据并按日期分组
class LoadTask(val manager: SimilarManager) : Runnable {
    override fun run() {
        try {
            manager.groups.clear()
            val items = AppDatabase.getInstance(ContextHolder.context).recordDao().all
            manager.items = items
            if (items != null) {
                manager.totalCount = items.size
                AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + manager.totalCount)
                // LinkedHashMap keeps the groups in the order their first record appears.
                val map = LinkedHashMap<String, SimilarGroup>()
                val itor = items.iterator()
                while (itor.hasNext()) {
                    val record = itor.next()
                    // The key adds a fixed suffix to the formatted date, so all records formatting
                    // to the same day share one group.
                    val date = DateFormatUtils.formatDate(record.time) + "_0"
                    var group = map[date]
                    if (group == null) {
                        group = SimilarGroup()
                    }
                    val groupItems = group.items ?: ArrayList()
                    // Remaining lifetime is 604800000 ms (seven days) minus the record's age; a
                    // record 2 days old leaves 5 days for its label, while one 8 days old gives a
                    // negative value and is purged.
                    val days = 604800000L - (System.currentTimeMillis() - record.time)
                    val dayLabel = SimilarManager.formatDays(days)
                    if (days <= 0) {
                        AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + record.name)
                        manager.totalCount--
                        itor.remove()
                        FileUtils.deleteFile(record.path)
                        AppDatabase.getInstance(ContextHolder.context).recordDao().delete(record)
                    } else {
                        // Label and time are overwritten by each record added, so a group ends
                        // with the values of its last record.
                        group.label = dayLabel
                        groupItems.add(record)
                        group.time = record.time
                        group.items = groupItems
                        map[date] = group
                    }
                }
                val keyIterator = map.keys.iterator()
                while (keyIterator.hasNext()) {
                    val group = map[keyIterator.next()]!!
                    manager.groups.add(group)
                }
                ThreadUtils.runOnUiThread(com.facebook.login.f_2(manager, 5))
            }
        } catch (e: Exception) {
            // Any failure while loading, purging or grouping is logged, and groups is left empty
            // or partly filled, with no UI runnable posted.
            AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
        }
    }
}
