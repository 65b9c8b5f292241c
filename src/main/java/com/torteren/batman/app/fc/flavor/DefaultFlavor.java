/*
 * The default Flavor implementation, kept by @Keep, which adds no members.
 */
package com.torteren.batman.app.fc.flavor;

import androidx.annotation.Keep;

@Keep
public final class DefaultFlavor implements Flavor {
}
