/*
 * Runs the splash screen's consent step as a suspending call. It returns at once if agreement is
 * already stored or the binding is null. Otherwise it shows the consent card and both buttons,
 * hides the main content and turns part of the terms text into a link. It then stays suspended
 * until AgreeClickListener, which receives both the binding and the continuation, resumes it.
 */
package com.torteren.batman.app

import app.analytics.StatisticsReporter
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.media3.common.v0_2
import com.torteren.scan.clean.batman.R
import config.ConfigStore
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AppLogger

internal suspend fun PolicyCheckCoroutine(activity: SplashActivity) {
    // Check if user has already agreed to the policy and terms
    if (ConfigStore.getBoolean("key_user_is_agree_policy_and_terms", null, false)) {
        return // User agreed - skip consent flow
    }
    v0_2.B("", "", StatisticsReporter.getInstance(), StringResolver.resolve("", ""))
    val externalcallbacks = AppLogger
    externalcallbacks.tag(SplashActivity.TAG)
    externalcallbacks.log(StringResolver.resolve("", ""))
    // Set up UI for consent
    val binding = activity.binding ?: return
    val principlesCard = binding.t
    val btnReject = binding.r
    val btnAgree = binding.p
    val mainContent = binding.q
    val termsText = binding.u
    principlesCard.visibility = View.VISIBLE
    btnReject.visibility = View.VISIBLE
    btnAgree.visibility = View.VISIBLE
    mainContent.visibility = View.GONE
    val termLinkText = activity.getString(R.string.p3)
    // The link text is formatted into the full sentence, so its position has to be found by
    // searching.
    val fullTextForSpan = activity.getString(R.string.ox, termLinkText)
    val spannableString = SpannableString(fullTextForSpan)
    val startIndex = spannableString.indexOf(termLinkText)
    // An index of 0, or -1 when the link text is not found, skips the span, so termsText keeps its
    // existing text and movement method.
    if (startIndex > 0) {
        spannableString.setSpan(
            PolicyLinkSpan(activity),
            startIndex,
            termLinkText.length + startIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod lets the span receive taps, and the transparent highlight stops a tap
        // from leaving a colored selection.
        termsText.movementMethod = LinkMovementMethod.getInstance()
        termsText.highlightColor = Color.TRANSPARENT
        termsText.text = spannableString
    }
    // Suspend until the user taps to agree
    suspendCancellableCoroutine<Unit> { continuation ->
        btnAgree.setOnClickListener(AgreeClickListener(binding, continuation))
    }
}
