/*
 * Builds and holds the app's single ad setup: on first access it wraps AdProvider2 in a
 * ProviderWrapper with four provider entries, per-type configs, an AdListener and an AdCallback.
 * The callback supplies ordered ad sources and show permission. Permission comes from
 * shouldShowAd, isInsertAdAllowed and shouldShowOpenAd, which read a per-slot AdConfig from remote
 * config or defaults and combine it with install age, show intervals and anti-ad-bomb counters in
 * ConfigStore files. onAdShown writes those counters and the checks read and reset them, so both
 * sides must use the same keys and files. Revenue callbacks are normalized per ad class and passed
 * through trackAdRevenue.
 */
package com.torteren.batman.app.ads

import analytics.AdRevenueTracker
import analytics.EventHistory
import analytics.RevenueEvent
import app.analytics.StatisticsReporter
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import com.advertising.AdCallback
import com.advertising.AdListener
import com.advertising.AdSlot
import com.advertising.AdSourceInfo
import com.advertising.AdType
import com.advertising.PaidAd
import com.advertising.item.AdItem
import com.advertising.item.AdItemBase
import com.advertising.provider.AdProvider
import com.advertising.provider.AdProvider2
import com.advertising.provider.AdRequest
import com.advertising.source.admob.AdmobAd
import com.advertising.source.admob.AdmobBannerItem
import com.advertising.source.admob.AdmobProvider
import com.advertising.source.max.MaxAd
import com.advertising.source.max.MaxBannerItem
import com.advertising.source.max.MaxPaidImpl
import com.advertising.source.max.MaxProvider
import com.facebook.c1_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.push.AdClickPush
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppUtils
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.GsonHolder
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import logging.AppLogger
import org.json.JSONObject
import partner.PartnerAd
import partner.PartnerAdItem
import config.remote.RemoteConfigParser
import app.stats.AdCounter
import config.ConfigStore
import config.InstallSourceUtils
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import kotlin.time.Duration

/**
 * 广告管理器，单例对象，负责管理和控制应用内的所有广告
 */
object AdConfigManager {

    /**
     * Keys used inside each protection file; both files hold their own copy of these keys, so
     * interstitial and open-ad counters never mix.
     */
    private const val KEY_FIRST_SHOW_TIME = "KEY_FIRST_SHOW_TIME"
    private const val KEY_LAST_SHOW_TIME = "KEY_LAST_SHOW_TIME"
    private const val KEY_ADS_SHOW_COUNT = "KEY_ADS_SHOW_COUNT"
    /**
     * The show limit is read with a default of 20; this object only reads it and never writes it.
     */
    private const val KEY_ADS_COUNT = "KEY_ADS_COUNT"
    /**
     * KEY_OBSERVE_TIME and KEY_FUNCTION_INTERVAL are read as milliseconds, with defaults of 60,000
     * and 3,600,000.
     */
    private const val KEY_OBSERVE_TIME = "KEY_OBSERVE_TIME"
    private const val KEY_FUNCTION_INTERVAL = "KEY_FUNCTION_INTERVAL"
    private const val KEY_IS_PROTECTING = "KEY_IS_PROTECTING"
    /**
     * Both enable flags default to false when read, so protection stays off until they are stored
     * as true.
     */
    private const val KEY_INSERT_AD_PROTECTION_ENABLE = "KEY_INSERT_AD_PROTECTION_ENABLE"
    private const val KEY_OPEN_AD_PROTECTION_ENABLE = "KEY_OPEN_AD_PROTECTION_ENABLE"
    private const val INTERSTITIAL_PROTECTION_CONFIG_FILE = "__insert_ad_protection_config__"
    private const val OPEN_AD_PROTECTION_CONFIG_FILE = "__open_ad_protection_config__"
    /**
     * The global file holds the global insert intervals, the AC 2.0 and AC 3.0 switches, and their
     * revenue totals.
     */
    private const val GLOBAL_CONFIG_FILE = "__global_config__"

    /**
     * Used as the log tag for the show checks, and passed to AppUtils.checkAllowedWithTag together
     * with the slot name.
     */
    val TAG: String =
        StringDecoder.decode(
            "",
            "",
        )

    /**
     * 广告平台标识常量
     */
    // Secondary source.
    val secondaryPlacement: String =
        StringDecoder.decode(
            "",
            "",
        )

    // Primary source.
    val primaryPlacement: String =
        StringDecoder.decode(
            "",
            "",
        )

    // Banner source.
    val bannerPlacement: String =
        StringDecoder.decode(
            "",
            "",
        )

    // Native source.
    val nativePlacement: String =
        StringDecoder.decode(
            "",
            "",
        )

    // Tertiary source.
    val tertiaryPlacement: String =
        StringDecoder.decode(
            "",
            "",
        )

    /**
     * Taken from ContextHolder when the object initializes; isNetworkAvailable gets the context
     * from ContextHolder again instead of reading this field.
     */
    val appContext: Context = ContextHolder.getContext()
    /**
     * Assigned once inside init; requestAd and hasAdAvailable both reach the providers through
     * this wrapper.
     */
    val adManager: ProviderWrapper

