/*
 * Constructs one unused instance when the class is initialized, nothing more.
 */
package com.torteren.batman.lib;

import androidx.annotation.Keep;

@Keep
public final class ModuleInit {
    static {
        new ModuleInit();
    }
}
