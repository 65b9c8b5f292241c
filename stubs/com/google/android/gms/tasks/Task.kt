// Stand-in for Google Play services' Task (com.google.android.gms.tasks): a result set once; listeners
// added before or after completion are called once with the finished task.
package com.google.android.gms.tasks

class Task<T> {
    private val listeners = ArrayList<OnCompleteListener<T>>()
    private var complete = false
    private var value: T? = null
    private var error: Exception? = null

    val isComplete: Boolean
        @Synchronized get() = complete

    val isSuccessful: Boolean
        @Synchronized get() = complete && error == null

    /**
     * Gives null when the task is unfinished or failed, where Play services' getResult throws
     * instead.
     */
    val result: T?
        @Synchronized get() = value

    val exception: Exception?
        @Synchronized get() = error

    /**
     * The listener runs on the thread that adds it or finishes the task, while Play services calls
     * this overload's listener on the main thread.
     */
    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        synchronized(this) {
            if (!complete) {
                listeners.add(listener)
                return this
            }
        }
        listener.onComplete(this)
        return this
    }

    internal fun finish(result: T?, exception: Exception?) {
        val toCall: List<OnCompleteListener<T>>
        synchronized(this) {
            if (complete) return
            complete = true
            value = result
            error = exception
            toCall = ArrayList(listeners)
            listeners.clear()
        }
        toCall.forEach { it.onComplete(this) }
    }
}
