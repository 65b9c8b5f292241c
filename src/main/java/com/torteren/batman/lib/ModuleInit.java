package com.torteren.batman.lib;

import kotlin.l0_2;

@l0_2
public final class ModuleInit {
    static {
        // Creates one instance when the class is first initialized; the instance is not stored.
        new ModuleInit();
    }
}
