package com.google.common.util.concurrent

import com.google.firebase.remoteconfig.h_2
import com.google.firebase.remoteconfig.n_2
import java.util.concurrent.Callable

/**
 * The app's remote config task with a case number; case 1 applies the settings (b) to the remote config (a).
 */
class y_2(val case: Int, val a: Any?, val b: Any?) : Callable<Any?> {
    override fun call(): Any? =
        when (case) {
            1 -> (a as h_2).setConfigSettingsAsync(b as n_2)
            else -> null
        }
}
