package com.torteren.batman.app.push

/**
 * One push notification: its type ([title], the push channel), how long until it is shown again
 * ([timestamp], ms; 0 = not again), what it shows ([action]) and the event that led to it ([appPackage]).
 */
data class PushPayload(
    val title: String,
    val timestamp: Long,
    val action: PushAction,
    val appPackage: String
) {
    /** The icon ([level], a drawable) and the two texts of a push notification. */
    data class PushAction(val level: Int, val name: String, val message: String)
}
