/*
 * Runs a photo compression screen on top of the IPhotoCompress interface obtained from
 * MobileSmart. proceed starts the scan with a GroupCompressCallback, and the static showResult
 * later switches the screen from the scanning layout to an expandable group list backed by
 * PhotoCompressAdapter. Selection changes are shown through updateSelectionUi, which reads the
 * SDK's selected list. When compression completes, updateCompressResult passes the saved size to
 * startCompress, which opens ScanResultActivity. The flags isScanning, scanFinished and
 * isCompressing, together with the resumed state, decide in resumeIfReady whether a pending ad may
 * be shown.
 */
package com.torteren.batman.app.fc.ui.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.v0_2
import app.clean.ui.PhotoCompressAdapter
import app.databinding.MainContentBinding
import app.excuse.recordExcuseTime
import model.CompressInfo
import app.clean.flow.BasePresenter
import app.analytics.StatisticsReporter
import viewmodel.BaseViewModel
import com.mbridge.msdk.video.bt.component.e_2
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import com.torteren.batman.app.cleanup.ui.photo.GroupCompressCallback
import com.torteren.batman.app.cleanup.ui.photo.PhotoCompressClickListener
import com.torteren.batman.app.cleanup.ui.photo.PhotoTask
import com.torteren.batman.app.cleanup.ui.photo.SelectionListener
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.DoubleClickGuard
import com.torteren.batman.lib.utils.ThreadUtils
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import config.ConfigStore

