/*
 * Handles clicks on the notification-clean settings screen. Action 0 flips the feature switch: it
 * stores the new state, updates the switch view and the p view, and clears scanner entries and
 * cancels the pending notification when the feature is turned off. Any other action reads an
 * AppLockAppInfo from the clicked view's tag and toggles that app's whitelist state. It edits the
 * stored '#'-joined package string and the tag's isWhite flag, and records a statistics event.
 */
package com.torteren.batman.app.clean.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.analytics.StatisticsReporter
import com.torteren.batman.app.StringResolver
import com.torteren.batman.app.fc.ui.NotificationCleanSettingsActivity
import com.torteren.batman.app.push.PushConfig
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppLockAppInfo
import com.torteren.batman.lib.utils.ContextHolder
import config.ConfigStore
import config.ConfigStore as Prefs
import app.permission.FileScanner
import app.permission.ForegroundNotifier
import databinding.SwitchRecyclerBinding
import java.util.Arrays

class TagToggleListener(val activity: NotificationCleanSettingsActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                StatisticsReporter.getInstance().trackEventWithValues(
                    StringResolver.decryptString("", ""),
                    StringResolver.decryptString("", ""),
                    *arrayOf(activity.pageName, activity.source)
                )
                // The stored flag is set to the opposite of the current selection before the view
                // is updated, so the store and the switch end up agreeing.
                ConfigStore.setEnabled(!activity.binding!!.r.isSelected)
                activity.binding!!.r.updateSelection(
                    !activity.binding!!.r.isSelected,
                    false
                )
                // The p view is hidden while the feature is enabled and visible while it is
                // disabled.
                activity.binding!!.p.visibility =
                    if (ConfigStore.isEnabled()) View.GONE else View.VISIBLE
                if (!activity.binding!!.r.isSelected) {
                    // Feature switched off: drop the cached entries and remove the pending notification
                    val scanner = FileScanner.getInstance()
                    // The clear is done while holding the scanner's monitor, so it cannot
                    // interleave with other code that locks on the same instance.
                    synchronized(scanner) {
                        scanner.items.clear()
                    }
                    // The id is 8001 when syncPushState returns false and 8002 when it returns
                    // true, so the cancel targets the notification posted under the current push
                    // state.
                    val notificationId = if (!PushConfig.syncPushState()) 8001 else 8002
                    if (!ConfigStore.isEnabled()) {
                        ForegroundNotifier.getNotificationManager().cancel(notificationId)
                    }
                }
            }
            else -> {
                val tag = view.tag
                // Clicks on views whose tag is not an AppLockAppInfo do nothing.
                if (tag is AppLockAppInfo) {
                    val saved = Prefs.getString("key_user_notification_whit_list", null)
                    // Trailing empty strings left by the split are dropped. Loading the pieces
                    // into a HashSet removes duplicates, so the set holds distinct package names.
                    val packages = Regex(StringResolver.decryptString("", "")).split(saved)
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val set = HashSet(Arrays.asList(*packages))
                    // isWhite selects the direction of the toggle: a whitelisted app is removed,
                    // and any other app is added.
                    if (tag.isWhite) {
                        if (set.contains(tag.packageName)) {
                            set.remove(tag.packageName)
                            val builder = StringBuilder()
                            // The string is rebuilt with a '#' before each non-empty name, so {a,
                            // b} becomes "#a#b" in HashSet iteration order. The stored order can
                            // therefore differ from the order it was saved in.
                            for (item in set) {
                                if (!TextUtils.isEmpty(item)) {
                                    builder.append("#" + item)
                                }
                            }
                            val joined = builder.toString()
                            AppLog.d(
                                StringResolver.decryptString("", ""),
                                StringResolver.decryptString("", "") + tag +
                                    StringResolver.decryptString("", "") + saved
                            )
                            // When removal empties the set, a resolved string is stored in place
                            // of an empty one.
                            if (TextUtils.isEmpty(joined)) {
                                ConfigStore.setIgnoredPackages(StringResolver.decryptString("", ""))
                            } else {
                                ConfigStore.setIgnoredPackages(joined)
                            }
                        }
                        // The flag is cleared and the broadcast sent even when the package was not
                        // in the stored set, so the view state always flips.
                        tag.isWhite = false
                        val intent = Intent(StringResolver.decryptString("", ""))
                        LocalBroadcastManager.getInstance(ContextHolder.getContext()).sendBroadcast(intent)
                    } else {
                        if (!set.contains(tag.packageName)) {
                            // The new name is appended to the stored text as it was read, so "#a"
                            // plus package b becomes "#a#b". A name already present is not added
                            // again.
                            ConfigStore.setIgnoredPackages(saved + "#" + tag.packageName)
                            AppLog.d(
                                StringResolver.decryptString("", ""),
                                StringResolver.decryptString("", "") + tag +
                                    StringResolver.decryptString("", "") + saved + "#" + tag.packageName
                            )
                        }
                        tag.isWhite = true
                    }
                    // The event is recorded for both directions of the toggle.
                    StatisticsReporter.getInstance().trackEventWithValues(
                        StringResolver.decryptString("", ""),
                        StringResolver.decryptString("", ""),
                        *arrayOf(activity.pageName, activity.source)
                    )
                }
            }
        }
    }
}
