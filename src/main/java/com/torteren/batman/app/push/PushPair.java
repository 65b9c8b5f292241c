package com.torteren.batman.app.push;

import kotlin.Metadata;

@Metadata
public final class PushPair {
    @rb.l_2
    public final String name;
    @rb.l_2
    public final String value;

    public PushPair(@rb.l_2 String name, @rb.l_2 String value) {

        this.name = name;
        this.value = value;
    }
}
