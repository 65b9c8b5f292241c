package com.torteren.batman.app;

import kotlin.l0_2;

@l0_2
public interface Gated {

    boolean isEnabled();
}
