/*
 * Declares an empty marker interface that @Keep protects from code shrinking.
 */
package com.torteren.batman.lib.mvi;

import androidx.annotation.Keep;

@Keep
public interface UiEvent {
}
