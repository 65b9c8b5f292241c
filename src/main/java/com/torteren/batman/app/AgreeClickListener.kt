package com.torteren.batman.app

import app.analytics.StatisticsReporter
import android.view.View
import databinding.ActivitySplashBinding
import kotlinx.coroutines.CancellableContinuation
import config.ConfigStore as KvStore
import kotlin.coroutines.resume

internal class AgreeClickListener(
    val binding: ActivitySplashBinding,
    val continuation: CancellableContinuation<Unit>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        StatisticsReporter.getInstance().trackEvent(StringCipher.decode("", ""), StringCipher.decode("", ""))
        KvStore.putBoolean("key_user_is_agree_policy_and_terms", null, true)
        binding.policyMask.visibility = View.GONE
        binding.policyDialog.visibility = View.GONE
        binding.policyAgree.visibility = View.GONE
        // 用户同意后恢复等待中的协程
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
