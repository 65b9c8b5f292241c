/*
 * Callback bound to the main activity. Kinds 0 and 1 set the activity's restored flag and return
 * Unit; any other kind builds and returns a new HandlerLoader for that activity.
 */
package app.home;

import app.config.HandlerLoader;
import com.torteren.batman.app.main.MainActivity;
import app.activity.DataBindingActivity;

import kotlin.Unit;

public final class HomeStartupAction implements callback.Callback {
	public final int kind;
	public final MainActivity app;

	@Override
	public final Object invoke() {
		int kind = this.kind;
		DataBindingActivity app = this.app;
		switch (kind) {
			case 0: {
				app.restored = true;
				Unit var = Unit.INSTANCE;
				return var;
			}
			case 1: {
				app.restored = true;
				Unit var = Unit.INSTANCE;
				return var;
			}
			default: {
				// Each call creates a fresh loader; nothing is kept between invocations.
				HandlerLoader configApi = new HandlerLoader(app);
				return configApi;
			}
		}
	}

	public HomeStartupAction(MainActivity app, int i) {
		this.kind = i;
		this.app = app;
	}
}