class PhotoCompressActivity :
    BaseFunctionActivity<MainContentBinding, BaseViewModel>() {

    /**
     * Static entry points that take the activity as a parameter, so the Java-side callbacks and
     * listeners can drive this screen.
     */
    companion object Launcher {
        @JvmField
        val TAG: String = StringDecoder.decryptString("", "")

        @JvmStatic
        fun start(activity: Activity, channel: String?, privateChannel: String) {
            val intent = Intent(activity, PhotoCompressActivity::class.java)
            // A launch from any Activity that is not an AppCompatActivity also carries
            // FLAG_ACTIVITY_NEW_TASK.
            if (activity !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // channel may be null, while privateChannel never is; both are read back as the
            // activity's channel and privateChannel.
            intent.putExtra(StringDecoder.decryptString("", ""), channel)
            intent.putExtra(StringDecoder.decryptString("", ""), privateChannel)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun startCompress(activity: PhotoCompressActivity, resultValue: Long) {
            recordExcuseTime(StringDecoder.decryptString("", ""))
            // resultValue is the saved size that updateCompressResult receives from the SDK,
            // wrapped in a CompressInfo for the result screen.
            val info = CompressInfo.create(resultValue, StringDecoder.decryptString("", ""))
            ScanResultActivity.start(
                activity, info, activity.channel,
                activity.privateChannel
            )
            // PhotoTask with argument 3 is posted 300 ms later on the UI thread, after
            // ScanResultActivity has been started.
            ThreadUtils.runOnUiThreadDelayed(PhotoTask(activity, 3), 300L)
        }

        @JvmStatic
        fun showResult(activity: PhotoCompressActivity) {
            // The result may arrive after the activity has gone, and touching its binding then is
            // avoided.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            // Both flags are set before resumeIfReady runs below, because that method returns
            // early while scanning or before the scan has finished.
            activity.isScanning = false
            activity.scanFinished = true
            activity.reportScanResult()
            activity.binding!!.resultView.visibility = View.VISIBLE
            // This assumes onCreateOptionsMenu has already stored the menu. With a null menu the
            // non-null assertion throws here.
            activity.optionsMenu!!.findItem(R.id.b9).isVisible = true
            StatsReporter.reportKnownAction(
                activity.channel,
                activity.getFunctionType(), activity.privateChannel
            )
            // The adapter shows canCompressGroupList and reports checkbox changes through
            // SelectionListener back to this activity.
            val ad =
                PhotoCompressAdapter(activity.photoCompress!!.canCompressGroupList, activity)
            ad.listener = SelectionListener(activity)
            activity.adapter = ad
            activity.binding!!.groupListView.setAdapter(activity.adapter)
            // Transparent ColorDrawable(0) instances remove the default group indicator, dividers
            // and selector highlight.
            activity.binding!!.groupListView.setGroupIndicator(null)
            activity.binding!!.groupListView.setChildDivider(ColorDrawable(0))
            activity.binding!!.groupListView.setDivider(ColorDrawable(0))
            activity.binding!!.groupListView.setSelector(ColorDrawable(0))
            // Only the first group is opened, and an empty result leaves the list with no expanded
            // group.
            if (activity.adapter!!.groupCount > 0) {
                activity.binding!!.groupListView.expandGroup(0)
            }
            activity.binding!!.scanAnimationView.finish()
            activity.binding!!.scanningLayout.visibility = View.GONE
            activity.binding!!.resultLayout.visibility = View.VISIBLE
            activity.binding!!.bottomLayout.visibility = View.VISIBLE
            // The exit dialog from onBackPressed may still be open. dismissAllowingStateLoss lets
            // it close even after the state has been saved.
            if (activity.dialog5 != null && activity.dialog5!!.isDialogShowing()) {
                activity.dialog5!!.dismissAllowingStateLoss()
            }
            activity.resumeIfReady()
            activity.updateSelectionUi()
        }
    }

    /**
     * Stays null until proceed queries it. onDestroy releases it through a null-safe call.
     */
    @JvmField
    var photoCompress: IPhotoCompress? = null
    @JvmField
    var adapter: PhotoCompressAdapter? = null
    /**
     * Chooses the back-dialog message and blocks resumeIfReady. It is cleared in
     * updateCompressResult.
     */
    @JvmField
    var isCompressing = false
    @JvmField
    var isScanning = false
    @JvmField
    var scanFinished = false
    @JvmField
    var startTime: Long = 0
    @JvmField
    var optionsMenu: Menu? = null
    /**
     * Built on each accepted back press and dismissed by showResult if it is still showing.
     */
    @JvmField
    var dialog5: CommonDialog? = null

    override fun proceed() {
        super.proceed()
        // The SDK object is fetched on every proceed and cast to IPhotoCompress. A result of a
        // different type would throw here.
        photoCompress = MobileSmart.getInstance(this).queryInterface(
            IPhotoCompress::class.java
        ) as IPhotoCompress
        binding!!.compressButton.setOnClickListener(PhotoCompressClickListener(this, 0))
        val str = getString(R.string.nx)
        val str2 = StringDecoder.decryptString("", "")
        binding!!.scanAnimationView.start()
        binding!!.tipsText.text = "$str $str2"
        // Assigning flags replaces all existing paint flags, anti-aliasing included, so the next
        // line turns anti-aliasing back on.
        binding!!.tipsText.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding!!.tipsText.paint.isAntiAlias = true
        binding!!.tipsText.setOnClickListener(PhotoCompressClickListener(this, 1))
        AppLog.debug(TAG, StringDecoder.decryptString("", ""))
        StatsReporter.reportAction(channel, getFunctionType(), privateChannel)
        // The start time of the scan is handed to the callback. isScanning is raised before scan
        // is called, so resumeIfReady stays blocked until showResult clears it.
        val currentTimeMillis = System.currentTimeMillis()
        isScanning = true
        photoCompress!!.scan(
            GroupCompressCallback(this, currentTimeMillis), false
        )
        // With no stored value the checkbox defaults to checked.
        val deleteOrigin = ConfigStore.getBoolean(
            "key_photo_compress_delete_origin",
            "__global_config__",
            true
        )
        binding!!.deleteOriginCheckBox.isChecked = deleteOrigin
        // By the time the click listener runs the box has already toggled, so the new checked
        // state is the one written back under the same key.
        binding!!.deleteOriginCheckBox.setOnClickListener {
            ConfigStore.putBoolean(
                "key_photo_compress_delete_origin",
                "__global_config__",
                binding!!.deleteOriginCheckBox.isChecked
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ae
    }

    override fun getTitleResId(): Int {
        return R.string.pb
    }

    override fun createModel(): BaseViewModel? {
        return null
    }

    override fun createController(): BasePresenter<*>? {
        return null
    }

    override fun isSpecialScreen(): Boolean = true

    override fun getFunctionType(): String {
        return StringDecoder.decryptString("", "")
    }

    override fun onResume() {
        getBootTimeMillis()
        super.onResume()
    }

    /**
     * Wall-clock time minus time since boot gives an estimate of the moment of boot, for example
     * 1,000,000 − 400,000 = 600,000 ms. The result is logged with its own value as the tag.
     */
    fun getBootTimeMillis(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val bootTime = (currentTimeMillis - elapsedRealtime)
        Log.d(
            bootTime.toString(),
            e_2.g(currentTimeMillis, ' ', elapsedRealtime).append(' ').append(bootTime).toString()
        )
        return bootTime
    }

    override fun getAdContainer(): ViewGroup {
        return binding!!.adContainer
    }

    /**
     * Back never reaches super here. Leaving goes through the dialog's buttons, which use listener
     * codes 2 and 3.
     */
    override fun onBackPressed() {
        getBootTimeMillis()
        // Repeated presses that DoubleClickGuard rejects do nothing, so a quick double tap builds
        // only one dialog.
        if (DoubleClickGuard.getInstance().isNotDoubleClick()) {
            if (binding != null && !this.isFinishing && !this.isDestroyed) {
                val title = getString(R.string.pb)
                val builder = CommonDialog.Builder()
                builder.params.title = title
                builder.params.message =
                    if (isCompressing) getString(R.string.ks) else getString(R.string.o4)
                dialog5 = builder.build()
                builder.setPrimaryButton(getString(R.string.jz), PhotoCompressClickListener(this, 2))
                builder.setSecondaryButton(getString(R.string.jy), PhotoCompressClickListener(this, 3))
                StatsReporter.reportInfoThird(this)
                dialog5!!.show(supportFragmentManager, StringDecoder.decryptString("", ""))
            }
        }
    }

    override fun onDestroy() {
        e_2.h(
            "com.torteren.batman.app.intent", "context", "com.torteren.batman.app",
            "index", 72000
        )
        super.onDestroy()
        // Runs after super.onDestroy, and the null-safe call covers an activity that never reached
        // proceed.
        photoCompress?.destroy(StringDecoder.decryptString("", ""))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getBootTimeMillis()
        menuInflater.inflate(R.menu.a, menu)
        optionsMenu = menu
        // This item stays hidden until showResult makes it visible once the scan has finished.
        optionsMenu!!.findItem(R.id.b9).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.b9) {
            v0_2.B("", "", StatisticsReporter.getInstance(), StringDecoder.decryptString("", ""))
            val channel: String? = this.channel
            // Only the channel extra is forwarded to PhotoListActivity.
            val intent = Intent(this, PhotoListActivity::class.java)
            intent.putExtra(StringDecoder.decryptString("", ""), channel)
            startActivity(intent)
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onRestart() {
        e_2.h(
            "com.torteren.batman.app.intent", "context", "com.torteren.batman.app",
            "index", 72000
        )
        super.onRestart()
        // Returning to the screen checks again whether a deferred ad can now be shown.
        resumeIfReady()
    }

    // The loading layout stays up while the photos are compressed.
    fun updateCompressProgress(progress: Int, info: IPhotoCompressBase.ProgressResultInfo) {
        AppLog.debug(TAG, StringDecoder.decryptString("", "") + progress)
    }

    /**
     * Clears isCompressing before startCompress, so a later resumeIfReady is no longer blocked by
     * compression.
     */
    fun updateCompressResult(result: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
        isCompressing = false
        startCompress(this, result.mSavedSize)
    }

    fun updateSelectionUi() {
        // The button is enabled only when at least one photo is selected, so a count of 0 disables
        // it. Its label formats the total freed space into string R.string.or.
        binding!!.compressButton.isEnabled =
            photoCompress!!.selectedList.mSelectedCount > 0
        binding!!.compressButton.text = java.lang.String.format(
            getString(R.string.or),
            *arrayOf(FormatUtils.formatTrashSize(photoCompress!!.selectedList.mFreedSpaceSizes))
        )
        binding!!.uncompressedCountText.text = photoCompress!!.selectedList.mUnCompressedCount.toString()
    }

    fun resumeIfReady() {
        // shouldStayInApp is always false after this step, whether or not an ad follows.
        if (shouldStayInApp) {
            shouldStayInApp = false
        }
        // Every condition must pass before an ad is shown. For example, if showResult runs while
        // the activity is paused, resumed is false and the method returns; onRestart then calls it
        // again.
        if (isCompressing || isScanning || adShown || !scanFinished || this.isFinishing || this.isDestroyed || !resumed) {
            return
        }
        showPendingAd()
    }

    // Enabled only while no scanning layout, ad alert or bridge layout is showing
    override fun isEnabled(): Boolean {
        // The loading layout counts as well, so the check stays disabled while compression is
        // showing progress.
        val layoutVisible = binding!!.scanningLayout.visibility == View.VISIBLE ||
            binding!!.loadingLayout.visibility == View.VISIBLE
        val adShowing = isLoadingDialogShowing() || canInteract()
        val enabled = !adShowing && !layoutVisible && !isAddBridgeLayoutOpen
        AppLog.debug(
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "") + layoutVisible +
                StringDecoder.decryptString("", "") + adShowing +
                StringDecoder.decryptString("", "") + isAddBridgeLayoutOpen
        )
        if (!enabled) {
            AppLog.debug(
                StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", "")
            )
        }
        // The bridge-layout flag is reset once it has been read, so it blocks only a single call.
        if (isAddBridgeLayoutOpen) {
            isAddBridgeLayoutOpen = false
        }
        return enabled
    }
}
