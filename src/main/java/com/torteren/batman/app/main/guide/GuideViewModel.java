package com.torteren.batman.app.main.guide;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.k0_2;

import kotlin.Metadata;

import androidx.annotation.NonNull;

@Metadata
public final class GuideViewModel extends h1_2 {
    @NonNull
    public final k0_2<GuideState> mutableStatus = new k0_2<>();
    @NonNull
    public final k0_2 status;

    public GuideViewModel() {
        this.status = mutableStatus;

    }
}
