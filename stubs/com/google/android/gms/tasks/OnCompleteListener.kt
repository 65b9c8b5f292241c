// Stand-in for Google Play services' task completion listener (com.google.android.gms.tasks).
package com.google.android.gms.tasks

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}
