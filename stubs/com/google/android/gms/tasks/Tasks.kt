// Stand-in for Google Play services' Tasks helpers (com.google.android.gms.tasks).
package com.google.android.gms.tasks

import java.util.concurrent.Callable
import java.util.concurrent.Executor

object Tasks {
    @JvmStatic
    fun <T> call(executor: Executor, callable: Callable<T>): Task<T> {
        val task = Task<T>()
        executor.execute {
            try {
                task.finish(callable.call(), null)
            } catch (e: Exception) {
                task.finish(null, e)
            }
        }
        return task
    }

    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task<T>().also { it.finish(result, null) }
}
