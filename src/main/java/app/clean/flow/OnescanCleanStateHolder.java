package app.clean.flow;

import com.torteren.batman.app.clean.ui.OneScanCleanActivity;

import androidx.annotation.Keep;

import androidx.annotation.Nullable;

@Keep
public final class OnescanCleanStateHolder extends BasePresenter<OneScanCleanActivity> {
	public OnescanCleanStateHolder(@Nullable OneScanCleanActivity appCompatActivity) {
		super(appCompatActivity);
	}

	@Override
	public final void onResume() {
		super.onResume();
	}
}
