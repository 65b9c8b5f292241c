// Stand-in for the Dashi Sirius SDK's core singleton (com.dashi.sirius.android.core.k_2): init keeps the
// configuration and does nothing else (no server, no callback).
package com.dashi.sirius.android.core

import com.dashi.sirius.android.api.RequestCallback
import com.dashi.sirius.android.api.c_2

class k_2 private constructor() {
    @Volatile
    var config: c_2? = null
        private set

    fun init(config: c_2, callback: RequestCallback) {
        this.config = config
    }

    companion object {
        private val instance = k_2()

        @JvmStatic
        fun b(): k_2 = instance
    }
}
