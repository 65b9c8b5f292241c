package com.torteren.batman.app

import com.torteren.batman.lib.log.AppLog

/**
 * The app's handler of uncaught exceptions: logs the crash, then hands it to the handler that was
 * installed before (the system's), so the process ends as it would without this one; with none before,
 * the trace is printed.
 */
object CrashHandler : Thread.UncaughtExceptionHandler {
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        AppLog.log(AppLog.Level.ERROR, "CrashHandler", thread.name, throwable)
        previous?.uncaughtException(thread, throwable) ?: throwable.printStackTrace()
    }
}
