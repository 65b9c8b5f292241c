package app.clean.flow;

import com.torteren.batman.app.clean.ui.BaseFunctionActivity;

import kotlin.l0_2;

@l0_2
public final class AlternateStateHolder extends BasePresenter<BaseFunctionActivity<?, ?>> {
	protected AlternateStateHolder() {
		super(null);
	}
}
