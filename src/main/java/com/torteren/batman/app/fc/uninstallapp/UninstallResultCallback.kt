/*
 * Resumes a coroutine waiting in the activity when a launched screen returns: arity 0 answers
 * permissionContinuation with AppOpsChecker's current state, and other arities answer
 * secondaryContinuation with whether the result was RESULT_OK.
 */
package com.torteren.batman.app.fc.uninstallapp

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlin.coroutines.resume

internal class UninstallResultCallback(
    private val owner: UnInstallAppActivity,
    private val arity: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (arity) {
            0 -> {
                // usage access is read from the system: the settings screen always answers CANCELED
                val continuation = owner.permissionContinuation
                // Skips a null continuation or one that is no longer active, such as one already
                // resumed or cancelled.
                if (continuation != null && continuation.isActive) {
                    continuation.resume(AppOpsChecker.isOpAllowed())
                }
            }
            else -> {
                val continuation = owner.secondaryContinuation
                if (continuation != null && continuation.isActive) {
                    // Any code other than RESULT_OK, RESULT_CANCELED included, resumes with false.
                    val uninstalled = result.resultCode == Activity.RESULT_OK
                    continuation.resume(uninstalled)
                }
            }
        }
    }
}
