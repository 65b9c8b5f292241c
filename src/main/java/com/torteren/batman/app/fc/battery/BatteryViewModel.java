/*
 * Holds battery state for observers in a MutableLiveData and exposes that same object under a
 * second field. A static block creates the empty nested loader class when BatteryViewModel is
 * first initialised.
 */
package com.torteren.batman.app.fc.battery;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import com.torteren.batman.app.StringResolver;

import androidx.annotation.Keep;

@Keep
public final class BatteryViewModel extends ViewModel {
    @NotNull
    public static final String LOG_TAG = StringResolver.decryptString("", "");

    @NotNull
    public final MutableLiveData<BatteryState> _batteryState = new MutableLiveData<>();

    /**
     * This field refers to the same instance as _batteryState, so a value posted through either
     * field reaches the same observers.
     */
    @NotNull
    public final MutableLiveData<BatteryState> batteryState = _batteryState;

    static {
        new BatteryViewModelLoader();
    }

    @Keep
    public static final class BatteryViewModelLoader {
    }
}
