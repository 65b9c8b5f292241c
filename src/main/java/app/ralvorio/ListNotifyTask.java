/*
 * Two-step runnable: the kind-0 task calls the app list manager's getApps when its list is
 * non-empty, then posts a kind-1 task carrying the same list to the UI thread. That kind-1 task
 * hands the list to the scan listener through onResults.
 */
package app.ralvorio;

import app.scan.ScanListener;
import com.torteren.batman.lib.utils.AppListManager;
import com.torteren.batman.lib.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public final class ListNotifyTask implements Runnable {
	public final int kind;
	public final List items;
	public final ScanListener callback;

	@Override
	public final void run() {
		int kind = this.kind;
		ScanListener callback = this.callback;
		List items = this.items;
		switch (kind) {
			case 0:
				// getApps is called only when the list is not empty.
				if (!items.isEmpty()) {
					AppListManager.getInstance().getApps();
				}
				// The listener-first constructor sets kind 1, so the posted task takes the default
				// branch and delivers the same list.
				ListNotifyTask tt = new ListNotifyTask(callback, items);
				ThreadUtils.runOnUiThread(tt);
				return;
			default:
				callback.onResults(items);
				return;
		}
	}

	/**
	 * Argument order selects the kind: list first gives kind 0, listener first gives kind 1.
	 */
	public ListNotifyTask(ArrayList removeList, ScanListener callback) {
		this.kind = 0;
		this.items = removeList;
		this.callback = callback;
	}

	public ListNotifyTask(ScanListener scanListener, List list) {
		this.kind = 1;
		this.callback = scanListener;
		this.items = list;
	}
}
