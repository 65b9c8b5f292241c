/*
 * Wraps Firebase Analytics. The constructor initializes the default FirebaseApp and obtains the
 * FirebaseAnalytics instance, and logEvent then uses it to record an event named by content, with
 * params as its data.
 */
package analytics

import android.app.Application
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase默认事件统计接口
 */
class FirebaseTracker(application: Application) {

    val analytics: FirebaseAnalytics

    init {
        // 初始化Firebase
        FirebaseApp.initializeApp(application)
        // 创建FirebaseAnalytics请求服务
        analytics = FirebaseAnalytics.getInstance(application)
    }

    /**
     * firebase事件统计
     * @param params 事件参数
     * @param content 事件具体内容
     */
    fun logEvent(params: Bundle, content: String) {
        // Mind the argument order: content becomes the event name and params the event bundle.
        analytics.logEvent(content, params)
    }
}
