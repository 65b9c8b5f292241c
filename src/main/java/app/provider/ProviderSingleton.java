package app.provider;

import android.app.Activity;

import com.torteren.batman.app.MarkerInterface;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ProviderSingleton implements MarkerInterface {

    @NotNull
    public static final ProviderSingleton INSTANCE = new ProviderSingleton();

    /** The feature keys this build does not offer (FeatureConfig drops them); none here. */
    public static List<String> getFeatureKeys() {
        return Collections.emptyList();
    }

    /** Called when a blank grid cell is tapped; such a cell opens nothing. */
    public static void onItemApplied(Activity activity) {
    }
}
