/*
 * Routes one View.OnClickListener type to many screen-specific click handlers. The constructor
 * fixes an integer action code and a target object, and onClick casts the target to the class that
 * code expects before running that screen's behavior. Most handlers follow the same shape: report
 * an analytics event through StatisticsReporter, then open a screen, write a ConfigStore value, or
 * build and show a confirmation dialog through a presenter. Nothing is kept between clicks beyond
 * the two constructor fields. Any code outside 4 to 18 falls through to the VirusScanAnimFragment
 * handler.
 */
package com.applovin.mediation.nativeAds

import actions.CleanItem
import app.clean.ui.ClickableCheckAdapter
import app.analytics.StatisticsReporter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.v0_2
import cleaner.SizeFormatter
import app.ralvorio.JsonListLoader
import com.applovin.mediation.adapters.a_2
import com.torteren.batman.app.SettingsONESCANCLEAN
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.cusview.PermissionCardView
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.dialog.FiveStarDialog
import com.torteren.batman.app.fc.folder.CleanState
import com.torteren.batman.app.fc.folder.PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN
import com.torteren.batman.app.fc.ui.TrashCleanActivity
import com.torteren.batman.app.fc.ui.CleanItemSelectActivity
import com.torteren.batman.app.fc.ui.FeedbackActivity
import com.torteren.batman.app.fc.ui.FileListActivity
import com.torteren.batman.app.clean.ui.PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN
import com.torteren.batman.app.fc.ui.photo.PhotoCompressActivity
import com.torteren.batman.app.fc.ui.photo.PhotoListActivity
import com.torteren.batman.app.main.HomeFragment2
import com.torteren.batman.app.main.guide.CleanScanAnimFragment
import com.torteren.batman.app.main.guide.SimilarPhotoCleanAnimFragment
import com.torteren.batman.app.main.guide.VirusScanAnimFragment
import com.torteren.batman.app.tool.BindingViewHolder
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.batman.lib.utils.GsonHolder
import com.torteren.batman.lib.utils.MarketUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import config.ConfigStore
import app.databinding.BaseDialogBinding
import app.databinding.ExpandableBaseBinding
import app.databinding.ImageTextBaseBinding
import app.databinding.MainContentBinding
import app.permission.PermissionHelper
import app.clean.flow.ConfirmClickListener
import app.clean.flow.DialogClickListener
import app.clean.flow.DialogKeyListener2
import app.clean.flow.DialogKeyListener3
import app.clean.flow.ScanPresenter
import app.clean.flow.TrashClearPresenter
import app.clean.flow.VideoCleanPresenter

