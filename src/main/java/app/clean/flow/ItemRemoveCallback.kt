/*
 * Responds to a tap on a notification entry by removing it from FileScanner's list and the
 * adapter, then trying to open what the notification points at. Afterwards it broadcasts a clean
 * through NotificationCleanerService and shows the empty state once nothing is left. Opening makes
 * up to three attempts in order: sending the contentIntent, starting an Intent read from the
 * cancelled PendingIntent, and starting the package's launcher activity. The last two attempts go
 * through ScanPresenter.startAppIntent.
 */
package app.clean.flow

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import app.activity.BindingListAdapter
import app.activity.ItemViewHolder
import app.analytics.StatisticsReporter
import app.permission.FileScanner
import app.permission.NotificationItem
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.service.NotificationCleanerService

class ItemRemoveCallback(private val presenter: ScanPresenter) : BindingListAdapter.OnItemClickListener<NotificationItem?> {
    override fun onItemClick(viewHolder: ItemViewHolder, i: Int, notificationItem: NotificationItem?) {
        // A null item is ignored entirely, with no tracking, removal or broadcast.
        if (notificationItem != null) {
            StatisticsReporter.getInstance().trackEventWithValues(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", ""),
                *arrayOf(
                    this.presenter.activity!!.source,
                    this.presenter.activity.scene
                )
            )
            // Position i is removed from both FileScanner's list and the adapter's items, so both
            // are expected to hold this entry at the same index.
            FileScanner.getInstance().items.removeAt(i)
            presenter.adapter!!.apply {
                notifyItemRemoved(i)
                items.removeAt(i)
            }

            val pendingIntent = notificationItem.contentIntent
            val packageName = notificationItem.packageName

            try {
                // When contentIntent is null, the ?. call sends nothing and throws nothing, so
                // hasLaunchedApp is still set. The catch is reached only for a non-null
                // PendingIntent, which is why the !! there holds.
                pendingIntent?.send()
                presenter.activity.hasLaunchedApp = true
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
                // The PendingIntent was cancelled: try the Intent obtained from it by reflection,
                // then fall back to the app's launcher activity
                val methodName = StringDecoder.decryptString("", "")
                val pendingIntentClass = pendingIntent!!.javaClass
                var launchIntent: Intent? = null
                val intentObj = try {
                    // The method is looked up by a name from StringDecoder among the PendingIntent
                    // class's declared methods and made accessible. Any lookup or invoke failure
                    // yields null, and a result that is not an Intent also counts as none.
                    val hiddenMethod = pendingIntentClass.getDeclaredMethod(methodName)
                    hiddenMethod.isAccessible = true
                    hiddenMethod.invoke(pendingIntent)
                } catch (e: NoSuchMethodException) {
                    e.printStackTrace()
                    null
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                val intent = intentObj as? Intent
                // The launcher fallback runs when no Intent came back, or when startAppIntent
                // returned false for it.
                if (intent == null || !presenter.startAppIntent(intent)) {
                    val packageManager = presenter.activity.applicationContext.packageManager
                    val packageInfo = try {
                        packageManager.getPackageInfo(packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }

                    if (packageInfo != null) {
                        val intentToQuery = Intent("android.intent.action.MAIN", null).apply {
                            addCategory("android.intent.category.LAUNCHER")
                            `package` = packageInfo.packageName
                        }
                        val resolveInfoList = try {
                            packageManager.queryIntentActivities(intentToQuery, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // Only the first MAIN/LAUNCHER activity found in the package is used. A
                        // failed package lookup or an empty query leaves launchIntent null, and
                        // nothing is started.
                        if (resolveInfoList != null && resolveInfoList.isNotEmpty()) {
                            val resolveInfo = resolveInfoList[0]
                            resolveInfo?.let {
                                val activityInfo = it.activityInfo
                                val packageNameFromInfo = activityInfo.packageName
                                val className = activityInfo.name
                                launchIntent = Intent("android.intent.action.MAIN").apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    addCategory("android.intent.category.LAUNCHER")
                                    component = ComponentName(packageNameFromInfo, className)
                                }
                            }
                        }
                    }

                    launchIntent?.apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        presenter.startAppIntent(this)
                    }
                }
            }

            NotificationCleanerService.sendCleanBroadcast()

            // Once the adapter count reaches zero, the clean button and list are hidden and the
            // empty view is shown. For example, tapping the only remaining entry reaches this.
            if (presenter.adapter!!.itemCount <= 0) {
                presenter.activity.binding!!.btnClean.visibility = View.GONE
                presenter.activity.binding!!.emptyView.visibility = View.VISIBLE
                presenter.activity.binding!!.recyclerView.visibility = View.GONE
            }
        }
    }
}
