/*
 * Runs when the cleaning animation ends: it empties the adapter and FileScanner's list, broadcasts
 * a clean, and reports the cleared count to setProgress.
 */
package app.clean.flow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.permission.FileScanner
import com.torteren.batman.app.fc.service.NotificationCleanerService

class ScanEndListener(private val presenter: ScanPresenter) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        // The count is read before clearing. For example, 4 listed entries give setProgress(4,
        // false), whereas reading it afterwards would give 0.
        val fileCount: Int = presenter.adapter!!.itemCount

        presenter.adapter!!.apply {
            items.clear()
            notifyDataSetChanged()
        }

        val scanner = FileScanner.getInstance()
        synchronized(scanner) {
            scanner.items.clear()
        }
        NotificationCleanerService.sendCleanBroadcast()
        presenter.setProgress(fileCount.toLong(), false)
    }
}