// Shared click listener; [action] selects which handler runs for [target].
class ClickDispatcher(
    private val target: Any,
    private val action: Int,
) : View.OnClickListener {
    /**
     * The clicked view is used only by action 11, which passes it on unchanged; every other branch
     * ignores it and reads everything from target.
     */
    override fun onClick(view: View) {
        // Each branch casts target with an unchecked as, so whoever creates the dispatcher must
        // pair each action code with the matching target class or the click throws
        // ClassCastException.
        when (action) {
            4 -> {
                // permission card
                val result = target as PermissionCardView
                // The card's own listener, if set, is notified before any settings screen is
                // started, so it hears of the click even when a later startActivity throws.
                result.mOnPermClickListener?.onPermissionClick()
                val context = result.context
                // Activity contexts go through PermissionHelper.openPermissionSettings, while any
                // other context has its intent built by hand below.
                if (context is AppCompatActivity) {
                    // Both paths do nothing when PermissionHelper has no instance, but the
                    // analytics event at the end of this branch still fires.
                    if (PermissionHelper.getInstance() != null) {
                        PermissionHelper.openPermissionSettings(context)
                    }
                } else {
                    if (PermissionHelper.getInstance() != null) {
                        try {
                            val localIntent = Intent()
                            // On API 26 (O) and above the intent carries only the package name as
                            // an extra; below that it also carries the app uid, with keys and
                            // action taken from StringDecoder.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                localIntent.action =
                                    StringDecoder.decryptString("", "")
                                localIntent.putExtra(
                                    StringDecoder.decryptString("", ""),
                                    context.packageName
                                )
                            } else {
                                localIntent.action =
                                    StringDecoder.decryptString("", "")
                                localIntent.putExtra(
                                    StringDecoder.decryptString("", ""),
                                    context.packageName
                                )
                                localIntent.putExtra(
                                    StringDecoder.decryptString("", ""),
                                    context.applicationInfo.uid
                                )
                            }
                            context.startActivity(localIntent)
                        } catch (originalException: Exception) {
                            // Any exception from building or starting the first intent lands here;
                            // the fallback runs inside runCatching, so a second failure is
                            // swallowed instead of escaping the click.
                            originalException.printStackTrace()
                            // fall back to the app details screen
                            runCatching {
                                val localIntent = Intent()
                                // NEW_TASK is added because this context is not an
                                // AppCompatActivity, and starting an activity from a context that
                                // is not an Activity needs this flag.
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                localIntent.action =
                                    StringDecoder.decryptString(
                                        "",
                                        ""
                                    )
                                // The data Uri comes from Uri.fromParts with a decoded scheme and
                                // the package name, and has no fragment.
                                localIntent.data = Uri.fromParts(
                                    StringDecoder.decryptString("", ""),
                                    context.packageName,
                                    null
                                )
                                context.startActivity(localIntent)
                            }
                        }
                    }
                }
                // The card's from value is reported whichever path ran and whether or not a
                // settings screen actually opened.
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    result.from
                )
            }

            5 -> {
                val result = target as FiveStarDialog
                // A rating of 5 or more counts as positive: it notifies ratingListener, stores a
                // flag in ConfigStore and opens the market page; any lower rating, such as 4,
                // opens FeedbackActivity instead.
                if (result.binding.dialogView.getRating() >= 5) {
                    val listener = result.ratingListener
                    listener?.onRated()
                    StatisticsReporter.getInstance().trackEvent(
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", "")
                    )
                    ConfigStore.putBoolean(
                        "",
                        null,
                        true
                    )
                    MarketUtils.openMarket(
                        result.context,
                        result.requireContext().packageName,
                        StringDecoder.decryptString("", "")
                    )
                } else {
                    v0_2.B(
                        "",
                        "",
                        StatisticsReporter.getInstance(),
                        StringDecoder.decryptString("", "")
                    )
                    val context = result.requireContext()
                    context.startActivity(Intent(context, FeedbackActivity::class.java))
                }
                // Dismissal follows either branch; the allowing-state-loss form avoids an
                // exception if the host's state has already been saved.
                result.dismissAllowingStateLoss()
            }

            6 -> {
                // reset the clean state and clear the cleaner
                val result = target as PH5224043b0649d9cbc59b2e7a450c92d9ONESCANCLEAN
                val viewModel = result.viewModel
                // Only the view model is touched here: the state goes to Idle first and the
                // cleaner is cleared after, with no analytics and no screen change.
                viewModel.state.setValue(CleanState.Idle)
                viewModel.cleaner.clear()
            }

            7 -> {
                // one scan multi select done
                val result = target as CleanItemSelectActivity
                val selectedItems = result.selectedItems
                // A serialization failure is logged and becomes a null json, which is still
                // written under JsonListLoader.cacheKey rather than skipped.
                val json: String? = try {
                    GsonHolder.GSON.toJson(selectedItems)
                } catch (e: Exception) {
                    AppLog.error("", e.message)
                    null
                }
                ConfigStore.putString(JsonListLoader.cacheKey, json, null)

                // The loop requires selectedItems to be non-null; each item gives one a_2.v call,
                // so three selected items make three calls.
                for (item in result.selectedItems!!) {
                    a_2.v(
                        "",
                        "",
                        StatisticsReporter.getInstance(),
                        StringDecoder.decryptString("", ""),
                        item
                    )
                }
                // -1 is Activity.RESULT_OK, and no data Intent is attached, so the selection
                // reaches the caller only through the ConfigStore entry written above.
                result.setResult(-1)
                result.finish()
            }

            8 -> {
                val result = target as FileListActivity
                // Title and path go into one event as two values, and the same path plus a
                // normalized title are then handed to CleanItemSelectActivity.
                StatisticsReporter.getInstance().trackEventWithValues(
                    StringDecoder.decryptString("", ""),
                    StringDecoder.decryptString("", ""),
                    *arrayOf(
                        result.titleText,
                        result.targetPath
                    )
                )
                val intent = Intent(result, CleanItemSelectActivity::class.java)
                intent.putExtra(StringDecoder.decryptString("", ""), result.targetPath)
                intent.putExtra(
                    StringDecoder.decryptString("", ""),
                    StatsReporter.normalize(result.titleText)
                )
                // Request code 1002 marks this launch when its result returns;
                // CleanItemSelectActivity's done handler (action 7) finishes with RESULT_OK.
                result.startActivityForResult(intent, 1002)
            }

            9 -> {
                // junk clean home ui click
                val result = target as TrashCleanActivity
                // DoubleClickGuard drops a quick repeat tap, and the dialog is built only when the
                // presenter is bound and its activity exists and is not finishing, so a tap during
                // teardown does nothing.
                if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
                    val basePresenter = result.controller as TrashClearPresenter
                    if (basePresenter.isBound) {
                        val activity = basePresenter.activity
                        if (activity != null) {
                            if (!activity.isFinishing) {
                                val builder: CommonDialog.Builder = CommonDialog.Builder()
                                builder.setTitle(activity.getString(R.string.d5))
                                builder.setMessage(activity.getString(R.string.lq))
                                // The positive text is the presenter's total size as formatted by
                                // SizeFormatter.
                                val size = SizeFormatter.format(basePresenter.totalSize())
                                // The built dialog is kept on the presenter, which is what the
                                // show call below reads back.
                                basePresenter.confirmDialog = builder.build()
                                builder.setPositiveText(size)
                                builder.setHighlightColor()
                                // The secondary and primary buttons both use ConfirmClickListener
                                // on the same presenter and differ only by code, 3 and 4, while
                                // the key listener uses DialogKeyListener3 with code 1.
                                builder.setSecondaryButton(
                                    activity.getString(R.string.ld),
                                    ConfirmClickListener(basePresenter, 3)
                                )
                                builder.setKeyListener(DialogKeyListener3(basePresenter, 1))
                                builder.setPrimaryButton(
                                    activity.getString(R.string.lc),
                                    ConfirmClickListener(basePresenter, 4)
                                )
                                // In this branch reporting runs before show, whereas the video
                                // branch reports after show.
                                StatsReporter.reportInfoSixth(activity)
                                basePresenter.confirmDialog!!.show(
                                    activity.supportFragmentManager,
                                    StringDecoder.decryptString("", "")
                                )
                            }
                        }
                    }
                }
            }

            10 -> {
                // video clean home ui click
                val result = target as PHa8089c59bbb02a1306e7c478e8b2524eONESCANCLEAN
                // Unlike the junk-clean branch, this one expects a bound presenter to have a
                // non-null activity and does not check isFinishing.
                if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
                    val basePresenter = result.controller as VideoCleanPresenter
                    if (basePresenter.isBound) {
                        val builder: CommonDialog.Builder = CommonDialog.Builder()
                        val activity = basePresenter.activity!!
                        builder.setTitle(
                            activity.getString(R.string.d5)
                        )
                        builder.setMessage(activity.getString(R.string.lq))
                        val size = SizeFormatter.format(basePresenter.totalSize)
                        basePresenter.scanDialog = builder.build()
                        builder.setPositiveText(size)
                        builder.setHighlightColor()
                        // DialogClickListener codes 1 and 2 tell the secondary and primary buttons
                        // apart, and the key listener is DialogKeyListener2 with code 1.
                        builder.setSecondaryButton(
                            activity.getString(R.string.ld),
                            DialogClickListener(
                                basePresenter,
                                1
                            )
                        )
                        builder.setKeyListener(DialogKeyListener2(basePresenter, 1))
                        builder.setPrimaryButton(
                            activity.getString(R.string.lc),
                            DialogClickListener(
                                basePresenter,
                                2
                            )
                        )
                        // The dialog is shown in the activity's fragment manager under
                        // VideoCleanPresenter.TAG.
                        basePresenter.scanDialog!!.show(
                            activity.supportFragmentManager,
                            VideoCleanPresenter.TAG
                        )
                        StatsReporter.reportInfoSixth(activity)
                    }
                }
            }

            11 -> {
                // forward the click to the adapter's listener
                val listener: View.OnClickListener? =
                    (target as ClickableCheckAdapter).clickListener
                // With no listener set on the adapter the click is dropped; otherwise the original
                // view is passed along, so the listener can tell which view was tapped.
                if (listener != null) {
                    listener.onClick(view)
                }
            }

            12 -> {
                // simulate a press on the select-all box
                val result = target as PhotoListActivity
                // Setting isPressed first gives the box its pressed look; performClick then runs
                // the checkbox's own click handling, which toggles it, so the select-all logic
                // stays in the box's listener.
                result.binding!!.selectCheckBox.isPressed = true
                result.binding!!.selectCheckBox.performClick()
            }

            13 -> {
                // toggle deleting the originals after compression
                val result = target as PhotoCompressActivity
                // The stored flag defaults to true; the handler stores its opposite and pushes
                // that same new value to the checkbox and the compressor. Example: with nothing
                // stored, delete is true, so the checkbox and mDeleteOriginal both become false.
                val delete = ConfigStore.getBoolean("", "", true)
                val statsReporter: StatisticsReporter = StatisticsReporter.getInstance()
                val str1: String
                // The branch on the old value picks which decoded event name is passed to v0_2.B.
                if (!delete) {
                    str1 = StringDecoder.decryptString("", "")
                } else {
                    str1 = StringDecoder.decryptString("", "")
                }
                val finalStr1 = str1
                v0_2.B("", "", statsReporter, finalStr1)
                ConfigStore.putBoolean("", "", !delete)
                result.binding!!.deleteOriginCheckBox.setChecked(!delete)
                // A fresh PhotoCompressOption is built with only mDeleteOriginal set and handed to
                // photoCompress, which must already be non-null here.
                val opts = IPhotoCompressBase.PhotoCompressOption()
                opts.mDeleteOriginal = !delete
                result.photoCompress!!.setOption(opts)
            }

            14 -> {
                // The presenter is passed to the static playCompleteAnimation instead of having a
                // member called on it.
                ScanPresenter.playCompleteAnimation(target as ScanPresenter)
            }

            15 -> {
                // home entrance of the home ui
                val result = target as HomeFragment2
                // Home entrances 15 and 16 both open SettingsONESCANCLEAN with a decoded extra; 15
                // takes its context from the fragment and 16 from the root view of the holder's
                // binding.
                v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""))
                SettingsONESCANCLEAN.start(
                    result.requireContext(),
                    StringDecoder.decryptString(
                        "",
                        ""
                    )
                )
            }

            16 -> {
                // home feature card entrance
                val result = target as BindingViewHolder<*>
                v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""))
                // The cast requires a holder created with ImageTextBaseBinding; any other binding
                // type throws ClassCastException.
                SettingsONESCANCLEAN.start(
                    (result.binding as ImageTextBaseBinding).rootLayout.context,
                    StringDecoder.decryptString("", "")
                )
            }

            17 -> {
                val result = target as CleanScanAnimFragment
                // Actions 17, 18 and the default branch share one shape: an event whose label
                // comes from String.format over a decoded pattern, then a CleanItem for the
                // fragment's activity. They differ in the fragment class they cast to.
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""),
                    String.format(
                        StringDecoder.decryptString("", ""),
                        *arrayOf<Any>(StringDecoder.decryptString("", ""))
                    ),
                    StringDecoder.decryptString("", "")
                )
                // CleanItem.create may return null, in which case the safe call skips apply(true)
                // and the click ends after the report.
                CleanItem.create(
                    result.requireActivity(),
                    StringDecoder.decryptString("", "")
                )?.apply(true)
            }

            18 -> {
                val result = target as SimilarPhotoCleanAnimFragment
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""),
                    String.format(
                        StringDecoder.decryptString("", ""),
                        *arrayOf<Any>(StringDecoder.decryptString("", ""))
                    ),
                    StringDecoder.decryptString("", "")
                )
                // Same as action 17, but requireActivity comes from the similar-photo fragment, so
                // it throws if that fragment is detached.
                CleanItem.create(
                    result.requireActivity(),
                    StringDecoder.decryptString("", "")
                )?.apply(true)
            }

            else -> {
                // Every code other than 4 to 18 lands here, so the target must be a
                // VirusScanAnimFragment.
                val result = target as VirusScanAnimFragment
                StatisticsReporter.getInstance().trackEventWithValue(
                    StringDecoder.decryptString("", ""),
                    String.format(
                        StringDecoder.decryptString("", ""),
                        *arrayOf<Any>(StringDecoder.decryptString("", ""))
                    ),
                    StringDecoder.decryptString("", "")
                )
                // As in 17 and 18, a null from create skips apply(true) without error.
                CleanItem.create(
                    result.requireActivity(),
                    StringDecoder.decryptString("", "")
                )?.apply(true)
            }
        }
    }
}
