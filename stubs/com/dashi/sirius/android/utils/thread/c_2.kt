// Stand-in for the Dashi Sirius SDK's worker thread (com.dashi.sirius.android.utils.thread.c_2):
// b(runnable) runs the work on one background thread.
package com.dashi.sirius.android.utils.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object c_2 {
    private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    fun b(runnable: Runnable) {
        executor.execute(runnable)
    }
}
