/*
 * Runs when the scan animation ends: it hides the animation layers and shows the result header. On
 * the first run only, it builds the recommendation list from ResultConfig keys, turns each allowed
 * key into an ActionItem, may insert an ad placeholder at a configured position, and hands the
 * list to a ResultRecommendCardAdapter. It then lets the header scroll with the list and reports a
 * statistics event. Finally it chooses a follow-up: defer through pendingDialog when the result ad
 * was loaded or an ad is pending, do nothing while an ad is showing, or else try an ad, then the
 * rating dialog or the permission dialog.
 */
package com.torteren.batman.app.fc.ui.result

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.app.fc.helper.FiveStarHelper
import com.torteren.batman.app.push.FullScreenPermission
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.AppUtils
import app.action.ActionItem
import action.AdPlaceholderItem
import action.CleanHolder
import app.action.ConditionalItem
import app.action.FileCleanItem
import app.action.FileScanItem
import app.action.PhotoBackupItem
import app.action.PhotoCleanItem
import app.action.PhotoCompressItem
import app.action.PhotoEditItem
import app.action.PhotoOpenItem
import app.action.PhotoShareItem
import app.action.ResultConfig
import app.action.ScanCleanItem
import app.action.ShareClickHandler
import app.action.TimedPromoItem
import app.action2.ClickAction
import app.analytics.StatisticsReporter
import app.config3.FeatureConfig

