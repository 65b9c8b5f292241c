/*
 * Holds shared state for similar-photo cleanup: the date groups built by LoadTask, the flat record
 * list, the total count, the selected count and byte size, a deleting flag read by DeleteTask, and
 * the registered UI callbacks. A single lazily created instance is reached through getInstance.
 * recountSelected rebuilds the selection totals from the groups, and notifyCallbacks tells each
 * callback that the selection changed.
 */
package app.dorlatix

import android.os.Environment
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import model.SimilarGroup
import entity.ClearToggleState
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

// 相似照片管理器，协调加载/删除/选择流程
class SimilarManager {

    /**
     * Both lists are CopyOnWriteArrayList, so the background tasks and the UI can iterate them
     * while entries are added or removed.
     */
    val groups = CopyOnWriteArrayList<SimilarGroup>()
    val callbacks = CopyOnWriteArrayList<IPhotoSimilar.UiCallback>()
    var totalCount = 0
    var selectedCount = 0
    var selectedSize = 0L

    var items: MutableList<ClearToggleState>? = null
    /**
     * DeleteTask sets this to true; setting it to false during a deletion makes that task stop
     * after its current item.
     */
    var deleting = false

    companion object {
        @JvmField
        val cacheDirName = StringDecoder.decryptString("", "")
        @JvmField
        val cacheSubName = StringDecoder.decryptString("", "")
        val subDirName = StringDecoder.decryptString("", "")
        val fileName = StringDecoder.decryptString("", "")
        val logTag = StringDecoder.decryptString("", "")
        @JvmField
        var instance: SimilarManager? = null
        @JvmStatic
        fun getCachePath(): String {
            return Environment.getExternalStorageDirectory().absolutePath +
                    File.separator + cacheDirName + File.separator + subDirName + File.separator + fileName
        }
        @JvmStatic
        fun getInstance(): SimilarManager =
            instance ?: synchronized(SimilarManager::class.java) { instance ?: SimilarManager().also { instance = it } }

        /**
         * Converts milliseconds to whole days by integer division, so 4.5 days (388800000 ms)
         * gives 4. Zero or negative days use a fixed string from StringDecoder instead of a
         * number, and the result fills the R.string.kw resource.
         */
        fun formatDays(millis: Long): String {
            val days = (millis / 1000) / 60 / 60 / 24
            val b = days <= 0
            val daysStr = if (b) StringDecoder.decryptString("", "") else days.toString()
            return ContextHolder.context.getString(R.string.kw, daysStr)
        }
    }

    // 重新统计选中数量和大小
    fun recountSelected() {
        // Both totals are reset before the scan, so repeated calls give the same result; each
        // selected item in every group adds 1 to the count and its size to selectedSize.
        selectedCount = 0
        selectedSize = 0
        var gi = 0
        val groupCount = groups.size
        while (gi < groupCount) {
            val g = groups[gi]
            var ii = 0
            val itemCount = g.items.size
            while (ii < itemCount) {
                val i = g.items[ii]
                if (i.selected) {
                    selectedCount++
                    selectedSize += i.size
                    AppLog.debug(logTag, StringDecoder.decryptString("", "") + selectedSize + StringDecoder.decryptString("", "") + selectedCount)
                }
                ii++
            }
            gi++
        }
    }

    // 通知所有回调选中状态已变化
    fun notifyCallbacks() {
        var i = 0
        // The size is read once, so callbacks added during the loop are not called this time; null
        // entries are skipped by the safe call.
        val size = callbacks.size
        while (i < size) {
            callbacks[i]?.onSelectStateChanged()
            i++
        }
    }
}
