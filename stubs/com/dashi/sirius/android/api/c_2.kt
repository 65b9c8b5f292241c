// Stand-in for the Dashi Sirius SDK's configuration and its builder, under the obfuscated names the code
// uses (com.dashi.sirius.android.api.c_2 and c_2.b_2): a context, app id, user id, segment, channel and
// three more settings.
package com.dashi.sirius.android.api

import android.content.Context

class c_2(builder: b_2) {
    @JvmField val a: Context? = builder.a
    @JvmField val b: String? = builder.b
    @JvmField val c: String? = builder.c
    @JvmField val d: String? = builder.d
    @JvmField val e: String? = builder.e
    @JvmField val f: Int = builder.f
    @JvmField val g: Boolean = builder.g
    @JvmField val h: Any? = builder.h

    class b_2 {
        @JvmField var a: Context? = null
        @JvmField var b: String? = null
        @JvmField var c: String? = null
        @JvmField var d: String? = null
        @JvmField var e: String? = null
        @JvmField var f: Int = 0
        @JvmField var g: Boolean = false
        @JvmField var h: Any? = null
    }
}
