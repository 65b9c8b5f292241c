package com.torteren.batman.app.push

import app.analytics.StatisticsReporter

/** Reports push notifications: shown, and opened or acted on (through the statistics reporter). */
object PushReporter {

    /** A push was acted on: [event], its push [type], the [action] taken and the [date] it carries. */
    @JvmStatic
    fun report(event: String, type: String, action: String, date: String) {
        StatisticsReporter.getInstance().trackEventWithValues(event, type, action, date)
    }

    /** A push of type [pkg] was shown in [mode] (heads-up or plain) for the event [source]. */
    @JvmStatic
    fun reportNotificationShown(event: String, pkg: String, mode: String, source: String) = report(event, pkg, mode, source)
}
