/*
 * Sends log messages to logcat in two steps: tag() stores a tag for the calling thread, then a
 * level method hands its priority to write(). write() takes and clears that tag, formats the
 * message with its arguments and adds any throwable's stack trace. AppLogger is the one shared
 * instance, and tree points back at it.
 */
package logger

import android.util.Log

/** The app's log tree, also reached as AppLogger.tree. */
object AppLogger : LogTree() {
    @JvmField
    val tree: LogTree = this
}

/** A log tree (after Timber): a tag set for the next message, then the message at its level, to logcat. */
open class LogTree {
    /**
     * The pending tag is per thread, so a tag set on one thread never labels another thread's
     * message.
     */
    private val nextTag = ThreadLocal<String?>()

    /**
     * Returns this so a level call can follow directly, as in tag("Scan").debug("done").
     */
    fun tag(tag: String?): LogTree {
        nextTag.set(tag)
        return this
    }

    protected fun write(priority: Int, t: Throwable?, msg: Any?, args: Array<out Any?>) {
        // With no pending tag the message goes out under "AppLogger".
        val tag = nextTag.get() ?: "AppLogger"
        // Removing the tag here makes it hold for one message only; the next call without tag()
        // falls back to the default.
        nextTag.remove()
        var text = msg?.toString() ?: ""
        // Arguments follow String.format rules: "%d files" with [3] gives "3 files". With no
        // arguments the text is left as is, so a lone % is harmless there.
        if (args.isNotEmpty()) text = text.format(*args)
        // The stack trace goes on its own line after the text, or stands alone when the text is
        // empty.
        if (t != null) text = if (text.isEmpty()) Log.getStackTraceString(t) else text + "\n" + Log.getStackTraceString(t)
        Log.println(priority, tag, text)
    }

    /**
     * Each level has a plain form and a throwable-first form, both ending in write() with the
     * matching Log priority; wtf uses ASSERT.
     */
    fun verbose(msg: Any?, vararg args: Any?) = write(Log.VERBOSE, null, msg, args)
    fun verbose(t: Throwable?, msg: Any?, vararg args: Any?) = write(Log.VERBOSE, t, msg, args)
    fun debug(msg: Any?, vararg args: Any?) = write(Log.DEBUG, null, msg, args)
    fun debug(t: Throwable?, msg: Any?, vararg args: Any?) = write(Log.DEBUG, t, msg, args)
    fun info(msg: Any?, vararg args: Any?) = write(Log.INFO, null, msg, args)
    fun info(t: Throwable?, msg: Any?, vararg args: Any?) = write(Log.INFO, t, msg, args)
    fun warn(msg: Any?, vararg args: Any?) = write(Log.WARN, null, msg, args)
    fun warn(t: Throwable?, msg: Any?, vararg args: Any?) = write(Log.WARN, t, msg, args)
    fun error(msg: Any?, vararg args: Any?) = write(Log.ERROR, null, msg, args)
    fun error(t: Throwable?, msg: Any?, vararg args: Any?) = write(Log.ERROR, t, msg, args)
    fun wtf(msg: Any?, vararg args: Any?) = write(Log.ASSERT, null, msg, args)
    fun wtf(t: Throwable?, msg: Any?, vararg args: Any?) = write(Log.ASSERT, t, msg, args)

    // The short names the callers also use.
    fun log(msg: Any?, vararg args: Any?) = debug(msg, *args)
    /**
     * Short forms forward to the long ones; log and d both write at DEBUG.
     */
    fun d(msg: Any?, vararg args: Any?) = debug(msg, *args)
    fun i(msg: Any?, vararg args: Any?) = info(msg, *args)
    fun w(msg: Any?, vararg args: Any?) = warn(msg, *args)
    fun e(msg: Any?, vararg args: Any?) = error(msg, *args)
    fun e(t: Throwable?, msg: Any?, vararg args: Any?) = error(t, msg, *args)
}
