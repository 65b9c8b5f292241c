/*
 * A singleton whose mutable static lastShowTime starts at 0 and is shared by every caller.
 */
package com.torteren.batman.app.ads;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class AdShowTimer {
    @NotNull
    public static final AdShowTimer instance = new AdShowTimer();

    public static long lastShowTime = 0L;
}
