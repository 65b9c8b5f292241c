/*
 * Abstract base for the photo-similar cleaning screens. In proceed it builds the three bindings
 * from subclass factories, wires their click handling, and gets IPhotoSimilar from MobileSmart,
 * configuring scan types for functionType and registering itself as the UI callback that onDestroy
 * unregisters. Subclasses then drive the flow: showScanDialog and showSizeDialog put up
 * CommonDialog prompts, and finishWithAnimation slides the result panel in and, 500 later, opens
 * ScanResultActivity if the screen is still resumed. trashSize and functionType are the shared
 * state read by the size dialog and the result page.
 */
package com.torteren.batman.app.cleanup.ui.photo

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import androidx.databinding.ViewDataBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.activity.ActionClickListener
import app.databinding.FooterPanelBinding
import app.databinding.IncludedCardBinding
import app.databinding.IncludedHeaderBinding
import app.excuse.recordExcuseTime
import model.CompressInfo
import viewmodel.BaseViewModel
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.dialog.CommonDialog
import com.torteren.batman.app.clean.ui.BaseFunctionActivity
import com.torteren.batman.app.fc.ui.result.ScanResultActivity
import com.torteren.batman.app.tool.StatsReporter
import com.torteren.batman.lib.log.AppLog
import com.torteren.scan.clean.batman.R
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoSimilar
import com.qihoo.cleandroid.sdk.utils.FormatUtils

/**
 * 功能：图片相似清理基类
 */
