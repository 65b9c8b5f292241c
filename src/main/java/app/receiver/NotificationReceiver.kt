package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import app.clean.flow.ScanPresenter
import app.permission.FileScanner
import java.lang.ref.WeakReference

/**
 * The notification cleaner screen's side of the local broadcast the cleaner service sends when the
 * intercepted list changes: the screen's list is set again from the store.
 */
class NotificationReceiver(private val presenterRef: WeakReference<ScanPresenter>) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val presenter = presenterRef.get() ?: return
        val adapter = presenter.adapter ?: return
        val store = FileScanner.getInstance()
        val items = synchronized(store) { ArrayList(store.items) }
        adapter.replaceItems(items)
        val binding = presenter.activity?.binding ?: return
        val empty = items.isEmpty()
        binding.btnClean.visibility = if (empty) View.GONE else View.VISIBLE
        binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        binding.recyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
