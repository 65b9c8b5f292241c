/*
 * Immutable pair of non-null name and value strings, both final and set once in the constructor.
 */
package com.torteren.batman.app.push;

import kotlin.Metadata;

@Metadata
public final class PushPair {
    @androidx.annotation.NonNull
    public final String name;
    @androidx.annotation.NonNull
    public final String value;

    public PushPair(@androidx.annotation.NonNull String name, @androidx.annotation.NonNull String value) {

        this.name = name;
        this.value = value;
    }
}
