/*
 * Reacts to lifecycle events in one of two ways picked by a: mode 0 mirrors started or stopped
 * into a flag on a c_2, and any other mode tracks a trip to the background on a
 * ForegroundStateHolder. ON_STOP marks the holder. The next ON_RESUME, if the holder is marked,
 * checks how long ago AdShowTimer last recorded a show. It then offers the app's top activity to a
 * CaseDispatchFunction, provided that activity is still the one that was paused and is visible.
 * Each resume clears the mark, so the check runs at most once per trip to the background.
 */
package androidx.savedstate

import app.analytics.StatisticsReporter
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.v0_2
import com.torteren.batman.app.CaseDispatchFunction
import com.torteren.batman.app.ForegroundStateHolder
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdShowTimer
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ActivityRegistry
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import logging.AppLogger

/**
 * b is cast according to the mode, so it must be a c_2 when a is 0 and a ForegroundStateHolder
 * otherwise.
 */
class b_2(@JvmField val b: Any?, @JvmField val a: Int) : LifecycleEventObserver {
  public override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event): Unit {
    when (a) {
      0 -> {
        val target = b as c_2
        // f stays true from ON_START until ON_STOP; other events leave it unchanged.
        if (event === Lifecycle.Event.ON_START) target.f = true
        else if (event === Lifecycle.Event.ON_STOP) target.f = false
      }
      else -> {
        val target = b as ForegroundStateHolder
        val viewModel = target
        if (event === Lifecycle.Event.ON_RESUME) {
          AppLog.info(
              StringDecoder.decryptString("", ""),
              StringDecoder.decryptString("", ""),
          )
          // initialized is true only after an ON_STOP with no resume since, so a resume without a
          // prior stop skips the whole check.
          if (viewModel.initialized) {
            if (AdShowTimer.lastShowTime != 0L) {
              val lastShow = (System.currentTimeMillis() -
                      AdShowTimer.lastShowTime).toDuration(DurationUnit.MILLISECONDS)
              val maxTime = 5.toDuration(DurationUnit.MINUTES)
              // At five minutes or more the time is only logged and lastShowTime is kept. Under
              // five, for example two minutes, a statistic is reported and lastShowTime is reset
              // to zero, so later resumes skip this step until it is set again. A zero
              // lastShowTime skips both branches.
              if (lastShow.compareTo(maxTime) >= 0) {
                val tree = AppLogger.tree
                tree.log(
                    v0_2.q("", "", tree)
                        .append(StringDecoder.decryptString("", ""))
                        .append(maxTime.toString())
                        .append(' ')
                        .toString()
                )
              } else {
                v0_2.B("", "", StatisticsReporter.getInstance(),
                    StringDecoder.decryptString("", ""))
                AdShowTimer.lastShowTime = 0L
              }
            }
            val callback = CaseDispatchFunction(1)
            val activityRefs = ActivityRegistry.activityRefs
            // The top activity is the last entry of activityRefs; an empty list, or an entry that
            // is null or yields null, gives null, and then nothing is dispatched.
            val currentActivity: Activity? =
                if (activityRefs.isNotEmpty()) activityRefs[activityRefs.size - 1]?.get() else null
            // Only the app's own top activity, the same one that went to the background and at least started, gets the callback.
            if (currentActivity != null) {
              if (!currentActivity.isDestroyed && !currentActivity.isFinishing) {
                // Activities whose class name lacks the app's package string are only logged and
                // skipped.
                if (currentActivity.javaClass.name.contains("com.torteren.batman")) {
                  if (
                      ActivityRegistry.lastPausedActivity ==
                      currentActivity.javaClass.simpleName
                  ) {
                    // True only for a LifecycleOwner at STARTED or RESUMED, so a plain Activity
                    // never gets the callback.
                    val gotRunAfterBack =
                        if (currentActivity !is LifecycleOwner) false
                        else if (
                            currentActivity.lifecycle
                                .currentState
                                .compareTo(Lifecycle.State.STARTED) >= 0
                        ) true
                        else false
                    if (gotRunAfterBack) {
                      // CaseDispatchFunction(1) receives the activity only after all four checks
                      // pass; each failing check writes an ActivityStackMgr log line instead.
                      callback.invoke(currentActivity)
                    } else {
                      AppLog.info("ActivityStackMgr",
                          "\u8fd4\u56de\u5f00\u5c4f\u9875\u68c0\u67e5\uff0c \u5f53\u524d\u524d\u53f0\u9875\u9762\uff1a" + currentActivity + "\u672a\u5904\u4e8e\u5c55\u793a\u72b6\u6001\uff0c \u4e0d\u505a\u8fd4\u56de\u5f00\u5c4f\u9875\u5c55\u793a"
                      )
                    }
                  } else {
                    AppLog.info("ActivityStackMgr",
                        android.support.v4.media.h_2.r(
                            StringBuilder("\u8fd4\u56de\u5f00\u5c4f\u9875\u68c0\u67e5\uff0c \u5f53\u524d\u524d\u53f0\u9875\u9762\uff1a")
                                .append(currentActivity.javaClass.simpleName)
                                .append("\u4e0e\u5e94\u7528\u56de\u5230\u540e\u53f0\u65f6\u65f6\u4e0d\u662f\u540c\u4e00\u4e2aactivity:{"),
                            ActivityRegistry.lastPausedActivity,
                            "}\uff0c \u4e0d\u505a\u8fd4\u56de\u5f00\u5c4f\u9875\u5c55\u793a"
                        )
                    )
                  }
                } else {
                  AppLog.info("ActivityStackMgr",
                      "\u8fd4\u56de\u5f00\u5c4f\u9875\u68c0\u67e5\uff0c \u5f53\u524d\u524d\u53f0\u9875\u9762\uff1a" + currentActivity + "\u662f\u4e00\u4e2a\u5e7f\u544aActivity\uff0c \u4e0d\u505a\u8fd4\u56de\u5f00\u5c4f\u9875\u5c55\u793a"
                  )
                }
              } else {
                AppLog.info("ActivityStackMgr",
                    "\u8fd4\u56de\u5f00\u5c4f\u9875\u68c0\u67e5\uff0c \u5f53\u524d\u524d\u53f0\u9875\u9762\uff1a" + currentActivity + " \u65e0\u6548\uff0c\u4e0d\u505a\u8fd4\u56de\u5f00\u5c4f\u9875\u5c55\u793a"
                )
              }
            }
          }
          // Cleared on every resume, whether or not the check ran, so the next check waits for
          // another ON_STOP.
          viewModel.initialized = false
        } else if (event === Lifecycle.Event.ON_STOP) {
          viewModel.initialized = true
          AppLog.info(
              StringDecoder.decryptString("", ""),
              StringDecoder.decryptString("", ""),
          )
        } else if (event === Lifecycle.Event.ON_PAUSE) {
          AppLog.info(
              StringDecoder.decryptString("", ""),
              StringDecoder.decryptString("", ""),
          )
        }
      }
    }
  }
}
