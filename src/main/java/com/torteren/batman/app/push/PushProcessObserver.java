package com.torteren.batman.app.push;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Metadata;

@Metadata
public final class PushProcessObserver implements LifecycleEventObserver {
    public boolean isForeground;

    // The process comes to the foreground on START and goes to the background on STOP.
    @Override
    public final void onStateChanged(@androidx.annotation.NonNull LifecycleOwner owner, @androidx.annotation.NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            isForeground = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            isForeground = false;
        }
    }
}
