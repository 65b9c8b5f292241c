/*
 * UI event type whose single concrete variant carries a Context for whichever handler receives the
 * event.
 */
package app.events;

import android.content.Context;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public abstract class ContextEvent implements com.torteren.batman.lib.mvi.UiEvent {
	@Keep
	public static final class ContextEventHolder extends ContextEvent {
		@NotNull
		public final Context appContext;

		public ContextEventHolder(@NotNull Context context) {
			this.appContext = context;
		}
	}
}
