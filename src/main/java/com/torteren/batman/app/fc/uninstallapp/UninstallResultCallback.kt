package com.torteren.batman.app.fc.uninstallapp

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlin.coroutines.resume

internal class UninstallResultCallback(
    private val owner: UninstallAppActivity,
    private val arity: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (arity) {
            0 -> {
                // the continuation is lateinit and may not be set yet
                val continuation =
                    try {
                        owner.usageAccessContinuation
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                if (continuation != null && continuation.isActive) {
                    continuation.resume(AppOpsChecker.isOpAllowed())
                }
            }
            else -> {
                val continuation =
                    try {
                        owner.uninstallContinuation
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                if (continuation != null && continuation.isActive) {
                    val uninstalled = result.resultCode == Activity.RESULT_OK
                    continuation.resume(uninstalled)
                }
            }
        }
    }
}
