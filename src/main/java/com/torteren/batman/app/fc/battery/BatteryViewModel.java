package com.torteren.batman.app.fc.battery;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.k0_2;

import org.jetbrains.annotations.NotNull;

import com.torteren.batman.app.StringResolver;

import androidx.annotation.Keep;

@Keep
public final class BatteryViewModel extends h1_2 {
    @NotNull
    public static final String LOG_TAG = StringResolver.decryptString("", "");

    @NotNull
    public final k0_2<BatteryState> _batteryState = new k0_2<>();

    @NotNull
    public final k0_2 batteryState = _batteryState;

    static {
        new BatteryViewModelLoader();
    }

    @Keep
    public static final class BatteryViewModelLoader {
    }
}
