/*
 * A singleton created when the class loads, with no state or methods besides instance.
 */
package com.torteren.batman.app.ads;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public final class AdRegistry {
    @NotNull
    public static final AdRegistry instance = new AdRegistry();
}
