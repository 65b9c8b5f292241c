package com.torteren.batman.app.push;

import androidx.lifecycle.c0_2;

import kotlin.Metadata;

@Metadata
public final class PushProcessObserver implements androidx.lifecycle.h_2 {
    public boolean isForeground;

    @Override
    public final void g(@androidx.annotation.NonNull c0_2 owner) {
        isForeground = true;
    }

    @Override
    public final void e(@androidx.annotation.NonNull c0_2 owner) {
        isForeground = false;
    }
}
