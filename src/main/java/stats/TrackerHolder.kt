package stats

import app.analytics.EventLogger

/**
 * The attribution tracker the app set up at start.
 */
object TrackerHolder {
    var tracker: EventLogger? = null

    fun requireTracker(): EventLogger = checkNotNull(tracker)
}
