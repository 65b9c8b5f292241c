package com.torteren.batman.app.push;

import kotlin.Metadata;

@Metadata
public final class PushBootstrap {
    @rb.l_2
    public static final PushBootstrap INSTANCE = new PushBootstrap();
}
