package app.provider;

import com.torteren.batman.app.MarkerInterface;

import kotlin.l0_2;

import annotations.NotNull;

@l0_2
public final class ProviderSingleton implements MarkerInterface {

    @NotNull
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();
}
