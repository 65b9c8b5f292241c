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
                val map = LinkedHashMap<String, SimilarGroup>()
                val itor = items.iterator()
                while (itor.hasNext()) {
                    val i = itor.next()
                    val date = DateFormatUtils.formatDate(i.time) + "_0"
                    var g = map[date]
                    if (g == null) {
                        g = SimilarGroup()
                    }
                    val items_g = g.items ?: ArrayList()
                    val days = 604800000L - (System.currentTimeMillis() - i.time)
                    val day_str = SimilarManager.formatDays(days)
                    if (days <= 0) {
                        AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", "") + i.name)
                        manager.totalCount--
                        itor.remove()
                        FileUtils.deleteFile(i.path)
                        AppDatabase.getInstance(ContextHolder.context).recordDao().delete(i)
                    } else {
                        g.label = day_str
                        items_g.add(i)
                        g.time = i.time
                        g.items = items_g
                        map[date] = g
                    }
                }
                val itor1 = map.keys.iterator()
                while (itor1.hasNext()) {
                    val g = map[itor1.next()]!!
                    manager.groups.add(g)
                }
                ThreadUtils.runOnUiThread(com.facebook.login.f_2(manager, 5))
            }
        } catch (e: Exception) {
            AppLog.debug(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""))
        }
    }
}
