/*
 * Implements EventLogger by sending ad revenue and custom events to Adjust. initialize must run
 * before the other methods: it builds the config, wires the attribution callback, starts the SDK
 * and registers AdjustLifecycleCallbacks so sessions follow activity resume and pause. The three
 * revenue methods each build a fresh AdjustAdRevenue from a decoded source string and differ only
 * in how many fields they fill. The two map-based methods copy every entry into partner parameters
 * of a new AdjustEvent before tracking it.
 */
package analytics

import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.torteren.batman.app.CaseDispatchFunction
import com.torteren.batman.app.StringDecoder
import app.analytics.EventLogger

/**
 * Adjust广告参数统计对象，依赖外部库实现的事件统计
 */
object AdjustTracker : EventLogger {

    /**
     * adj参数初始化
     * @param application 当前应用对象的上下文参数
     * @param appToken
     * @param onAttributionChangedListener 回调接口
     */
    override fun initialize(
        application: Application,
        appToken: String,
        onAttributionChangedListener: CaseDispatchFunction
    ) {
        // The SDK environment comes from StringDecoder and is passed to AdjustConfig together with
        // the caller's app token.
        val environment: String = StringDecoder.decode("", "")
        val config = AdjustConfig(application, appToken, environment)
        // Each attribution change reported by Adjust is passed unchanged to the caller's
        // CaseDispatchFunction.
        config.setOnAttributionChangedListener { attribution ->
            onAttributionChangedListener.invoke(attribution)
        }
        // The SDK is started before the lifecycle callbacks are registered, so the first forwarded
        // onResume reaches an initialized SDK.
        Adjust.initSdk(config)
        application.registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    /**
     * Adjust广告统计
     * @param source 广告单元
     * @param revenue 事件数值
     * @param currency 货币单位
     */
    override fun logValue(source: String, revenue: Double, currency: String) {
        // 统计到adj上面
        val adRevenue = AdjustAdRevenue(StringDecoder.decode("", ""))
        adRevenue.setRevenue(revenue, currency)
        // Only the ad unit is set here; network and placement stay unset, unlike in logPurchase.
        adRevenue.setAdRevenueUnit(source)
        Adjust.trackAdRevenue(adRevenue)
    }

    /**
     * 根据广告位统计adj
     * @param source 广告单元
     * @param revenue 事件数值
     * @param currency 货币单位
     * @param adType 广告类型
     * @param placement 广告位参数
     */
    override fun logPurchase(
        source: String,
        revenue: Double,
        currency: String,
        adType: String,
        placement: String,
    ) {
        // 统计到adj的参数上面
        val adRevenue = AdjustAdRevenue(StringDecoder.decode("", ""))
        adRevenue.setRevenue(revenue, currency)
        // adType is recorded as the ad revenue network, since AdjustAdRevenue has no separate
        // ad-type field set here.
        adRevenue.setAdRevenueNetwork(adType)
        adRevenue.setAdRevenueUnit(source)
        adRevenue.setAdRevenuePlacement(placement)
        Adjust.trackAdRevenue(adRevenue)
    }

    /**
     * adj广告数值统计
     * @param revenue 事件数值
     * @param currency 货币单位
     */
    override fun trackRevenue(revenue: Double, currency: String) {
        val adRevenue = AdjustAdRevenue(StringDecoder.decode("", ""))
        adRevenue.setRevenue(revenue, currency)
        Adjust.trackAdRevenue(adRevenue)
    }

    /**
     * 自定义adj key-value的事件参数
     */
    override fun setUserProperties(properties: MutableMap<*, *>) {
        val adjustEvent = AdjustEvent("")
        // key value 参数透传到adj的key-value参数集合
        val iterator = properties.entries.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            // A null or non-String key or value makes the cast throw, and the event is then not
            // tracked because trackEvent comes after the loop.
            adjustEvent.addPartnerParameter(key as String, value as String)
        }
        // An empty map still tracks one event, with no partner parameters.
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * 自定义adj key-value的事件参数
     * @param revenue 事件数值
     * @param currency 货币单位
     * @param properties 事件自定义键值对参数
     */
    override fun logEventWithParams(
        revenue: Double,
        currency: String,
        properties: MutableMap<*, *>,
    ) {
        // adj事件参数统计
        val adjustEvent = AdjustEvent("")
        // Unlike setUserProperties, this event carries a revenue amount as well as the partner
        // parameters.
        adjustEvent.setRevenue(revenue, currency)

        // 将properties里面的参数统计到adj上面去
        val iterator = properties.entries.iterator()
        while (iterator.hasNext()) {
            val (key, value) = iterator.next()
            adjustEvent.addPartnerParameter(key as String, value as String)
        }
        Adjust.trackEvent(adjustEvent)
    }
}
