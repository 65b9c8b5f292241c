/*
 * A singleton lists the activities that can handle a share intent, keeps only those that pass a
 * package and class filter, and launches a chosen one with an explicit intent. Each call to
 * queryShareTargets clears and refills the shared targets list. startShare takes an entry from
 * that list, builds its intent through getShareIntent, and pins it to the entry's exact activity.
 * The companion's init block fills preferredPackages and builds deviceInfo once, on first use of
 * any companion member. It reads ContextHolder.context at that moment, so that context has to be
 * ready before then.
 */
package com.torteren.batman.app.tool

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.view.WindowManager
import model.ListItem
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.AppBuildConfig
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.CpuUtils
import com.torteren.batman.lib.utils.DeviceIdUtils
import com.torteren.batman.lib.utils.MemoryUtils
import com.torteren.batman.lib.utils.AppUtils
import java.util.Collections
import java.util.Locale

/**
 * Obtained through getInstance, and every query rewrites the same targets list, so a list returned
 * earlier changes on the next query.
 */
class ShareManager {
    /**
     * This is the very object that queryShareTargets returns, so callers that keep it see it
     * cleared and refilled.
     */
    val targets = ArrayList<ListItem>()

    /**
     * Resolves activities for an intent built from a decoded action and MIME type. It keeps the
     * matches that pass the filter below and flags those whose package is preferred.
     */
    fun queryShareTargets(): ArrayList<ListItem> {
        // Clearing first stops entries from an earlier query from piling up in the shared list.
        targets.clear()
        val pm = ContextHolder.context.packageManager
        val intent = Intent(StringDecoder.decryptString("", ""), null).apply {
            type = StringDecoder.decryptString("", "")
        }
        // In the filter && binds before ||, so an entry is dropped in three cases: its package is
        // neither preferred nor suffix-matched, or it belongs to either named package and its
        // class name lacks that package's required ending. A preferred package that is also a
        // named one is still dropped when its class name fails.
        pm.queryIntentActivities(intent, 0).forEach { resolveInfo ->
            // 只保留优先应用或包名后缀匹配的应用，并对两个指定包限定 Activity
            val shouldIgnore = !preferredPackages.contains(resolveInfo.activityInfo.packageName) &&
                    !resolveInfo.activityInfo.packageName.endsWith(StringDecoder.decryptString("", "")) ||
                    TextUtils.equals(
                        resolveInfo.activityInfo.packageName,
                        StringDecoder.decryptString("", "")
                    ) &&
                    !resolveInfo.activityInfo.name.endsWith(StringDecoder.decryptString("", "")) ||
                    TextUtils.equals(
                        resolveInfo.activityInfo.packageName,
                        StringDecoder.decryptString("", "")
                    ) &&
                    !resolveInfo.activityInfo.name.endsWith(StringDecoder.decryptString("", ""))
            if (!shouldIgnore) {
                val item = ListItem()
                item.label = resolveInfo.loadLabel(pm).toString()
                item.icon = resolveInfo.loadIcon(pm)
                item.packageName = resolveInfo.activityInfo.packageName
                // Keeping the class name lets startShare address this exact activity instead of
                // every activity in the package.
                item.className = resolveInfo.activityInfo.name
                item.preferred = preferredPackages.contains(resolveInfo.activityInfo.packageName)
                targets.add(item)
            }
        }
        // 多于两项时排序
        if (targets.size > 2) {
            // Lists of one or two entries keep the order the package manager returned.
            Collections.sort(targets, FlagFirstComparator())
        }
        return targets
    }