abstract class BasePhotoActivity<VB : ViewDataBinding, VM : BaseViewModel> : BaseFunctionActivity<VB, VM>(),
    IPhotoSimilar.UiCallback, View.OnClickListener {

    /**
     * Null until proceed runs, which is why onDestroy checks it before unregistering.
     */
    @JvmField
    var dorlaTix: IPhotoSimilar? = null
    /**
     * Each binding comes from a subclass factory and may be null, so every method that touches one
     * returns early when it is missing.
     */
    @JvmField
    protected var topBinding: IncludedCardBinding? = null
    protected var contentBinding: IncludedHeaderBinding? = null
    protected var bottomBinding: FooterPanelBinding? = null

    var sizeDialog: CommonDialog? = null
    var scanDialog: CommonDialog? = null
    /**
     * Shown by showSizeDialog and passed to CompressInfo.create; the size dialog does nothing
     * while it is zero or negative.
     */
    @JvmField
    protected var trashSize: Long = 0
    @JvmField
    protected var scanType = -1

    /**
     * Bindings are created before their click listeners are set, and the scanner is configured
     * after super.proceed.
     */
    override fun proceed() {
        super.proceed()
        topBinding = createTopBinding()
        contentBinding = createContentBinding()
        bottomBinding = createBottomBinding()
        topBinding?.cardLayout?.setOnClickListener(this)
        contentBinding?.resultPanel?.setOnClickListener(this)
        contentBinding?.actionButton?.setOnClickListener(this)

        // The cast to a non-null type throws if queryInterface returns null, so dorlaTix is
        // non-null for the rest of this method.
        dorlaTix = MobileSmart.getInstance(applicationContext).queryInterface(IPhotoSimilar::class.java) as IPhotoSimilar
        val option = IPhotoSimilar.DorlaTixOption()
        dorlaTix!!.setOption(option)
        // The scan types come from DorlaTixViewModel.typesFor for this screen's functionType; each
        // one is added to the option.
        val types = DorlaTixViewModel.typesFor(functionType)
        types.forEach {
            option.addScanType(it)
        }
        // Caching is turned off, and both cache times are set to 1000.
        dorlaTix!!.setUseCache(false)
        dorlaTix!!.setCacheExpireTime(1000 * 1)
        dorlaTix!!.setCacheOccurTime(1000 * 1)
        // Must stay paired with unregisterUiCallback in onDestroy so the scanner does not keep
        // calling a destroyed activity.
        dorlaTix!!.registerUiCallback(this)
    }

    protected fun showScanDialog() {
        // Showing a fragment dialog on a finishing or destroyed activity, or before the binding
        // exists, is skipped.
        if (binding == null || isFinishing || isDestroyed) {
            return
        }
        val builder = CommonDialog.Builder()
        // Three functionType values share title R.string.ix; every other type gets R.string.pa.
        val msgId = when (functionType) {
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", ""),
            StringDecoder.decryptString("", "") -> R.string.ix
            else -> R.string.pa
        }
        builder.setTitle(getString(msgId))
        builder.setMessage(getString(R.string.lk))
        scanDialog = builder.build()
        // The numbers 1 and 2 tell DialogButtonListener which button was pressed.
        builder.setSecondaryButton(getString(R.string.jz), DialogButtonListener(this, 1))
        builder.setPrimaryButton(getString(R.string.jy), DialogButtonListener(this, 2))
        StatsReporter.reportInfoThird(this)
        scanDialog!!.show(
            supportFragmentManager,
            StringDecoder.decryptString("", "")
        )
    }

    /**
     * Any size dialog already showing is dismissed and replaced. With trashSize 0, nothing is
     * shown and onDialogShown is not called.
     */
    protected fun showSizeDialog(text: String?) {
        if (trashSize <= 0) {
            return
        }
        if (sizeDialog != null && sizeDialog!!.isDialogShowing()) {
            sizeDialog!!.dismissAllowingStateLoss()
            sizeDialog = null
        }
        val trash: String = FormatUtils.formatTrashSize(trashSize)
        val builder = CommonDialog.Builder()
        builder.setTitle(getString(R.string.d5))
        builder.setPositiveText(trash)
        // A one-element array gives ActionClickListener a mutable flag that starts as false.
        val flag = booleanArrayOf(false)
        builder.setPrimaryButton(getString(R.string.jq), DialogButtonListener(this, 0))
        builder.setSecondaryButton(getString(R.string.jv), ActionClickListener(9, this, flag))
        builder.setMessage(text)
        builder.setHighlightColor()
        sizeDialog = builder.build()
        // Not cancelable, so the dialog closes only through one of its two buttons.
        sizeDialog!!.setCancelable(false)
        sizeDialog!!.show(
            supportFragmentManager,
            StringDecoder.decryptString("", "")
        )
        // Subclass hook, called only after the dialog has been shown.
        onDialogShown()
    }

    /**
     * The excuse time is recorded and the local broadcast sent before the guard, so both happen
     * even when the activity is finishing and the animation is skipped.
     */
    protected fun finishWithAnimation(text: String?) {
        recordExcuseTime(functionType)
        val intent = Intent(StringDecoder.decryptString("", ""))
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        AppLog.debug(TAG, StringDecoder.decryptString("", "") + javaClass.simpleName)
        if (topBinding == null || contentBinding == null || isFinishing || isDestroyed) {
            return
        }
        contentBinding!!.animationView.playAnimation()
        contentBinding!!.resultText.text = text

        // Starts one full display height below its place and slides up to its normal position over
        // 500.
        val animationSet = TranslateAnimation(
            0f, 0f, (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.height.toFloat(), 0f
        )
        animationSet.duration = 500
        contentBinding!!.resultPanel.startAnimation(animationSet)
        // Alpha stays at 1.0, so the card does not visibly change; the animation only acts as a
        // 500 timer whose end opens the result page.
        val ra = AlphaAnimation(1.0f, 1.0f)
        ra.duration = 500
        ra.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                // If the user has left the screen, no result page is opened and the activity is
                // not finished.
                if (resumed) {
                    // create may return null; the summary is set only on a non-null info, and a
                    // null text becomes an empty summary.
                    val info: CompressInfo? = CompressInfo.create(trashSize, functionType)
                    if (info != null) {
                        info.summary = text?:""
                    }
                    ScanResultActivity.start(this@BasePhotoActivity, info, pageName, source)
                    finish()
                }
            }
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        topBinding!!.cardLayout.startAnimation(ra)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    protected abstract fun createTopBinding(): IncludedCardBinding?

    protected abstract fun createContentBinding(): IncludedHeaderBinding?

    protected open fun createBottomBinding(): FooterPanelBinding? {
        return null
    }

    abstract fun initData()

    /**
     * The visibility is changed only when the panel is not already gone.
     */
    open fun hideContentPanel() {
        if (contentBinding == null) {
            return
        }
        if (contentBinding!!.resultPanel.visibility != View.GONE) {
            contentBinding!!.resultPanel.visibility = View.GONE
        }
    }

    open fun onScanStart2() {}
    open fun onScanStop() {}
    protected open fun onDialogShown() {}
    protected open fun onActionClicked() {}

    /**
     * Makes the card visible if it is not, then starts animation R.anim.m on scanImage.
     */
    fun showTopPanel() {
        val binding: IncludedCardBinding = topBinding ?: return
        if (binding.cardLayout.getVisibility() != View.VISIBLE) {
            binding.cardLayout.setVisibility(View.VISIBLE)
        }
        val outAnim: Animation? = AnimationUtils.loadAnimation(this, R.anim.m)
        binding.scanImage.startAnimation(outAnim)
        val inAnim: Animation? = AnimationUtils.loadAnimation(this, R.anim.a1)
    }

    /**
     * The card and the result panel only consume clicks. The action button calls onActionClicked
     * before hiding the panel, so the subclass hook still sees the panel visible.
     */
    override fun onClick(v: View) {
        if (topBinding == null || contentBinding == null) {
            return
        }
        if (v == topBinding!!.cardLayout || v == contentBinding!!.resultPanel) {
            // These panels only consume the click.
        } else if (v == contentBinding!!.actionButton) {
            onActionClicked()
            hideContentPanel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dorlaTix != null) {
            dorlaTix!!.unregisterUiCallback(this)
        }
    }

    companion object {
        @JvmField
        protected val TAG: String = StringDecoder.decryptString("", "")
        @JvmField
        val KEY_SCAN_TYPE: String = StringDecoder.decryptString("", "")
        @JvmField
        val KEY_TITLE: String = StringDecoder.decryptString("", "")
    }
}
