/*
 * A final class with only a public no-argument constructor and no state.
 */
package com.torteren.batman.app.push;

import kotlin.Metadata;

@Metadata
public final class PushEmpty {
    public PushEmpty() {
    }
}