    /**
     * Holds shared state that every instance and every static caller sees alike.
     */
    companion object {
        val feedbackEmail = StringDecoder.decryptString("", "")
        /**
         * It is mutable and public, so anything added later changes both the filter and the
         * preferred flag of the next query.
         */
        val preferredPackages = ArrayList<String>(5)
        @Volatile
        private var instance: ShareManager? = null
        // 设备信息，随分享内容一起发送
        val deviceInfo: String

        /**
         * The unlocked check skips synchronization once an instance exists. The second check
         * inside the lock stops two racing threads from each creating one.
         */
        fun getInstance(): ShareManager {
            if (instance == null) {
                synchronized(ShareManager::class.java) {
                    if (instance == null) {
                        instance = ShareManager()
                    }
                }
            }
            // The !! cannot throw, because instance is only ever assigned a new ShareManager and
            // never reset.
            return instance!!
        }

        /**
         * Returns without doing anything for a null item or an uninstalled package. Otherwise it
         * sends an intent without attachments, carrying deviceInfo as an extra, to the item's
         * activity.
         */
        fun startShare(item: ListItem?) {
            if (item == null) {
                return
            }
            getInstance()
            if (AppUtils.isAppInstalled(item.packageName)) {
                // An empty list sends getShareIntent down its no-attachment branch.
                val shareIntent = getShareIntent(arrayListOf())
                // Naming the component makes the intent explicit, so only this activity can
                // receive it.
                shareIntent.component = ComponentName(item.packageName, item.className)
                shareIntent.setClassName(item.packageName, item.className)
                shareIntent.putExtra(StringDecoder.decryptString("", ""), "" + deviceInfo)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                // This assignment also replaces any flags set earlier.
                shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // A failed launch, such as an ActivityNotFoundException, is only printed, so the
                // caller gets no signal.
                try {
                    ContextHolder.context.startActivity(shareIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Branches on the number of files. More than one, for example three, puts the whole list
         * in a parcelable-list extra; exactly one puts files[0] in a single extra; zero adds no
         * attachment extra. Each branch builds its intent from its own decoded action.
         */
        fun getShareIntent(files: ArrayList<Parcelable>): Intent {
            val shareIntent = if (files.size > 1) {
                Intent(StringDecoder.decryptString("", "")).apply {
                    putParcelableArrayListExtra(
                        StringDecoder.decryptString("", ""),
                        files
                    )
                }
            } else if (files.size == 1) {
                Intent(StringDecoder.decryptString("", "")).apply {
                    putExtra(
                        StringDecoder.decryptString("", ""),
                        files[0]
                    )
                }
            } else {
                Intent(StringDecoder.decryptString("", ""))
            }
            shareIntent.type = StringDecoder.decryptString("", "")
            shareIntent.type = StringDecoder.decryptString("", "")
            // Every intent, with or without files, carries feedbackEmail wrapped in a one-element
            // array.
            shareIntent.putExtra(StringDecoder.decryptString("", ""), arrayOf(feedbackEmail))
            return shareIntent
        }

        /**
         * Runs once, when the companion is first used. Every value in deviceInfo is read at that
         * moment, so later changes, for example to the display size, never reach it.
         */
        init {
            preferredPackages.add(StringDecoder.decryptString("", ""))
            preferredPackages.add(StringDecoder.decryptString("", ""))
            preferredPackages.add(StringDecoder.decryptString("", ""))
            preferredPackages.add(StringDecoder.decryptString("", ""))
            preferredPackages.add(StringDecoder.decryptString("", ""))
            // Built by appending formatted fields in a fixed order: two decoded constants, brand,
            // model, CPU count and frequency, memory twice, display height and width, channel,
            // flavor, OS release, app label and version, a decoded constant, and the device id.
            deviceInfo = StringBuffer()
                .append(StringDecoder.decryptString("", ""))
                .append(StringDecoder.decryptString("", ""))
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decryptString("", ""),
                        Build.BRAND
                    )
                                )
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decryptString("", ""),
                        Build.MODEL
                                            )
                )
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decryptString("", ""),
                        CpuUtils.getCpuCount(),
                        CpuUtils.getMaxCpuFreq().let { freq ->
                            // 主频为 0 时留空，不足 1000 时原值显示，否则除以 1000 显示
                            when {
                                freq == 0L -> ""
                                // Long division decides this branch. For example, 800 gives
                                // 800/1000 = 0, so it shows 800 plus a decoded suffix, while 2400
                                // reaches the else branch and formats 2.4.
                                freq / 1000 < 1L -> freq.toString() + StringDecoder.decryptString("", "")
                                else -> String.format(
                                    StringDecoder.decryptString("", ""),
                                    freq / 1000.0f
                                ) + StringDecoder.decryptString("", "")
                            }
                        }
                                            )
                )
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decryptString("", ""),
                        MemoryUtils.getTotalMemoryMb().let { totalSize ->
                            when {
                                // There are three ranges: below 768 the raw megabyte count is
                                // used, 768 through 1023 take a fixed literal, and from 1024 up
                                // the count is divided by 1024.0f, so 3072 passes 3.0 to the
                                // format.
                                totalSize < 768 -> totalSize.toString() + ""
                                totalSize < 1024 -> ""
                                else -> { String.format(
                                    "",
                                    totalSize / 1024.0f
                                                        )
                                }
                            }
                        }
                    )
                )
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decryptString("", ""),
                        MemoryUtils.getTotalMemoryMb()
                                            )
                )
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decryptString("", ""),
                        (ContextHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.height,
                        (ContextHolder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width
                                            )
                )
                .append(
                    String.format(
                        Locale.ENGLISH, StringDecoder.decryptString("", ""),
                        AppBuildConfig.channel
                                            )
                )
                .append(
                    String.format(
                        Locale.ENGLISH, StringDecoder.decryptString("", ""),
                        AppBuildConfig.flavor
                                            )
                )
                .append(
                    String.format(
                        Locale.ENGLISH, StringDecoder.decryptString("", ""),
                        Build.VERSION.RELEASE
                                            )
                )
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decryptString("", ""),
                        try {
                            // Reads the label of a package named by a decoded string. If the
                            // lookup fails, it logs and passes null as the format argument
                            // instead.
                            val applicationInfo = ContextHolder.context.packageManager
                                .getApplicationInfo(StringDecoder.decryptString("", ""), 0)
                            ContextHolder.context.packageManager.getApplicationLabel(applicationInfo).toString()
                        } catch (e: Exception) {
                            AppLog.error("TAG_AppUtils", "getApplicationName: $e")
                            null
                        },
                        run {
                            // Falls back to this initial value if the lookup throws.
                            // packageInfo.versionName may itself be null and is passed through as
                            // it is.
                            var versionName: String? = ""
                            try {
                                val context = ContextHolder.context
                                val packageInfo: PackageInfo? =
                                    context.packageManager.getPackageInfo(context.packageName, 0)
                                if (packageInfo != null) {
                                    versionName = packageInfo.versionName
                                }
                            } catch (e: Throwable) {
                                AppLog.log(AppLog.Level.WARN, null, null, e)
                            }
                            versionName
                        },
                        ContextHolder.context.let { context ->
                            try {
                                // Only NameNotFoundException is caught here, so any other
                                // exception would escape the companion initializer.
                                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                                // 0 is the version code used when this app's own package cannot be
                                // found.
                                0
                            }
                        }
                    )
                )
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decryptString("", ""),
                        StringDecoder.decryptString("", "")
                    )
                )
                .append(
                    String.format(
                        Locale.ENGLISH,
                        StringDecoder.decryptString("", ""),
                        DeviceIdUtils.getDeviceId()
                    )
                )
                .toString()
        }
    }
}
