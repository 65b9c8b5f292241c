package com.torteren.batman.lib.mvi;

import kotlin.l0_2;

/**
 * Marker type with no methods.
 */
@l0_2
public interface UiState {
}
