/*
 * Presents NotificationCleanActivity. When bound at construction, it registers a local broadcast
 * receiver, fills a RecentFileAdapter from FileScanner and wires the clean button; onDetach
 * unregisters the receiver. Pressing clean runs playCompleteAnimation, whose animation ends in
 * ScanEndListener. List taps go to ItemRemoveCallback, which uses startAppIntent to open apps.
 */
package app.clean.flow

import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.animation.AnimationUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.StatisticsReporter
import app.clean.ui.RecentFileAdapter
import app.permission.FileScanner
import app.receiver.NotificationReceiver
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.ui.NotificationCleanActivity
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.DensityUtils
import com.torteren.batman.lib.widget.SpaceItemDecoration
import com.torteren.scan.clean.batman.R
import java.lang.ref.WeakReference

class ScanPresenter(activity: NotificationCleanActivity?) : BasePresenter<NotificationCleanActivity>(activity) {
    @JvmField
    var adapter: RecentFileAdapter? = null
    private var receiver: NotificationReceiver? = null

    companion object {
        @JvmStatic
        fun playCompleteAnimation(presenter: ScanPresenter) {
            val activity = presenter.activity!!
            StatisticsReporter.getInstance().trackEventWithValues(StringDecoder.decryptString("", ""), StringDecoder.decryptString("", ""), *arrayOf(activity.source, activity.scene))
            presenter.onPause()
            if (presenter.isBound) {
                activity.cleanMenuItem?.apply {
                    setIcon(R.mipmap.b7)
                    isVisible = false
                }
                activity.markCanceled()
                activity.binding!!.cleaningLayout.cardLayout.visibility = View.VISIBLE
                activity.binding!!.btnClean.isEnabled = false
                activity.binding!!.cleaningLayout.scanImage.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.m))
                // A repeat count of 2 plays the animation three times, and the listener added
                // below gets onAnimationEnd only after the last pass.
                activity.binding!!.cleaningLayout.animationView.repeatCount = 2
                activity.binding!!.cleaningLayout.animationView.playAnimation()
                activity.binding!!.cleaningLayout.animationView.addAnimatorListener(ScanEndListener(presenter))
            }
        }
    }

    init {
        // Nothing is set up when the presenter is unbound, which leaves adapter and receiver null.
        if (this.isBound) {
            receiver = NotificationReceiver(WeakReference(this))
            LocalBroadcastManager.getInstance(activity!!.applicationContext).registerReceiver(receiver!!, IntentFilter(StringDecoder.decryptString("", "")))
            adapter = RecentFileAdapter(activity.applicationContext, ArrayList())
            adapter?.itemClickListener = ItemRemoveCallback(this)
            activity.binding!!.recyclerView.layoutManager = LinearLayoutManager(activity.applicationContext)
            activity.binding!!.recyclerView.addItemDecoration(SpaceItemDecoration(activity, DensityUtils.dp2px(activity.applicationContext, 8.0f), activity.resources.getColor(R.color.d_)))
            activity.binding!!.recyclerView.adapter = adapter
            activity.binding!!.btnClean.setOnClickListener { playCompleteAnimation(this) }
            adapter!!.addItems(FileScanner.getInstance().items)
        }
    }

    /**
     * Unregisters only if init registered a receiver, which matches the isBound check there.
     */
    override fun onDetach() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(activity!!.applicationContext).unregisterReceiver(receiver!!)
        }
    }

    /**
     * Starts the intent from ContextHolder.context with FLAG_ACTIVITY_NEW_TASK added and returns
     * true. Any exception is printed and returns false, which lets ItemRemoveCallback try its next
     * fallback. hasLaunchedApp is set only on success.
     */
    fun startAppIntent(intent: Intent): Boolean = try {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextHolder.context.startActivity(intent)
        activity!!.hasLaunchedApp = true
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
