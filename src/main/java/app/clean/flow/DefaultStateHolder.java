/*
 * Presenter with no activity attached: construction passes null to the base presenter in place of
 * an activity.
 */
package app.clean.flow;

import com.torteren.batman.app.clean.ui.BaseFunctionActivity;

import androidx.annotation.Keep;

@Keep
public final class DefaultStateHolder extends BasePresenter<BaseFunctionActivity<?, ?>> {
	protected DefaultStateHolder() {
		super(null);
	}
}
