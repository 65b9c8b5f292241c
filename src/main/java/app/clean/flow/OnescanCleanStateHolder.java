package app.clean.flow;

import com.torteren.batman.app.clean.ui.OneScanCleanActivity;

import kotlin.l0_2;

import annotations.Nullable;

@l0_2
public final class OnescanCleanStateHolder extends BasePresenter<OneScanCleanActivity> {
	public OnescanCleanStateHolder(@Nullable OneScanCleanActivity appCompatActivity) {
		super(appCompatActivity);
	}

	@Override
	public final void onResume() {
		super.onResume();
	}
}
