package app.provider;

import com.torteren.batman.app.MarkerInterface;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ProviderSingleton implements MarkerInterface {

    @NotNull
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();
}
