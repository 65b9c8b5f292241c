/*
 * Holds only a static singleton instance and declares no other members.
 */
package com.torteren.batman.app.push;

import kotlin.Metadata;

@Metadata
public final class PushBootstrap {
    @androidx.annotation.NonNull
    public static final PushBootstrap INSTANCE = new PushBootstrap();
}
