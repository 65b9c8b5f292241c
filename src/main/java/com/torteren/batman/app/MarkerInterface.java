/*
 * Declares an empty interface, kept by @Keep, with nothing to implement.
 */
package com.torteren.batman.app;

import androidx.annotation.Keep;

@Keep
public interface MarkerInterface {
}
