/*
 * Handles the consent button: it reports an event, stores agreement as true, hides three binding
 * views and shows a fourth, then resumes the suspended caller.
 */
package com.torteren.batman.app

import app.analytics.StatisticsReporter
import android.view.View
import app.databinding.ScrollBinding
import kotlinx.coroutines.CancellableContinuation
import config.ConfigStore as KvStore
import kotlin.coroutines.resume

internal class AgreeClickListener(
    val binding: ScrollBinding,
    val continuation: CancellableContinuation<Unit>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        StatisticsReporter.getInstance().trackEvent(StringCipher.decode("", ""), StringCipher.decode("", ""))
        KvStore.putBoolean("key_user_is_agree_policy_and_terms", null, true)
        binding.r.visibility = View.GONE
        binding.t.visibility = View.GONE
        binding.p.visibility = View.GONE
        binding.q.visibility = View.VISIBLE
        // 用户同意后恢复等待中的协程
        if (continuation.isActive) {
            // The isActive check skips resuming after cancellation or on a repeat click, since
            // resuming the same continuation twice throws.
            continuation.resume(Unit)
        }
    }
}