    /**
     * Runs once, on first access to the object, so touching any member, even TAG, builds the
     * providers and submits the delayed tasks.
     */
    init {
        // Start three delayed background tasks.
        val delayTime = TimeUnit.SECONDS.toMillis(90L)
        // Each task gets the same 90,000 ms value and its own argument 1, 2 or 3, and all three
        // are submitted before adManager is built.
        ThreadUtils.execute(c1_2(delayTime, 1))
        ThreadUtils.execute(c1_2(delayTime, 2))
        ThreadUtils.execute(c1_2(delayTime, 3))

        // Configure the ad orchestration system.
        adManager =
            ProviderWrapper(
                AdProvider2.build {
                    // Four provider entries keyed by decoded names: AdmobProvider and MaxProvider,
                    // each built once with false and once with true.
                    providers.putAll(
                        mapOf(
                            StringDecoder.decode(
                                "",
                                "",
                            ) to AdmobProvider(false),
                            StringDecoder.decode(
                                "",
                                "",
                            ) to AdmobProvider(true),
                            StringDecoder.decode(
                                "",
                                "",
                            ) to MaxProvider(false),
                            StringDecoder.decode(
                                "",
                                "",
                            ) to MaxProvider(true),
                        ),
                    )

                    // These values go to AdProvider2.ProviderConfig per ad type. Interstitial is
                    // the only type given 2 as the first argument, and Open is the only one given
                    // false.
                    configs.putAll(
                        mapOf(
                            AdType.Native to
                                AdProvider2.ProviderConfig(1, true),
                            AdType.Interstitial to
                                AdProvider2.ProviderConfig(2, true),
                            AdType.Open to
                                AdProvider2.ProviderConfig(1, false),
                            AdType.Banner to
                                AdProvider2.ProviderConfig(1, true),
                        ),
                    )

                    // Receives lifecycle callbacks from AdProvider2. The handlers below send
                    // statistics and update the stored timestamps and counters that the show
                    // checks read later.
                    this.listener = object : AdListener {
                        /**
                         * 广告发生展示事件回调
                         */
                        override fun onAdImpression(
                            ad: AdItemBase,
                            slot: AdSlot?,
                        ) {
                        }

                        /**
                         * 广告收益回调
                         */
                        override fun onRevenue(ad: PaidAd?, slot: AdSlot) {
                            // Logs the slot, then builds a RevenueEvent whose scaling depends on
                            // the ad class, and sends it to trackAdRevenue, AdRevenueTracker and
                            // AdCounter.
                            AppLog.info(
                                StringDecoder.decode(
                                    "",
                                    "",
                                ),
                                StringDecoder.decode(
                                    "",
                                    "",
                                ) + slot.name,
                            )
                            // The slot's type, not the ad's, is turned into the adFormat string
                            // through toString().
                            val adType = slot.type
                            // Only AdmobAd, MaxAd and PartnerAd are handled. A null ad or any
                            // other PaidAd type matches no branch, so the callback only writes the
                            // log line above.
                            when (ad) {
                                is AdmobAd -> {
                                    // For AdMob, adUnitName takes getNetwork() and adNetwork takes
                                    // getUnitId(). getPlatform() goes only to the revenue tracker
                                    // and the counter, and trackAdRevenue reports the fields under
                                    // the names they are stored in.
                                    val adUnitName = ad.getNetwork()
                                    val revenueVal = ad.getRevenue()
                                    val pPlacement = ad.getPlatform()
                                    val adId = ad.getUnitId()
                                    val adFormat = adType.toString()

                                    val event = RevenueEvent().apply {
                                        // AdMob revenue is divided by 1,000,000 before anything is
                                        // reported; for example, 25,000 becomes 0.025. The tracker
                                        // and counter below receive this scaled event.revenue, not
                                        // revenueVal.
                                        this.revenue = revenueVal / 1E06
                                        this.adUnitName = adUnitName
                                        this.adNetwork = adId
                                        this.adFormat = adFormat
                                        this.mediation =
                                            StringDecoder.decode(
                                                "",
                                                "",
                                            )
                                    }
                                    AppLog.info(
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ),
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ) + event.revenue + StringDecoder.decode(
                                            "",
                                            "",
                                        ) + event.adNetwork + StringDecoder.decode(
                                            "",
                                            "",
                                        ) + event.adFormat,
                                    )
                                    // Hands over the normalized event, which updates the AC 2.0
                                    // and AC 3.0 totals and may fire threshold events.
                                    trackAdRevenue(event)
                                    AdRevenueTracker.getInstance()
                                        .reportRevenue(event.revenue, pPlacement)
                                    AdCounter.accumulate(event.revenue, pPlacement)
                                }
                                is MaxAd -> {
                                    val adUnitName = ad.getNetwork()
                                    val revenueVal = ad.getRevenue()
                                    val adId = ad.getUnitId()
                                    val adNetworkData = ad.getPlacement()
                                    val adFormat = adType.toString()

                                    val event = RevenueEvent().apply {
                                        // MaxAd revenue is kept unscaled. The same raw revenueVal
                                        // goes to reportRevenueDetailed and AdCounter, so all
                                        // three reports carry one figure.
                                        this.revenue = revenueVal
                                        this.adUnitName = adUnitName
                                        this.adNetwork = adId
                                        this.adFormat = adFormat
                                        this.mediation =
                                            StringDecoder.decode(
                                                "",
                                                "",
                                            )
                                    }
                                    AppLog.info(
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ),
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ) + event.revenue + StringDecoder.decode(
                                            "",
                                            "",
                                        ) + event.adNetwork + StringDecoder.decode(
                                            "",
                                            "",
                                        ) + event.adFormat,
                                    )
                                    trackAdRevenue(event)
                                    // The detailed report also gets the unit id and the placement
                                    // string from the ad, next to a decoded label.
                                    AdRevenueTracker.getInstance()
                                        .reportRevenueDetailed(
                                            adUnitName,
                                            revenueVal,
                                            StringDecoder.decode(
                                                "",
                                                "",
                                            ),
                                            adId,
                                            adNetworkData,
                                        )
                                    // Unlike the AdMob and partner branches, the counter label
                                    // here is a fixed decoded string rather than a value taken
                                    // from the ad.
                                    AdCounter.accumulate(
                                        revenueVal,
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ),
                                    )
                                }
                                is PartnerAd -> {
                                    // PartnerAd revenue is divided by 1000.0; for example, 25.0
                                    // becomes 0.025. This scaled value feeds the event, reportLtv
                                    // and AdCounter alike.
                                    val revenueVal = ad.getRevenue() / 1000.0
                                    val event = RevenueEvent().apply {
                                        this.revenue = revenueVal
                                        this.adUnitName = ad.getNetwork()
                                        this.adNetwork =
                                            StringDecoder.decode(
                                                "",
                                                "",
                                            )
                                        this.adFormat = adType.toString()
                                        this.mediation =
                                            StringDecoder.decode(
                                                "",
                                                "",
                                            )
                                    }
                                    // The AppLogger tag is set just before the debug line, the
                                    // same tag-then-debug order used in onAdClosed.
                                    AppLogger.tag(
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ),
                                    )
                                    AppLogger.debug(
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ) + event.revenue + StringDecoder.decode(
                                            "",
                                            "",
                                        ) + event.adNetwork + StringDecoder.decode(
                                            "",
                                            "",
                                        ) + event.adFormat,
                                    )
                                    trackAdRevenue(event)
                                    // The partner branch reports through reportLtv with
                                    // getNetwork() and getPlatform(), not through the revenue
                                    // methods used by the other two branches.
                                    AdRevenueTracker.getInstance()
                                        .reportLtv(ad.getNetwork(), revenueVal, ad.getPlatform())
                                    AdCounter.accumulate(revenueVal, ad.getPlatform())
                                }
                            }
                        }

                        // Runs for every shown ad. Interstitial and open slots first advance their
                        // own protection counters. Then every slot gets its show time stamped and
                        // a show event sent, keyed by item class, item type and slot name.
                        override fun onAdShown(
                            ad: AdItemBase,
                            slot: AdSlot,
                        ) {
                            if (slot.type == AdType.Interstitial) {
                                // isInsertAdAllowed subtracts this timestamp to get
                                // timeSinceInsertShow, so the global insert interval counts from
                                // the latest interstitial shown in any slot.
                                AdPrefStore.lastInsertShowTime = System.currentTimeMillis()
                                AdCounter.incrementCount()
                                // 插屏广告显示统计逻辑
                                val firstShowTime =
                                    ConfigStore.getLong(
                                        KEY_FIRST_SHOW_TIME,
                                        INTERSTITIAL_PROTECTION_CONFIG_FILE,
                                        -1L,
                                    )
                                // -1 means no observation window is running. The first show after
                                // a reset starts the window that the protection check measures
                                // timeSinceFirstShow from.
                                if (firstShowTime == -1L) {
                                    ConfigStore.putLong(
                                        KEY_FIRST_SHOW_TIME,
                                        INTERSTITIAL_PROTECTION_CONFIG_FILE,
                                        System.currentTimeMillis(),
                                    )
                                }
                                // ConfigStore.getInt takes the default first. Counting happens on
                                // every show, whether or not KEY_INSERT_AD_PROTECTION_ENABLE is
                                // on.
                                val currentCount =
                                    ConfigStore.getInt(0, KEY_ADS_SHOW_COUNT, INTERSTITIAL_PROTECTION_CONFIG_FILE) + 1
                                // Equality, not >=, means only the show that reaches the limit
                                // stamps KEY_LAST_SHOW_TIME. With the default limit of 20, the
                                // 20th show stamps it, and later shows leave it alone until the
                                // counter is reset.
                                if (currentCount == ConfigStore.getInt(20, KEY_ADS_COUNT, INTERSTITIAL_PROTECTION_CONFIG_FILE)) {
                                    ConfigStore.putLong(
                                        KEY_LAST_SHOW_TIME,
                                        INTERSTITIAL_PROTECTION_CONFIG_FILE,
                                        System.currentTimeMillis(),
                                    )
                                }
                                // The new count is stored on every show, even past the limit; only
                                // the protection check sets it back to 0.
                                ConfigStore.putInt(currentCount, KEY_ADS_SHOW_COUNT, INTERSTITIAL_PROTECTION_CONFIG_FILE)
                            } else if (slot.type == AdType.Open) {
                                // 开屏广告显示统计逻辑
                                val firstShowTime =
                                    ConfigStore.getLong(
                                        KEY_FIRST_SHOW_TIME,
                                        OPEN_AD_PROTECTION_CONFIG_FILE,
                                        -1L,
                                    )
                                // Same counting as the interstitial branch, but against the
                                // open-ad file. The stamp taken at the limit is what
                                // shouldShowOpenAd measures its cool-down from.
                                if (firstShowTime == -1L) {
                                    ConfigStore.putLong(
                                        KEY_FIRST_SHOW_TIME,
                                        OPEN_AD_PROTECTION_CONFIG_FILE,
                                        System.currentTimeMillis(),
                                    )
                                }
                                val currentCount =
                                    ConfigStore.getInt(0, KEY_ADS_SHOW_COUNT, OPEN_AD_PROTECTION_CONFIG_FILE) + 1
                                if (currentCount == ConfigStore.getInt(20, KEY_ADS_COUNT, OPEN_AD_PROTECTION_CONFIG_FILE)) {
                                    ConfigStore.putLong(
                                        KEY_LAST_SHOW_TIME,
                                        OPEN_AD_PROTECTION_CONFIG_FILE,
                                        System.currentTimeMillis(),
                                    )
                                }
                                ConfigStore.putInt(currentCount, KEY_ADS_SHOW_COUNT, OPEN_AD_PROTECTION_CONFIG_FILE)
                                // Open slots bump AdCounter after their counters and interstitials
                                // before; other slot types do not touch AdCounter in this
                                // callback.
                                AdCounter.incrementCount()
                            }

                            // Every slot, whatever its type, gets its show time written under
                            // AdPrefStore.keyPrefix plus the slot name.
                            AdPrefStore.prefs
                                .edit()
                                .putLong(
                                    AdPrefStore.keyPrefix + slot.name,
                                    System.currentTimeMillis(),
                                )
                                .apply()
                            // The show event is built from a fixed category and a key made from
                            // the item class, the item type and the slot name.
                            val reporter = StatisticsReporter.getInstance()
                            val category =
                                StringDecoder.decode(
                                    "",
                                    "",
                                )
                            // Prefix depends on the ad item class, suffix on its ad type
                            val adPrefix = if (ad is MaxBannerItem) {
                                StringDecoder.decode(
                                    "",
                                    "",
                                )
                            } else if (ad is AdmobBannerItem) {
                                StringDecoder.decode(
                                    "",
                                    "",
                                )
                            } else if (ad is PartnerAdItem) {
                                StringDecoder.decode(
                                    "",
                                    "",
                                )
                            } else {
                                StringDecoder.decode(
                                    "",
                                    "",
                                )
                            }
                            // Uses the ad item's own type, not the slot's. Ordinals 0 to 4 each
                            // map to a name and any other ordinal throws
                            // NoWhenBranchMatchedException, so a new AdType value needs a branch
                            // here.
                            val adTypeName = when (ad.type.ordinal) {
                                0 -> StringDecoder.decode(
                                    "",
                                    "",
                                )
                                1 -> StringDecoder.decode(
                                    "",
                                    "",
                                )
                                2 -> StringDecoder.decode(
                                    "",
                                    "",
                                )
                                3 -> StringDecoder.decode(
                                    "",
                                    "",
                                )
                                4 -> StringDecoder.decode(
                                    "",
                                    "",
                                )
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // The key is prefix, underscore, type name, a decoded separator and
                            // the slot name. With prefix P, type name T, separator S and slot
                            // home, it reads P_TShome.
                            val adKey = adPrefix + "_" + adTypeName +
                                StringDecoder.decode(
                                    "",
                                    "",
                                ) +
                                slot.name
                            // Unit id and network are sent as the event's extra values, in that
                            // order.
                            val params = arrayOf(ad.getUnitId(), ad.getNetwork())
                            reporter.trackEventWithValues(category, adKey, *params)
                            // 上报广告展示逻辑
                            val adShowScene = when (slot.type.ordinal) {
                                0 ->
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    )
                                1 ->
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    )
                                2 ->
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    )
                                else -> ""
                            }
                            // Only slot types with ordinals 0, 1 and 2 map to a scene; for the
                            // rest adShowScene is empty and no second event is sent. The same
                            // three-ordinal pattern limits the click, request and failure events
                            // below.
                            if (adShowScene.isNotEmpty()) {
                                StatisticsReporter.getInstance()
                                    .trackEventWithValue(
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ),
                                        adShowScene,
                                        slot.name,
                                    )
                            }
                        }

                        // Reports a click with the slot name, a tag value and the advertiser, but
                        // only for the three mapped slot types.
                        override fun onAdClicked(
                            ad: AdItemBase,
                            slot: AdSlot,
                            advertiser: String,
                        ) {
                            // AdEventLogger.TAG is sent as an event value here, not used as a log
                            // tag.
                            val key = AdEventLogger.TAG
                            // A click is reported only if shouldShowAd passes at click time. For
                            // interstitial and open slots, that call runs the protection check,
                            // which can write the protection flag and reset counters.
                            if (shouldShowAd(slot)) {
                                val event = when (slot.type.ordinal) {
                                    0 ->
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                    1 ->
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                    2 ->
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                    else -> ""
                                }
                                if (event.isNotEmpty()) {
                                    StatisticsReporter.getInstance()
                                        .trackEventWithValues(
                                            StringDecoder.decode(
                                                "",
                                                "",
                                            ),
                                            event,
                                            slot.name,
                                            key,
                                            advertiser,
                                        )
                                }
                            }
                        }

                        // Does nothing; MaxAd revenue is reported from onRevenue.
                        override fun onPaidEvent(
                            ad: MaxPaidImpl?,
                            slot: AdSlot,
                        ) {
                        }

                        // Reports the source that filled the slot and the load time in whole
                        // milliseconds; for example, a 1.5 s load is sent as 1500.
                        override fun onRequestSucceeded(
                            slot: AdSlot,
                            params: AdSourceInfo,
                            ad: AdItemBase,
                            duration: Duration,
                        ) {
                            val event = when (slot.type.ordinal) {
                                0 ->
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    )
                                1 ->
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    )
                                2 ->
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    )
                                else -> ""
                            }
                            if (event.isNotEmpty()) {
                                StatisticsReporter.getInstance()
                                    .trackEventWithValues(
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ),
                                        event,
                                        slot.name,
                                        params.source,
                                        duration.inWholeMilliseconds.toString(),
                                    )
                            }
                        }

                        // Sent for each source attempt with the slot name and source. Like
                        // onRequestSucceeded it has no shouldShowAd check, whereas onRequestFailed
                        // and onAdClicked do.
                        override fun onRequestStarted(
                            slot: AdSlot,
                            params: AdSourceInfo,
                        ) {
                            val event = when (slot.type.ordinal) {
                                0 ->
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    )
                                1 ->
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    )
                                2 ->
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    )
                                else -> ""
                            }
                            if (event.isNotEmpty()) {
                                StatisticsReporter.getInstance()
                                    .trackEventWithValues(
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ),
                                        event,
                                        slot.name,
                                        params.source,
                                    )
                            }
                        }

                        override fun onRequestFailed(
                            slot: AdSlot,
                            params: AdSourceInfo,
                            failure: AdProvider.ProviderFailure<*>,
                            duration: Duration,
                        ) {
                            // Failures with code 2 are dropped before any reporting and before
                            // shouldShowAd is called.
                            if (failure.code == 2) return
                            // Failures are reported only while the slot may show. For interstitial
                            // and open slots this call can also change the stored protection
                            // state.
                            if (shouldShowAd(slot)) {
                                val event = when (slot.type.ordinal) {
                                    0 ->
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                    1 ->
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                    2 ->
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                    else -> ""
                                }
                                if (event.isNotEmpty()) {
                                    // The last value joins failure.code, a decoded separator and
                                    // failure.detail; the leading empty string makes the first + a
                                    // string concatenation starting from the Int code.
                                    StatisticsReporter.getInstance()
                                        .trackEventWithValues(
                                            StringDecoder.decode(
                                                "",
                                                "",
                                            ),
                                            event,
                                            slot.name,
                                            params.source,
                                            duration.inWholeMilliseconds.toString(),
                                            "" +
                                                failure.code + StringDecoder.decode(
                                                "",
                                                "",
                                            ) + failure.detail,
                                        )
                                }
                            }
                        }

                        // Logs the close, sends an extra event for the open slot, notifies
                        // AdClickPush, and for open-type slots records the close time in
                        // AdShowTimer.
                        override fun onAdClosed(
                            ad: AdItemBase,
                            slot: AdSlot,
                        ) {
                            AppLog.info(
                                StringDecoder.decode(
                                    "",
                                    "",
                                ),
                                StringDecoder.decode(
                                    "",
                                    "",
                                ) + slot.name,
                            )
                            // Compares by name, so any slot that shares the open slot's name also
                            // triggers this event.
                            if (slot.name == AdSlots.openSlot.name) {
                                StatisticsReporter.getInstance()
                                    .trackEventWithValues(
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ),
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ),
                                    )
                            }
                            // AdClickPush.onAdClick is called on every close, with the slot name,
                            // whatever the slot type.
                            AdClickPush.onAdClick(slot.name)
                            if (slot.type == AdType.Open) {
                                // AdShowTimer.lastShowTime is set when an open-type ad closes, not
                                // when it is shown.
                                AdShowTimer.lastShowTime = System.currentTimeMillis()
                                AppLogger.tag(
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    ),
                                )
                                AppLogger.debug(
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    ) + AdShowTimer.lastShowTime + " ",
                                )
                            }
                        }

                        // No work is done on load failure, readiness or load; failed requests are
                        // reported from onRequestFailed instead.
                        override fun onAdLoadFailed(ad: AdSlot?, data: AdProvider.ProviderFailure<*>?) {
                        }

                        override fun onAdReady(slot: AdSlot, params: AdCallback.Params?) {
                        }

                        override fun onAdLoaded(ad: AdItemBase, slot: AdSlot) {
                        }
                    }

                    // Answers AdProvider2's questions per slot: which sources to try and in what
                    // order, whether the network is up, whether the slot may show, and which
                    // banner layout to inflate.
                    this.callback = object : AdCallback {
                        /**
                         * 广告加载与回退逻辑
                         */

                        override fun getAdSources(slot: AdSlot): List<AdSourceInfo> {
                            // A fresh AdConfig is loaded on every call, and applyProviderOrder
                            // fills the same list this method reads next, so the !! below holds
                            // even when the config came back with that list null or empty.
                            val config = loadSceneConfig(slot)
                            applyProviderOrder(config, slot)
                            // 更新广告的配置
                            if (slot != AdSlots.openSlot) {
                                config.adPriority
                            } else if (AppUtils.isNotNaturalUser()) {
                                config.adPriorityMedia
                            } else {
                                config.adPriorityOrganic
                            }!!.forEach { adInfo ->
                                val adId = adInfo.adId
                                // Only entries without an ad id are filled; ids given by remote
                                // config are kept. The fill changes the AdInfo objects of this
                                // freshly built config, so nothing carries over to the next call.
                                if (adId.isEmpty()) {
                                    val adSrc = adInfo.source
                                    // Default ids are chosen by the slot type's ordinal. For
                                    // ordinal 0 the secondary id depends on whether the source is
                                    // the banner placement. Ordinal 4 gets no secondary id, and
                                    // any ordinal above 4 throws before a source list is returned.
                                    val secondaryAdId = when (slot.type.ordinal) {
                                        0 -> if (adSrc == bannerPlacement) StringDecoder.decode(
                                            "",
                                            "",
                                        ) else StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                        1 -> StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                        2 -> StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                        3 -> StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                        4 -> ""
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    // For ordinal 0 the primary id depends on whether the source
                                    // is the native placement. Ordinal 4 again has none, and other
                                    // ordinals outside 0 to 4 throw.
                                    val primaryAdId = when (slot.type.ordinal) {
                                        0 -> if (adSrc == nativePlacement) StringDecoder.decode(
                                            "",
                                            "",
                                        ) else StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                        1 -> StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                        2 -> StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                        3 -> StringDecoder.decode(
                                            "",
                                            "",
                                        )
                                        4 -> ""
                                        else -> throw NoWhenBranchMatchedException()
                                    }
                                    // Only ordinals 0, 1 and 4 have a tertiary id; other types get
                                    // an empty id.
                                    val tertiaryAdId = when (slot.type.ordinal) {
                                        0, 1 ->
                                            StringDecoder.decode(
                                                "",
                                                "",
                                            )
                                        4 ->
                                            StringDecoder.decode(
                                                "",
                                                "",
                                            )
                                        else -> ""
                                    }
                                    // The native placement reuses the primary id and the banner
                                    // placement the secondary id. A source that matches no
                                    // placement gets an empty id.
                                    val defaultAdId = when (adSrc) {
                                        primaryPlacement -> primaryAdId
                                        secondaryPlacement -> secondaryAdId
                                        nativePlacement -> primaryAdId
                                        tertiaryPlacement -> tertiaryAdId
                                        bannerPlacement -> secondaryAdId
                                        else -> ""
                                    }
                                    // The chosen id is written back into the AdInfo, so the
                                    // mapping below reads it.
                                    adInfo.adId = defaultAdId
                                }
                            }
                            // Selects the list again with the same conditions as the fill above,
                            // so the returned sources are the ones just filled.
                            val sources = (if (slot != AdSlots.openSlot) {
                                config.adPriority
                            } else if (AppUtils.isNotNaturalUser()) {
                                config.adPriorityMedia
                            } else {
                                config.adPriorityOrganic
                            })!!
                            // Returns one AdSourceInfo per entry in list order, which is the
                            // priority order from remote config or applyProviderOrder.
                            return sources.map { adInfo ->
                                // 获取广告源配置信息
                                val adSource = adInfo.source
                                val adSourceId = adInfo.adId
                                // 配置广告源并添加到列表中
                                AdSourceInfo(
                                    adSource,
                                    adSourceId,
                                )
                            }
                        }

                        // activeNetworkInfo is nullable, and == true turns null into false, so no
                        // active network means false. The slot and params are not consulted.
                        override fun isNetworkAvailable(slot: AdSlot, params: AdCallback.Params?): Boolean {
                            return (
                                ContextHolder.getContext().getSystemService(
                                    Context.CONNECTIVITY_SERVICE,
                                )
                                    as ConnectivityManager
                            ).activeNetworkInfo?.isAvailable == true
                        }

                        // Delegates to shouldShowAd and logs the result with the slot name. For
                        // interstitial and open slots this runs the protection check with its
                        // stored side effects.
                        override fun canShow(slot: AdSlot, params: AdCallback.Params?): Boolean {
                            val shouldShow = shouldShowAd(slot)
                            AppLog.info(
                                StringDecoder.decode(
                                    "",
                                    "",
                                ),
                                StringDecoder.decode(
                                    "",
                                    "",
                                ) + shouldShow + "  " + slot.name,
                            )
                            return shouldShow
                        }

                        // Only MaxBannerItem and AdmobBannerItem have layouts; any other AdItem
                        // throws IllegalArgumentException, so a new banner item class needs a
                        // branch here.
                        override fun getLayoutRes(ad: AdItem): Int {
                            return when (ad) {
                                is MaxBannerItem -> R.layout.bv
                                is AdmobBannerItem -> R.layout.dj
                                else -> {
                                    // The message joins decoded text, the item's toString() and a
                                    // trailing 0.
                                    throw IllegalArgumentException(
                                        StringDecoder.decode(
                                            "",
                                            "",
                                        ) + ad + StringDecoder.decode(
                                            "",
                                            "",
                                        ) + "0",
                                    )
                                }
                            }
                        }
                    }
                },
            )
    }

    /**
     * 默认配置构建, 加载广告场景配置
     */
    fun createDefaultConfig(slot: AdSlot): AdConfig {
        // Builds the fallback AdConfig that loadSceneConfig returns when remote config is empty,
        // has no entry for the slot or fails to parse. It sets newOpen, runs three resets and
        // fills the source priority list.
        return AdConfig().apply {
            // newOpen becomes 63 when the slot is not the exempt slot, not a banner slot, not in
            // interstitialSlotsA, and is in one of the six listed groups. For example, a slot only
            // in interstitialSlotsB gets 63, while the exempt slot, a banner slot or a slot in no
            // group gets 8.
            if (slot != AdSlots.exemptSlot &&
                slot !in AdSlots.bannerSlots &&
                slot !in AdSlots.interstitialSlotsA &&
                (
                    slot in AdSlots.interstitialSlotsB ||
                        slot in AdSlots.nativeSlotsA ||
                        slot in AdSlots.interstitialSlotsC ||
                        slot in AdSlots.nativeSlotsB ||
                        slot in AdSlots.interstitialSlotsD ||
                        slot in AdSlots.nativeSlotsC
                    )
            ) {
                newOpen = 63
            } else {
                newOpen = 8
            }
            // Runs after that choice, so an unnamed slot or the open slot gets 63 even if it
            // matched none of the groups.
            if (TextUtils.isEmpty(slot.name) || slot == AdSlots.openSlot) {
                newOpen = 63
            }
            // These resets run only on a default config; a config parsed from remote JSON in
            // loadSceneConfig does not go through them.
            resetShowIntervalOrganic()
            resetHeight()
            resetPosition()
            // Fills the priority list for the current user type, so the default config is ready
            // for getAdSources.
            applyProviderOrder(this, slot)
        }
    }

    /**
     * Fills an empty source priority list with the default order for the slot.
     */
    fun applyProviderOrder(config: AdConfig, slot: AdSlot) {
        // Changes one list per call: adPriority for any non-open slot, otherwise adPriorityMedia
        // or adPriorityOrganic by AppUtils.isNotNaturalUser(). A list that already has entries is
        // kept as is.
        if (slot != AdSlots.openSlot) {
            config.adPriority =
                if (config.adPriority.isNullOrEmpty()) {
                    // Default order for non-open slots: primary, secondary, tertiary.
                    arrayListOf(
                        AdInfo(primaryPlacement),
                        AdInfo(secondaryPlacement),
                        AdInfo(tertiaryPlacement),
                    )
                } else {
                    config.adPriority
                }
            return
        }
        // For the open slot, non-natural users get primary, native, banner, and natural users get
        // native, primary, banner.
        if (AppUtils.isNotNaturalUser()) {
            config.adPriorityMedia =
                if (config.adPriorityMedia.isNullOrEmpty()) {
                    arrayListOf(
                        AdInfo(primaryPlacement),
                        AdInfo(nativePlacement),
                        AdInfo(bannerPlacement),
                    )
                } else {
                    config.adPriorityMedia
                }
        } else {
            config.adPriorityOrganic =
                if (config.adPriorityOrganic.isNullOrEmpty()) {
                    arrayListOf(
                        AdInfo(nativePlacement),
                        AdInfo(primaryPlacement),
                        AdInfo(bannerPlacement),
                    )
                } else {
                    config.adPriorityOrganic
                }
        }
    }

    /**
     * 加载场景配置
     */
    fun loadSceneConfig(slot: AdSlot): AdConfig {
        // Reads one remote JSON string that holds an object per slot name, and returns a new
        // AdConfig on every call. It falls back to createDefaultConfig for an empty string, a
        // missing slot key, a Gson failure or malformed JSON.
        val json =
            RemoteConfigParser.getRemoteString(
                RemoteConfigParser.buildKey(
                    StringDecoder.decode(
                        "",
                        "",
                    ),
                ),
            )
        // TextUtils.isEmpty is true for both null and empty, so an unset remote value goes
        // straight to the defaults.
        return if (TextUtils.isEmpty(json)) {
            createDefaultConfig(slot)
        } else {
            runCatching {
                // optJSONObject returns null when the slot key is missing or not an object, and
                // the elvis operator turns that into the default config.
                JSONObject(json).optJSONObject(slot.name)?.toString()
                    ?.let { jsonStr ->
                        try {
                            // Gson errors are caught and logged here, giving null and so the
                            // default. A parsed config skips createDefaultConfig's resets and
                            // provider fill.
                            GsonHolder.GSON.fromJson(jsonStr, AdConfig::class.java)
                        } catch (e: Exception) {
                            AppLog.info("GsonUtils", e.message)
                            null
                        }
                    } ?: createDefaultConfig(slot)
            }.onFailure { t ->
                AppLogger.tag(TAG)
                AppLogger.error(t)
            }.getOrElse {
                // Reached when the JSONObject constructor or anything else in the block throws,
                // after onFailure has logged the throwable.
                createDefaultConfig(slot)
            }
        }
    }

    /**
     * Determines whether the slot is allowed to show ads.
     *
     * The open ad slot uses the open-ad checks, the listed insert slots use the insert-ad checks,
     * other slots check the config switch, the new user avoid time and the show interval of the slot.
     *
     * @param slot The ad slot to check.
     * @return true if the slot is allowed to show ads under current conditions, false otherwise.
     */
    fun shouldShowAd(slot: AdSlot): Boolean {
        // The open slot is matched first, so it always goes to shouldShowOpenAd even if it is also
        // listed in an interstitial group.
        return when (slot) {
            // Open ad slots rely on dedicated open-ad checks.
            AdSlots.openSlot -> shouldShowOpenAd()
            // Interstitial slots use the insert-ad-specific gate.
            in AdSlots.interstitialSlotsA,
            in AdSlots.interstitialSlotsB,
            in AdSlots.interstitialSlotsC,
            in AdSlots.interstitialSlotsD,
            -> isInsertAdAllowed(slot)
            else -> {
                // Only slots that are neither the open slot nor interstitial reach here. They use
                // plain showInterval, with no organic/media split and no protection check.
                val config = loadSceneConfig(slot)
                // If checkAllowedWithTag rejects config.newOpen, this branch falls through to
                // false without logging here.
                if (AppUtils.checkAllowedWithTag(config.newOpen, TAG, slot.name)) {
                    val currentTime = System.currentTimeMillis()
                    // 新用户避免时间检查
                    val installTime =
                        currentTime - InstallSourceUtils.getInstallTime()
                    // Example: newUserAvoidTime 3600 gives 3,600,000 ms; an install 1,800,000 ms
                    // ago is below that, so the slot is blocked and the reason is logged.
                    if (installTime < TimeUnit.SECONDS.toMillis(config.newUserAvoidTime)) {
                        AppLog.info(
                            TAG,
                            slot.name +
                                StringDecoder.decode(
                                    "",
                                    "",
                                ) + installTime +
                                StringDecoder.decode(
                                    "",
                                    "",
                                ) + TimeUnit.SECONDS.toMillis(config.newUserAvoidTime),
                        )
                    } else {
                        // 检查广告展示时间间隔
                        if ((currentTime - AdPrefStore.getLastTime(slot)) >= TimeUnit.SECONDS.toMillis(config.showInterval)) {
                            // Reached once at least showInterval seconds have passed since the
                            // slot's stored last time. For example, showInterval 30 needs 30,000
                            // ms, so 25,000 ms elapsed logs and returns false.
                            return true
                        }
                        AppLog.info(
                            TAG,
                            slot.name +
                                StringDecoder.decode(
                                    "",
                                    "",
                                ) + TimeUnit.SECONDS.toMillis(config.showInterval),
                        )
                    }
                }
                // Covers the rejected newOpen check, the new-user block and a too-short interval.
                false
            }
        }
    }

    /**
     * Checks whether the insert ad is allowed to show for the given ad slot based on configuration,
     * user status (organic/non-organic), timing conditions and the anti-ad-bomb protection.
     *
     * @param slot The ad slot for which to check insert ad allowance.
     * @return true if insert ad is allowed to be shown under current conditions, false otherwise.
     */
    fun isInsertAdAllowed(slot: AdSlot): Boolean {
        // Runs its checks in order, each returning false on failure: newOpen, new-user time,
        // per-slot and global insert intervals chosen by user type, then the protection counters.
        // It can write the protection file, so calls from canShow, onAdClicked, onRequestFailed,
        // hasAdAvailable and shouldShowAd can change later results.
        val config = loadSceneConfig(slot)
        return AppUtils.checkAllowedWithTag(
            config.newOpen,
            TAG,
            slot.name,
        ).let { priorityAllowed ->
            if (priorityAllowed) {
                val currentTime = System.currentTimeMillis()
                // All elapsed values use the single currentTime captured above, so they are
                // consistent with each other.
                val installDuration = currentTime - InstallSourceUtils.getInstallTime()
                val timeSinceSlotShow = currentTime - AdPrefStore.getLastTime(slot)
                // Based on AdPrefStore.lastInsertShowTime, which onAdShown writes for any
                // interstitial, so this gap spans all slots.
                val timeSinceInsertShow = currentTime - AdPrefStore.lastInsertShowTime
                // New-user blocking comes before any interval test, so a fresh install is refused
                // whatever the intervals hold.
                if (installDuration < TimeUnit.SECONDS.toMillis(config.newUserAvoidTime)) {
                    AppLog.info(
                        TAG,
                        slot.name +
                            StringDecoder.decode(
                                "",
                                "",
                            ) + installDuration + StringDecoder.decode(
                            "",
                            "",
                        ) + TimeUnit.SECONDS.toMillis(config.newUserAvoidTime),
                    )
                    false
                } else {
                    // Non-natural users are held to showIntervalMedia and the global buy interval;
                    // natural users to showIntervalOrganic and the global natural interval.
                    if (AppUtils.isNotNaturalUser()) {
                        if (timeSinceSlotShow < TimeUnit.SECONDS.toMillis(config.showIntervalMedia)) {
                            AppLog.info(
                                TAG,
                                slot.name +
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    ) + timeSinceSlotShow + StringDecoder.decode(
                                    "",
                                    "",
                                ) + TimeUnit.SECONDS.toMillis(config.showIntervalMedia),
                            )
                            return false
                        }
                        // The global interval is stored in seconds in the global file with default
                        // 0, so while it is unset any non-negative gap passes.
                        if (timeSinceInsertShow <
                            TimeUnit.SECONDS.toMillis(
                                ConfigStore.getLong("key_global_buy_insert_interval_time", GLOBAL_CONFIG_FILE, 0L),
                            )
                        ) {
                            AppLog.info(
                                TAG,
                                slot.name +
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    ) + timeSinceInsertShow + StringDecoder.decode(
                                    "",
                                    "",
                                ) + TimeUnit.SECONDS.toMillis(
                                    ConfigStore.getLong("key_global_buy_insert_interval_time", GLOBAL_CONFIG_FILE, 0L),
                                ),
                            )
                            return false
                        }
                    } else {
                        // Same two interval tests as the non-natural branch, but with the organic
                        // interval and the natural global key.
                        if (timeSinceSlotShow < TimeUnit.SECONDS.toMillis(config.showIntervalOrganic)) {
                            AppLog.info(
                                TAG,
                                slot.name +
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    ) + timeSinceSlotShow + StringDecoder.decode(
                                    "",
                                    "",
                                ) + TimeUnit.SECONDS.toMillis(config.showIntervalOrganic),
                            )
                            return false
                        }
                        if (timeSinceInsertShow <
                            TimeUnit.SECONDS.toMillis(
                                ConfigStore.getLong("key_global_natural_insert_interval_time", GLOBAL_CONFIG_FILE, 0L),
                            )
                        ) {
                            AppLog.info(
                                TAG,
                                slot.name +
                                    StringDecoder.decode(
                                        "",
                                        "",
                                    ) + timeSinceInsertShow + StringDecoder.decode(
                                    "",
                                    "",
                                ) + TimeUnit.SECONDS.toMillis(
                                    ConfigStore.getLong("key_global_natural_insert_interval_time", GLOBAL_CONFIG_FILE, 0L),
                                ),
                            )
                            return false
                        }
                    }
                    // --- START: Anti-Ad-Bomb Protection Check ---
                    var isProtected = false
                    // Protection is considered only when it is enabled and a window has started.
                    // With KEY_FIRST_SHOW_TIME at -1, meaning never shown or just reset,
                    // isProtected stays false.
                    if (ConfigStore.getBoolean(KEY_INSERT_AD_PROTECTION_ENABLE, INTERSTITIAL_PROTECTION_CONFIG_FILE, false) && ConfigStore.getLong(KEY_FIRST_SHOW_TIME, INTERSTITIAL_PROTECTION_CONFIG_FILE, -1L).toInt() != -1) {
                        val firstShowTime = ConfigStore.getLong(KEY_FIRST_SHOW_TIME, INTERSTITIAL_PROTECTION_CONFIG_FILE, -1L)
                        val lastShowTime = ConfigStore.getLong(KEY_LAST_SHOW_TIME, INTERSTITIAL_PROTECTION_CONFIG_FILE, -1L)
                        // Defaults: a 60,000 ms observation window, a 3,600,000 ms cool-down
                        // measured from the show that reached the limit, and a limit of 20 shows.
                        val observeTime = ConfigStore.getLong(KEY_OBSERVE_TIME, INTERSTITIAL_PROTECTION_CONFIG_FILE, TimeUnit.SECONDS.toMillis(60))
                        val timeSinceFirstShow = System.currentTimeMillis() - firstShowTime
                        // If KEY_LAST_SHOW_TIME is still -1, this difference is roughly the
                        // current epoch time in milliseconds, which is larger than any usual
                        // functionInterval.
                        val timeSinceLastShow = System.currentTimeMillis() - lastShowTime
                        val functionInterval = ConfigStore.getLong(KEY_FUNCTION_INTERVAL, INTERSTITIAL_PROTECTION_CONFIG_FILE, TimeUnit.SECONDS.toMillis(3600))
                        val currentCount = ConfigStore.getInt(0, KEY_ADS_SHOW_COUNT, INTERSTITIAL_PROTECTION_CONFIG_FILE)
                        val limitCount = ConfigStore.getInt(20, KEY_ADS_COUNT, INTERSTITIAL_PROTECTION_CONFIG_FILE)

                        // Trace with defaults: 20 shows within 60,000 ms of the first one set the
                        // protecting flag and block. The 20th show stamped the last time inside
                        // the window, so timeSinceLastShow stays below 60,000 and the release
                        // below cannot fire yet.
                        if (timeSinceFirstShow < observeTime) { // Within observation window
                            if (currentCount >= limitCount) { // Count limit reached
                                isProtected = true
                                ConfigStore.putBoolean(KEY_IS_PROTECTING, INTERSTITIAL_PROTECTION_CONFIG_FILE, true) // Enter protection state
                                // The release clears the flag, the count and the first show time
                                // together, so the next show starts a fresh window.
                                if (timeSinceLastShow >= functionInterval) {
                                    ConfigStore.putBoolean(KEY_IS_PROTECTING, INTERSTITIAL_PROTECTION_CONFIG_FILE, false) // Exit protection state
                                    ConfigStore.putInt(0, KEY_ADS_SHOW_COUNT, INTERSTITIAL_PROTECTION_CONFIG_FILE)
                                    ConfigStore.putLong(KEY_FIRST_SHOW_TIME, INTERSTITIAL_PROTECTION_CONFIG_FILE, -1L)
                                    isProtected = false
                                }
                            }
                        } else { // After observation window
                            // Once the window has passed without protection, the counters are
                            // reset and the next show opens a new window. For example, 12 shows in
                            // 60,000 ms never reach the limit and are discarded here.
                            if (!ConfigStore.getBoolean(KEY_IS_PROTECTING, INTERSTITIAL_PROTECTION_CONFIG_FILE, false)) {
                                ConfigStore.putInt(0, KEY_ADS_SHOW_COUNT, INTERSTITIAL_PROTECTION_CONFIG_FILE)
                                ConfigStore.putLong(KEY_FIRST_SHOW_TIME, INTERSTITIAL_PROTECTION_CONFIG_FILE, -1L)
                            } else { // Is in protection state
                                // While protecting, ads stay blocked until functionInterval has
                                // passed since the stamped show. With the 60-minute default, a
                                // stamp 10 minutes old still blocks, and one 61 minutes old
                                // releases and allows this request.
                                if (timeSinceLastShow >= functionInterval) {
                                    ConfigStore.putBoolean(KEY_IS_PROTECTING, INTERSTITIAL_PROTECTION_CONFIG_FILE, false) // Exit protection state
                                    ConfigStore.putInt(0, KEY_ADS_SHOW_COUNT, INTERSTITIAL_PROTECTION_CONFIG_FILE)
                                    ConfigStore.putLong(KEY_FIRST_SHOW_TIME, INTERSTITIAL_PROTECTION_CONFIG_FILE, -1L)
                                    isProtected = false
                                } else {
                                    isProtected = true
                                }
                            }
                        }
                    }

                    // A protected outcome logs and blocks; otherwise the method ends with true.
                    if (isProtected) {
                        AppLog.info(
                            TAG,
                            slot.name +
                                StringDecoder.decode(
                                    "",
                                    "",
                                ),
                        )
                        return false
                    }
                    // --- END: Anti-Ad-Bomb Protection Check ---
                    true
                }
            } else {
                false
            }
        }
    }

    /**
     * Checks the insert-ad conditions and whether any provider is available for the slot's ad type.
     */
    fun hasAdAvailable(slot: AdSlot): Boolean {
        // Runs the full insert-ad check, including its stored protection side effects, for
        // whatever slot is passed. It then requires at least one provider registered in adManager
        // for the slot's type.
        if (!isInsertAdAllowed(slot)) return false
        return AdProvider2.Helper.countProviders(adManager, slot.type) > 0
    }

    /**
     * Determines whether open ad is allowed to show for the open ad slot.
     *
     * @return true if open ad is allowed to show under current conditions, false otherwise.
     */
    fun shouldShowOpenAd(): Boolean {
        // Same order as isInsertAdAllowed, but for the fixed open slot. It uses one showInterval
        // for all users, has no global insert interval, and uses the open-ad protection file and
        // enable flag.
        val slot = AdSlots.openSlot
        val config = loadSceneConfig(slot)
        return AppUtils.checkAllowedWithTag(
            config.newOpen,
            TAG,
            slot.name,
        ).let { priorityAllowed ->
            if (priorityAllowed) {
                val currentTime = System.currentTimeMillis()
                val installDuration = currentTime - InstallSourceUtils.getInstallTime()
                if (installDuration < TimeUnit.SECONDS.toMillis(config.newUserAvoidTime)) {
                    AppLog.info(
                        TAG,
                        slot.name +
                            StringDecoder.decode(
                                "",
                                "",
                            ) + installDuration + StringDecoder.decode(
                            "",
                            "",
                        ) + TimeUnit.SECONDS.toMillis(config.newUserAvoidTime),
                    )
                    false
                } else {
                    // now is the elapsed milliseconds since the open slot's stored last time. It
                    // is compared with showInterval converted from seconds.
                    val now = currentTime - AdPrefStore.getLastTime(slot)
                    if (now < TimeUnit.SECONDS.toMillis(config.showInterval)) {
                        AppLog.info(
                            TAG,
                            slot.name +
                                StringDecoder.decode(
                                    "",
                                    "",
                                ) + TimeUnit.SECONDS.toMillis(config.showInterval),
                        )
                        return false
                    }
                    // --- START: Anti-Ad-Bomb Protection Check for OPEN ADS ---
                    var isProtected = false
                    // Same window logic as the insert check; the counters here come from the open
                    // branch of onAdShown.
                    if (ConfigStore.getBoolean(KEY_OPEN_AD_PROTECTION_ENABLE, OPEN_AD_PROTECTION_CONFIG_FILE, false) && ConfigStore.getLong(KEY_FIRST_SHOW_TIME, OPEN_AD_PROTECTION_CONFIG_FILE, -1L).toInt() != -1) {
                        val firstShowTime = ConfigStore.getLong(KEY_FIRST_SHOW_TIME, OPEN_AD_PROTECTION_CONFIG_FILE, -1L)
                        val lastShowTime = ConfigStore.getLong(KEY_LAST_SHOW_TIME, OPEN_AD_PROTECTION_CONFIG_FILE, -1L)
                        val observeTime = ConfigStore.getLong(KEY_OBSERVE_TIME, OPEN_AD_PROTECTION_CONFIG_FILE, TimeUnit.SECONDS.toMillis(60))
                        val timeSinceFirstShow = System.currentTimeMillis() - firstShowTime
                        val timeSinceLastShow = System.currentTimeMillis() - lastShowTime
                        val functionInterval = ConfigStore.getLong(KEY_FUNCTION_INTERVAL, OPEN_AD_PROTECTION_CONFIG_FILE, TimeUnit.SECONDS.toMillis(3600))
                        val currentCount = ConfigStore.getInt(0, KEY_ADS_SHOW_COUNT, OPEN_AD_PROTECTION_CONFIG_FILE)
                        val limitCount = ConfigStore.getInt(20, KEY_ADS_COUNT, OPEN_AD_PROTECTION_CONFIG_FILE)

                        // Trace: with a stored limit of 3, a third open ad inside the window
                        // blocks further open ads until functionInterval has passed since that
                        // third show.
                        if (timeSinceFirstShow < observeTime) { // Within observation window
                            if (currentCount >= limitCount) { // Count limit reached
                                isProtected = true
                                ConfigStore.putBoolean(KEY_IS_PROTECTING, OPEN_AD_PROTECTION_CONFIG_FILE, true) // Enter protection state
                                if (timeSinceLastShow >= functionInterval) {
                                    ConfigStore.putBoolean(KEY_IS_PROTECTING, OPEN_AD_PROTECTION_CONFIG_FILE, false) // Exit protection state
                                    ConfigStore.putInt(0, KEY_ADS_SHOW_COUNT, OPEN_AD_PROTECTION_CONFIG_FILE)
                                    ConfigStore.putLong(KEY_FIRST_SHOW_TIME, OPEN_AD_PROTECTION_CONFIG_FILE, -1L)
                                    isProtected = false
                                }
                            }
                        } else { // After observation window
                            if (!ConfigStore.getBoolean(KEY_IS_PROTECTING, OPEN_AD_PROTECTION_CONFIG_FILE, false)) {
                                ConfigStore.putInt(0, KEY_ADS_SHOW_COUNT, OPEN_AD_PROTECTION_CONFIG_FILE)
                                ConfigStore.putLong(KEY_FIRST_SHOW_TIME, OPEN_AD_PROTECTION_CONFIG_FILE, -1L)
                            } else { // Is in protection state
                                if (timeSinceLastShow >= functionInterval) {
                                    ConfigStore.putBoolean(KEY_IS_PROTECTING, OPEN_AD_PROTECTION_CONFIG_FILE, false) // Exit protection state
                                    ConfigStore.putInt(0, KEY_ADS_SHOW_COUNT, OPEN_AD_PROTECTION_CONFIG_FILE)
                                    ConfigStore.putLong(KEY_FIRST_SHOW_TIME, OPEN_AD_PROTECTION_CONFIG_FILE, -1L)
                                    isProtected = false
                                } else {
                                    isProtected = true
                                }
                            }
                        }
                    }

                    if (isProtected) {
                        AppLog.info(
                            TAG,
                            slot.name +
                                StringDecoder.decode(
                                    "",
                                    "",
                                ),
                        )
                        return false
                    }
                    // --- END: Anti-Ad-Bomb Protection Check ---
                    true
                }
            } else {
                false
            }
        }
    }

    /**
     * 处理广告收益数据
     */
    fun trackAdRevenue(data: RevenueEvent) {
        // Logs the event, then runs two independent blocks, each behind its own global flag that
        // defaults to true. AC 2.0 keeps a daily total in GMT+8 and fires an event when that total
        // crosses a stored level. AC 3.0 sends per-impression events and a running total that is
        // emitted and zeroed once it reaches 0.01.
        AppLog.info(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "") + data.revenue +
                StringDecoder.decode("", "") + data.adNetwork +
                StringDecoder.decode("", "") + data.adFormat +
                StringDecoder.decode("", "") + data.mediation
        )

        // AC 2.0 逻辑
        if (ConfigStore.getBoolean("key_is_enable_ac_2_0", GLOBAL_CONFIG_FILE, true)) {
            // EventHistory.events is iterated as preference keys whose float values are the level
            // thresholds.
            val todayAdsDatas = EventHistory.events
            // TextUtils.isEmpty covers null and empty, so a missing currency, network or format is
            // sent as an empty string.
            StatisticsReporter.getInstance()
                .trackEventWithValues(
                    "ac_stat",
                    "Ad_Impression_Revenue",
                    data.revenue.toString(),
                    if (TextUtils.isEmpty(data.currency)) "" else data.currency,
                    if (TextUtils.isEmpty(data.adNetwork)) "" else data.adNetwork,
                    if (TextUtils.isEmpty(data.adFormat)) "" else data.adFormat,
                )

            val newAdRevenue = data.revenue

            // Repeats the enclosing flag check before the daily reset.
            if (ConfigStore.getBoolean("key_is_enable_ac_2_0", GLOBAL_CONFIG_FILE, true)) {
                // The last recorded time is read with a null file argument, unlike the totals in
                // the global file. When it was never written it is 0, which falls on day 1 of the
                // year in GMT+8.
                val lastRecordedTime = ConfigStore.getLong("key_ac_last_recorded_time", null, 0L)
                val gmtPlus8 = TimeZone.getTimeZone("GMT+8:00")
                val todayCalendar = Calendar.getInstance(gmtPlus8)
                val lastRecordedCalendar = Calendar.getInstance(gmtPlus8)
                lastRecordedCalendar.timeInMillis = lastRecordedTime

                // Only the day of year is compared, in GMT+8. For example, a last record at 23:50
                // and a call at 00:10 the next day reset the AC 2.0 total to 0 before the new
                // revenue is added.
                if (todayCalendar.get(Calendar.DAY_OF_YEAR) != lastRecordedCalendar.get(Calendar.DAY_OF_YEAR)) {
                    val editor = ConfigStore.getPrefs(GLOBAL_CONFIG_FILE).edit()
                    editor.putFloat("key_user_total_ads_revenue_ac2", 0f)
                    editor.apply()
                }
            }

            // Stamped on every AC 2.0 call after the day test, so the next call compares against
            // this moment.
            ConfigStore.putLong("key_ac_last_recorded_time", null, System.currentTimeMillis())
            // Read after the possible reset, so on a new day the sum starts from the zeroed value.
            val oldTotalRevenue = ConfigStore.getPrefs(GLOBAL_CONFIG_FILE)
                .getFloat("key_user_total_ads_revenue_ac2", 0f)
            // The Double revenue is added to the stored Float and narrowed back to Float for
            // storage, so small fractions can be rounded.
            val currentTotalRevenue = (oldTotalRevenue + newAdRevenue).toFloat()
            AppLog.info("ACSTAT", "AC2.0 totalRevenue:$currentTotalRevenue")

            val editor = ConfigStore.getPrefs(GLOBAL_CONFIG_FILE).edit()
            editor.putFloat("key_user_total_ads_revenue_ac2", currentTotalRevenue)
            editor.apply()

            // No level events are sent while a threshold is still unset
            run {
                // Five threshold slots are filled in EventHistory order. Slots not reached stay 0f
                // and, with a non-negative old total, can never satisfy oldTotalRevenue < level.
                val todayTopTenRevenues = FloatArray(5)
                var i = 0
                for (todayAdsData in todayAdsDatas) {
                    // continue rather than break, so entries past the fifth are still iterated but
                    // ignored.
                    if (i >= 5) {
                        continue
                    }
                    val topTenRevenue = ConfigStore.getPrefs(null).getFloat(todayAdsData, 0f)
                    // return@run leaves the block before the level loop, even when earlier
                    // thresholds were already filled.
                    if (topTenRevenue == 0f) {
                        return@run
                    }
                    todayTopTenRevenues[i] = topTenRevenue
                    i++
                }

                for (tenAdsLevel in 0 until 5) {
                    val level = todayTopTenRevenues[tenAdsLevel]
                    // A level fires only on the call that crosses it. With thresholds 0.1, 0.2,
                    // 0.3, 0.4, 0.5, going from 0.18 to 0.23 fires only index 1, Top40Percent; a
                    // jump from 0.05 to 0.35 fires indices 0, 1 and 2 in one call.
                    if (oldTotalRevenue < level && currentTotalRevenue >= level) {
                        val eventName = when (tenAdsLevel) {
                            0 -> "AdLTV_OneDay_Top50Percent"
                            1 -> "AdLTV_OneDay_Top40Percent"
                            2 -> "AdLTV_OneDay_Top30Percent"
                            3 -> "AdLTV_OneDay_Top20Percent"
                            else -> "AdLTV_OneDay_Top10Percent"
                        }
                        // Level events go straight to StatisticsReporter.client with the common
                        // params, the crossed level as value and an empty currency.
                        val bundle = Bundle()
                        StatisticsReporter.addCommonParams(bundle)
                        bundle.putDouble("value", level.toDouble())
                        bundle.putString("currency", "")
                        StatisticsReporter.client.logEvent(bundle, eventName)
                        AppLog.info("ACSTAT", "AC2.0 event:$eventName totalAdsRevenue:$level")
                    }
                }
            }
        }

        // AC 3.0 逻辑
        if (ConfigStore.getBoolean("key_is_enable_ac_3_0", GLOBAL_CONFIG_FILE, true)) {
            // AC 3.0 sends the raw per-impression revenue twice per call, under two event names
            // with different parameter keys.
            val revenueBundle = Bundle()
            StatisticsReporter.addCommonParams(revenueBundle)
            revenueBundle.putDouble("value", data.revenue)
            revenueBundle.putString("currency", data.currency)
            revenueBundle.putString("adNetwork", data.adNetwork)
            revenueBundle.putString("adFormat", data.adFormat)
            revenueBundle.putString("mediation", data.mediation)
            StatisticsReporter.client.logEvent(revenueBundle, "Ad_Impression_Revenue")
            AppLog.info(
                "ACSTAT",
                "AC3.0 event:Ad_Impression_Revenue revenue:${data.revenue} currency:${data.currency} adNetwork:${data.adNetwork}"
            )

            // The second event reports mediation as ad_platform and adNetwork as ad_source, and
            // adds the unit name.
            val impressionBundle = Bundle()
            StatisticsReporter.addCommonParams(impressionBundle)
            impressionBundle.putString("ad_platform", data.mediation)
            impressionBundle.putString("ad_source", data.adNetwork)
            impressionBundle.putString("ad_format", data.adFormat)
            impressionBundle.putString("ad_unit_name", data.adUnitName)
            impressionBundle.putDouble("value", data.revenue)
            impressionBundle.putString("currency", data.currency)
            StatisticsReporter.client.logEvent(impressionBundle, "ad_impression")
            AppLog.info(
                "ACSTAT",
                "event:ad_impression ad_platform:${data.mediation} ad_source:${data.adNetwork} revenue:${data.revenue} currency:" +
                    "${data.currency} ad_format:${data.adFormat} ad_unit_name:${data.adUnitName}"
            )

            // oldAdImpressionTotalVal holds this event's revenue, which is added to the stored AC
            // 3.0 running total.
            val oldAdImpressionTotalVal = data.revenue
            val currentTotalAdsRevenue = (
                ConfigStore.getPrefs(GLOBAL_CONFIG_FILE)
                    .getFloat("key_user_total_ads_revenue_ac3", 0f) + oldAdImpressionTotalVal
                ).toFloat()
            AppLog.info("ACSTAT", "AC3.0 current total revenue:$currentTotalAdsRevenue")

            val sendLifetimeRevenue = currentTotalAdsRevenue.toDouble()
            // The Float total is widened to Double for the test. For example, 0.006 stored plus
            // 0.005 gives 0.011, which is sent as Total_Ads_Revenue_001 and zeroed; 0.003 plus
            // 0.004 gives 0.007, which is stored to wait for the next impression.
            if (sendLifetimeRevenue >= 0.01) {
                AppLog.info("ACSTAT", "AC3.0 total >= 0.01 send event and reset, total=$currentTotalAdsRevenue")
                val totalBundle = Bundle()
                StatisticsReporter.addCommonParams(totalBundle)
                totalBundle.putDouble("value", sendLifetimeRevenue)
                totalBundle.putString("currency", "")
                StatisticsReporter.client.logEvent(totalBundle, "Total_Ads_Revenue_001")
                AppLog.info("ACSTAT", "AC3.0 event:Total_Ads_Revenue_001 totalAdsRevenue:$sendLifetimeRevenue")
                val editor = ConfigStore.getPrefs(GLOBAL_CONFIG_FILE).edit()
                editor.putFloat("key_user_total_ads_revenue_ac3", 0f)
                editor.apply()
            } else {
                val editor = ConfigStore.getPrefs(GLOBAL_CONFIG_FILE).edit()
                editor.putFloat("key_user_total_ads_revenue_ac3", currentTotalAdsRevenue)
                editor.apply()
            }
        }
    }

    /**
     * 核心广告请求方法
     */
    fun requestAd(request: AdRequest): AdProvider<AdItem> {
        // Logs the request for the slot and asks adManager for a provider of AdItem. The result is
        // logged only when it is a ProviderFailure, and is returned to the caller either way.
        val slot = request.slot
        AdEventLogger.logEvent(slot)
        val provider = adManager.request<AdItem>(request)
        // Failures are logged through AdEventLogger but not thrown, so callers must check the
        // returned provider type themselves.
        if (provider is AdProvider.ProviderFailure<*>) {
            AdEventLogger.logEventResult(slot, provider)
        }
        return provider
    }
}
