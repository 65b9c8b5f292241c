package app.events;

import android.content.Context;

import kotlin.l0_2;

import annotations.NotNull;

@l0_2
public abstract class ContextEvent implements com.torteren.batman.lib.mvi.UiEvent {
	@l0_2
	public static final class ContextEventHolder extends ContextEvent {
		@NotNull
		public final Context appContext;

		public ContextEventHolder(@NotNull Context context) {
			this.appContext = context;
		}
	}
}
