/*
 * Click handler for an app item in a clearing list: on click it fetches the adapter's current item
 * callback and reports the item to it as added or removed, depending on the kind fixed at
 * construction.
 */
package app.clean.ui;

import android.view.View;

import com.torteren.batman.app.fc.model.data.fc11.BaseAppItem;
import app.scan.ItemCallback;

public final class FcItemClickListener implements View.OnClickListener {
	public final int kind;
	public final ClearListAdapter owner;
	public final BaseAppItem item;

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		BaseAppItem item = this.item;
		ClearListAdapter ad = this.owner;
		// Kind 0 reports the item as added and every other kind as removed; the callback is read
		// at click time, so one set after this listener was built is still used, and a null one
		// makes the click do nothing.
		switch (kind) {
			case 0: {
				ItemCallback cb = ad.getCallback();
				if (cb != null) {
					cb.onItemAdded(item);
				}
				return;
			}
			default: {
				ItemCallback cb = ad.getCallback();
				if (cb != null) {
					cb.onItemRemoved(item);
				}
				return;
			}
		}
	}

	/**
	 * The position argument is not stored.
	 */
	public FcItemClickListener(ClearListAdapter adapter, BaseAppItem item, int position, int kind) {
		this.kind = kind;
		this.owner = adapter;
		this.item = item;
	}
}
