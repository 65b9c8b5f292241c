/*
 * Runs one deferred action chosen by the case number a on the captured values b and c. Only case 1
 * does work, and every call returns null.
 */
package com.google.common.util.concurrent;

import com.google.firebase.remoteconfig.h_2;
import com.google.firebase.remoteconfig.n_2;

import java.util.concurrent.Callable;

/** The app's merged callables. Case 1 (RemoteConfigHandler): applies the settings to the remote config. */
public final class y_2 implements Callable<Object> {
    public final int a;
    public final Object b;
    public final Object c;

    public y_2(int a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object call() {
        switch (a) {
            // Case 1 casts b to h_2 and c to n_2, then passes c to setConfigSettingsAsync on b; a
            // value of another type throws ClassCastException.
            case 1:
                ((h_2) b).setConfigSettingsAsync((n_2) c);
                return null;
            default:
                return null;
        }
    }
}