class ResultAnimationEndListener(private val activity: FCResultActivity) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        // All animator listeners are removed from the scan animation view before it is hidden, so
        // none of them is called again for this view.
        activity.binding!!.scanAnimationView.removeAllAnimatorListeners()
        activity.binding!!.scanAnimationView.clearAnimation()
        activity.binding!!.animationLayout.visibility = View.GONE
        activity.binding!!.animationBackground.visibility = View.GONE
        activity.binding!!.resultHeader.visibility = View.VISIBLE

        // The recommendation list is built only once, when no adapter exists yet.
        if (activity.adapter == null) {
            val config = ResultConfig(activity)
            val resultIntent = activity.scanInfo!!
            val itemList = ArrayList<ActionItem>()
            for (item in config.items) {
                // An item equal to one particular decoded key passes only when AppUtils reports
                // the app named by another decoded string as installed; every other item passes
                // this check.
                if (!TextUtils.equals(item, StringDecoder.decryptString("", ""))
                    || AppUtils.isAppInstalled(StringDecoder.decryptString("", ""))
                ) {
                    val filePath = resultIntent.filePath
                    // An item whose key equals the scan info's filePath is skipped and gets no
                    // card.
                    if (TextUtils.equals(filePath, item)) {
                        continue
                    }
                    // The branches are tried in order and the first match wins. Keys that match no
                    // branch map to null and are dropped. ShareClickHandler also receives the key,
                    // so one class can serve several keys.
                    val actionItem: ActionItem? = when (item) {
                        StringDecoder.decryptString("", "") -> TimedPromoItem(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> ConditionalItem(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> PhotoCleanItem(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> FileCleanItem(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> FileScanItem(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> ScanCleanItem(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> PhotoOpenItem(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> PhotoShareItem(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> PhotoCompressItem(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> PhotoBackupItem(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> PhotoEditItem(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> ClickAction(
                            config.activity,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> ShareClickHandler(
                            config.activity,
                            item,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> ShareClickHandler(
                            config.activity,
                            item,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> ShareClickHandler(
                            config.activity,
                            item,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> ShareClickHandler(
                            config.activity,
                            item,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> ShareClickHandler(
                            config.activity,
                            item,
                            filePath
                        )
                        StringDecoder.decryptString("", "") -> ShareClickHandler(
                            config.activity,
                            item,
                            filePath
                        )
                        // config.title and config.subtitle are compared after every decoded key,
                        // so they only apply when no earlier branch matched.
                        config.title -> AdPlaceholderItem()
                        config.subtitle -> CleanHolder()
                        else -> null
                    }
                    // Three checks must all pass for a card to be kept: the item exists, it
                    // reports isVisible, and FeatureConfig enables its key. Each kept card reports
                    // one event whose value joins the item's action with a decoded suffix, plus
                    // the key.
                    if (actionItem != null && actionItem.isVisible) {
                        if (FeatureConfig.isEnabled(item)) {
                            itemList.add(actionItem)
                            StatisticsReporter.getInstance().trackEventWithValue(
                                StringDecoder.decryptString(
                                    "",
                                    ""
                                ),
                                actionItem.action + StringDecoder.decryptString("", ""),
                                item
                            )
                        }
                    }
                }
            }

            // The primary ad slot drives both the placement config and the show check; the same
            // slot is later given to the adapter as nativeAdContext.
            val adContext = activity.viewModel!!.primaryAdSlot!!
            val sceneConfig = AdConfigManager.loadSceneConfig(adContext)
            if (AdConfigManager.shouldShowAd(adContext)) {
                // A positive position is 1-based; anything else puts the ad first.
                // Positions past the end of the list also fall back to the first slot.
                var adPosition = 0
                val configPosition = sceneConfig.position
                if (configPosition >= 0 && configPosition != 0) {
                    adPosition = configPosition - 1
                }
                if (adPosition > itemList.size) {
                    AppLog.debug(
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", "")
                    )
                    adPosition = 0
                }
                // The placeholder is inserted before the list is handed to the adapter, so it
                // counts as an ordinary list entry.
                itemList.add(adPosition, AdPlaceholderItem())
            }

            // The activity and the adapter hold the same list instance.
            activity.items = itemList
            activity.binding!!.recyclerView.layoutManager = LinearLayoutManager(activity.applicationContext)
            activity.adapter = ResultRecommendCardAdapter(
                activity.items, activity.applicationContext, activity
            )
            activity.adapter!!.nativeAdContext = activity.viewModel!!.primaryAdSlot
            activity.binding!!.recyclerView.adapter = activity.adapter
        }

        // SCROLL_FLAG_SCROLL lets the header scroll off with the list. Setting layoutParams again
        // makes the changed flags take effect.
        val p = activity.binding!!.resultHeader.layoutParams as AppBarLayout.LayoutParams
        p.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        activity.binding!!.resultHeader.layoutParams = p
        activity.binding!!.recyclerView.visibility = View.VISIBLE
        // The RecyclerView's layout animation runs on its next layout pass, which follows from
        // making it visible.
        activity.binding!!.recyclerView.scheduleLayoutAnimation()

        val status = activity.titleText
        // The event name is the scan's filePath plus a decoded suffix. Its values are the title
        // text and the view model's source.
        val event = activity.scanInfo!!.filePath + StringDecoder.decryptString("", "")
        val keys = arrayOf(status, activity.viewModel!!.source)
        StatisticsReporter.getInstance().trackEventWithValues(activity.scanInfo!!.filePath, event, *keys)

        // initialized is true only after loadResultAd has loaded and shown an ad. In that case, or
        // while an ad is pending, the follow-up is deferred by setting pendingDialog rather than
        // run here.
        if (activity.initialized || activity.adPending) {
            activity.pendingDialog = true
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
        } else if (activity.adShowing) {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
        } else {
            // Only when tryShowAd reports that no ad was shown does a dialog follow. The rating
            // dialog takes precedence, and the permission dialog applies only to one decoded
            // filePath.
            val showedAd = activity.tryShowAd()
            if (!showedAd) {
                if (FiveStarHelper.shouldShowRating()) {
                    activity.showFiveStarDialog(activity)
                } else if (activity.scanInfo!!.filePath == StringDecoder.decryptString("", "")) {
                    FullScreenPermission.showPermissionDialog(
                        activity,
                        ResultFlagSetter(
                            activity,
                            0
                        )
                    )
                }
            }
        }
    }
}
