/*
 * Presenter with no activity attached: the constructor hands null to the base presenter as its
 * view.
 */
package app.clean.flow;

import com.torteren.batman.app.clean.ui.BaseFunctionActivity;

import androidx.annotation.Keep;

@Keep
public final class AlternateStateHolder extends BasePresenter<BaseFunctionActivity<?, ?>> {
	protected AlternateStateHolder() {
		super(null);
	}
}
