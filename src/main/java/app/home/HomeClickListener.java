/*
 * Click handler for home screen entries: the kind chosen at construction selects a branch. Kinds 0
 * to 2 pass taps through a shared double-click guard before asking the fragment's view model to
 * act, and any other kind opens through the view model class directly.
 */
package app.home;

import android.view.View;

import actions.ToolsViewModel;
import com.torteren.batman.app.main.HomeFragment;

public final class HomeClickListener implements View.OnClickListener {
	public final int kind;
	public final HomeFragment fragment;

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		HomeFragment fg = this.fragment;
		// Kinds 0, 1 and 2 run identical code, and a null view model turns the click into a no-op.
		switch (kind) {
			case 0: {
				int tabIndex = HomeFragment.TAB_INDEX;
				// The double negation reduces to: call handleAction only when isNotDoubleClick
				// returns true.
				if (!(!com.torteren.batman.lib.utils.DoubleClickGuard.getInstance().isNotDoubleClick())) {
					ToolsViewModel tt = fg.viewModel;
					if (tt != null) {
						tt.handleAction();
					}
				}
				return;
			}
			case 1: {
				int tabIndex = HomeFragment.TAB_INDEX;
				if (!(!com.torteren.batman.lib.utils.DoubleClickGuard.getInstance().isNotDoubleClick())) {
					ToolsViewModel tt = fg.viewModel;
					if (tt != null) {
						tt.handleAction();
					}
				}
				return;
			}
			case 2: {
				int tabIndex = HomeFragment.TAB_INDEX;
				if (!(!com.torteren.batman.lib.utils.DoubleClickGuard.getInstance().isNotDoubleClick())) {
					ToolsViewModel tt = fg.viewModel;
					if (tt != null) {
						tt.handleAction();
					}
				}
				return;
			}
			default:
				// Other kinds skip the double-click guard and call the static trackAndOpen, but
				// only while the fragment holds a view model.
				if (fg.viewModel != null) {
					ToolsViewModel.trackAndOpen();
				}
				return;
		}
	}

	public HomeClickListener(HomeFragment fragment, int position) {
		this.kind = position;
		this.fragment = fragment;
	}
}
