/*
 * Runs the open-ad step of the splash screen as a suspend extension on SplashActivity. It first
 * decides whether an ad is available, either from a nonzero provider count or by fetching with an
 * optional timeout, and stores the outcome in adReady. After reporting that outcome it waits until
 * the activity is resumed, then requests the ad item and shows it, staying suspended until the
 * show callback reports back. The progress animator is ended both after the display attempt and on
 * the failure path.
 */
package com.torteren.batman.app

import app.analytics.StatisticsReporter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withResumed
import androidx.media3.common.v0_2
import com.advertising.item.AdItem
import com.advertising.provider.AdCache
import com.advertising.provider.AdProvider
import com.advertising.provider.AdProvider2
import com.advertising.provider.AdProvider.AdProviderFailure
import com.advertising.provider.AdProvider.AdProviderLoaded
import com.advertising.provider.AdRequest
import com.mbridge.msdk.video.bt.component.e_2
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.ads.AdEventLogger
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.lib.utils.ActivityMonitor
import com.torteren.batman.lib.log.AppLog as Log
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * App启动时广告加载
 */
internal suspend fun SplashActivity.launchOpenAd() {
    val slot = AdSlots.openSlot
    val request = AdRequest(activity = this, slot = slot)
    val timeoutMs = adTimeoutMs

    AdEventLogger.logEvent(request.slot)

    val adManager = AdConfigManager.adManager
    val fetchedProvider: AdProvider<Unit>
    // 缓存中已有可用广告时直接视为加载成功
    if (AdProvider2.Helper.countProviders(adManager, request.slot.type) > 0) {
        fetchedProvider = AdProviderLoaded<Unit>(Unit)
    } else {
        // Configuration runs only when no provider is counted, right before the fetch flow is
        // built.
        adManager.configure(request)
        Log.d(StringCipher.decode("", ""), StringCipher.decode("", "") + request.slot)

        val flow = AdCache.fetch(adManager, request.slot.type)
        // A timeout of zero or less waits with no limit for the first emission; otherwise
        // withTimeoutOrNull gives null once the time passes, so 3000 gives up after three seconds.
        val result = if (timeoutMs <= 0) {
            Log.d(
                StringCipher.decode("", ""),
                StringCipher.decode("", "") + request.slot + StringCipher.decode("", "")
            )
            flow.first()
        } else {
            withTimeoutOrNull(timeoutMs.toLong()) { flow.first() }
        }
        Log.d(
            StringCipher.decode("", ""),
            StringCipher.decode("", "") + request.slot + StringCipher.decode("", "") + result
        )

        // Only a null result, meaning the timeout expired, becomes failure code 8; any emitted
        // value counts as loaded, whatever it holds.
        fetchedProvider = if (result == null) AdProviderFailure<Unit>(8) else AdProviderLoaded<Unit>(Unit)

        // 广告加载失败时记录到 AdEventLogger
        if (fetchedProvider is AdProviderFailure) {
            AdEventLogger.logEventResult(request.slot, fetchedProvider)
        }
    }
    adReady = fetchedProvider is AdProviderLoaded

    val logger = tb.b_2.a
    logger.h(v0_2.q("", "", logger).append(StringCipher.decode("", "")).append(adReady).toString())

    // 记录统计数据
    if (adReady) {
        // The reported value depends on whether ActivityMonitor counts at least one started
        // activity at this moment.
        StatisticsReporter.getInstance().trackEventWithValue(
            StringCipher.decode("", ""),
            StringCipher.decode("", ""),
            if (ActivityMonitor.startedActivityCount > 0) StringCipher.decode("", "") else StringCipher.decode("", "")
        )
    } else if (fetchedProvider is AdProviderFailure) {
        StatisticsReporter.getInstance().trackEventWithValue(
            StringCipher.decode("", ""),
            StringCipher.decode("", ""),
            if (ActivityMonitor.startedActivityCount > 0) StringCipher.decode("", "") else StringCipher.decode("", "")
        )
    }

    // 等待 Activity 进入 RESUMED 状态
    lifecycle.withResumed {
        logger.a(e_2.f("", "", logger, "", ""))
    }

    // Only a successful availability check leads to display; otherwise control falls through to
    // the final block.
    if (fetchedProvider is AdProviderLoaded) {
        StatisticsReporter.getInstance().trackEvent(StringCipher.decode("", ""), StringCipher.decode("", ""))

        // 获取 AdProvider 并显示广告
        val openSlot = AdSlots.openSlot
        // A fresh request on the open slot obtains the actual ad item, because the earlier step
        // only established availability.
        val provider = AdConfigManager.adManager.request<AdItem>(AdRequest(this, openSlot))

        // 展示结果包装在成功结果中
        val finalProvider: AdProvider<AdProvider<AdItem>> = when (provider) {
            is AdProviderLoaded -> {
                val item = provider.value
                adClosed = true
                reportProgress(StringCipher.decode("", ""))

                // Suspends until one branch resumes it: if the activity is finishing, destroyed or
                // not yet resumed, it resumes with false at once; if it is resumed, the ad is
                // shown and the callback's success flag is used.
                val displaySuccess: Boolean = suspendCancellableCoroutine<Boolean> { cont ->
                    if (isFinishing) {
                        logger.c(
                            v0_2.q("", "", logger).append(StringCipher.decode("", "")).append(openSlot)
                                .append(StringCipher.decode("", "")).toString()
                        )
                        cont.resume(false)
                    } else if (isDestroyed) {
                        logger.c(
                            v0_2.q("", "", logger).append(StringCipher.decode("", "")).append(openSlot)
                                .append(StringCipher.decode("", "")).toString()
                        )
                        cont.resume(false)
                    } else if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                        item.show(this, openSlot) { success ->
                            if (cont.isActive) {
                                cont.resume(success)
                            } else {
                                logger.c(
                                    v0_2.q("", "", logger).append(StringCipher.decode("", "")).append(openSlot)
                                        .append(StringCipher.decode("", "")).toString()
                                )
                            }
                        }
                    } else {
                        logger.c(
                            v0_2.q("", "", logger).append(StringCipher.decode("", "")).append(openSlot)
                                .append(StringCipher.decode("", "")).append(lifecycle.currentState)
                                .toString()
                        )
                        cont.resume(false)
                    }
                }

                // A shown ad becomes a loaded item nested inside the outer loaded result, while a
                // failed show becomes failure code 10 inside that same outer loaded result.
                AdProviderLoaded(if (displaySuccess) AdProviderLoaded(item) else AdProviderFailure(10))
            }
            is AdProviderFailure -> AdProviderFailure(provider.code)
        }

        val success = finalProvider is AdProviderLoaded
        logger.a(v0_2.q("", "", logger).append(StringCipher.decode("", "")).append(success).toString())
        // 广告完成后结束进度动画
        progressAnimator.end()

        // 记录统计数据
        if (success) {
            StatisticsReporter.getInstance().trackEvent(StringCipher.decode("", ""), StringCipher.decode("", ""))
        } else {
            StatisticsReporter.getInstance().trackEvent(StringCipher.decode("", ""), StringCipher.decode("", ""))
        }
    }

    // 广告未加载成功时结束进度动画
    if (fetchedProvider is AdProviderFailure) {
        logger.a(e_2.f("", "", logger, "", ""))
        // Ends the animation here because the display block above never ran on this path.
        progressAnimator.end()
    }
}
