/*
 * Click handler for a node in a category list: on click it passes the holder's level and item
 * state to the adapter's current selection listener, if one is set.
 */
package app.clean.ui;

import android.view.View;

import com.torteren.batman.app.cusview.CusItemView;
import com.torteren.batman.app.main.adapter.BaseNodeAdapter;
import com.torteren.batman.app.main.adapter.ItemSelectListener;

public final class ItemClickListener implements View.OnClickListener {
	public final int kind;
	public final ProfessionalCategoryAdapter owner;
	public final BaseNodeAdapter.ItemHolder adapter;

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		BaseNodeAdapter.ItemHolder adapter = this.adapter;
		ProfessionalCategoryAdapter fg = this.owner;
		// Every kind value, including 0, runs the same code.
		switch (kind) {
			case 0:
			default:
				int typeCategory = ProfessionalCategoryAdapter.TYPE_CATEGORY;
				ItemSelectListener listener = fg.getListener();
				if (listener != null) {
					// Level and item are read from the holder at click time, so a holder rebound
					// to new data reports its latest values.
					CusItemView.ItemState item = adapter.item;
					listener.onItemSelected(adapter.level, item);
				}
				return;
		}
	}

	public ItemClickListener(ProfessionalCategoryAdapter adapter, BaseNodeAdapter.ItemHolder object, int kind) {
		this.kind = kind;
		this.owner = adapter;
		this.adapter = object;
	}
}
