/*
 * Long-click handler that consumes every long press by returning true, whatever kind it was built
 * with, and triggers no other action.
 */
package app.home;

import android.view.View;

import com.torteren.batman.app.main.HomeFragment2;
import com.torteren.batman.app.main.MainActivity;

public final class HomeLongClickListener implements View.OnLongClickListener {
	public final int kind;

	public HomeLongClickListener(int position) {
		this.kind = position;
	}

	@Override
	public final boolean onLongClick(View view) {
		switch (kind) {
			case 0: {
				int tabIndex = HomeFragment2.DEFAULT_INDEX;
				return true;
			}
			case 1: {
				return true;
			}
			case 2: {
				return true;
			}
			default:
				return true;
		}
	}
}
