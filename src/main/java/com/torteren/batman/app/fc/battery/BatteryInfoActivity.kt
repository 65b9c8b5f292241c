/*
 * Shows battery details on a screen with four icon-and-text rows and an animated level bar.
 * setupContent labels the rows, observes the view model's batteryState, adds a listener to
 * BatteryStatus's shared list and, when a battery intent is already cached, starts a refresh on
 * the IO dispatcher. Each emitted state then flows into showState. onDestroy removes the listener
 * and stops the animation, so it must stay paired with setupContent.
 */
package com.torteren.batman.app.fc.battery

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle

import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope

import app.analytics.StatisticsReporter
import com.advertising.AdSlot
import com.mbridge.msdk.video.bt.component.e_2
import com.torteren.batman.app.BindingInitializer
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.ads.AdSlots
import com.torteren.batman.app.feature.BaseBatteryFuncActivity
import com.torteren.batman.app.fc.util.BatteryStatus
import com.torteren.scan.clean.batman.R

import app.databinding.BaseImageTextRowBinding
import app.databinding.MainScanBaseBinding

import app.excuse.recordExcuseTime

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class BatteryInfoActivity : BaseBatteryFuncActivity<MainScanBaseBinding>() {
    companion object {}

     override val adPlacement: AdSlot
        get() = AdSlots.interstitialSlot19

     /**
      * Updates to batteryState are the only path into showState, and BatteryRefresher is handed
      * this model directly.
      */
     val viewModel by viewModels<BatteryViewModel>()
    /**
     * Created once per activity, so the same instance added to BatteryStatus.batteryListeners can
     * be removed in onDestroy; a fresh instance there would leave this one registered.
     */
    private val cleanListener = BatteryIntentHandler(this)
    private var refreshing: Boolean = false
    /**
     * Holds the running level animation so a new state can cancel it and onDestroy can stop it; it
     * stays null until the first state arrives.
     */
    private var animator: ValueAnimator? = null

    val binding2 by lazy(BindingInitializer<MainScanBaseBinding>(this, 3))

     override fun onDestroy() {
         e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
         super.onDestroy()

         // Cancelling and dropping the update listeners stops ProgressAnimatorListener, which was
         // given this activity, from touching views after destruction.
         animator?.run {
             cancel()
             removeAllUpdateListeners()
         }
         // BatteryStatus.batteryListeners is reached without an instance, so without this removal
         // it would keep referencing a destroyed screen.
         BatteryStatus.batteryListeners.remove(cleanListener)
     }

    @SuppressLint("", "UseCompatLoadingForDrawables")
     override fun setupContent(bundle: Bundle?) {
         e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
        super.setupContent(bundle)
         getScreenName().recordExcuseTime()

        initToolbar()
        // Each row gets a fixed icon and label here; showState later changes only its r text.
        binding2.firstRow.bindItem(R.drawable.ea, R.string.aw)
        binding2.secondRow.bindItem(R.drawable.ei, R.string.bb)
        binding2.thirdRow.bindItem(R.drawable.ej, R.string.bd)
        binding2.fourthRow.bindItem(R.drawable.ek, R.string.bf)
        // The observer runs on the main thread and redelivers the latest state after recreation,
        // and each delivery restarts the level animation from 0.
        viewModel.batteryState.observe(this) {
            refreshing = false
            showState(it)
        }

        BatteryStatus.batteryListeners.add(cleanListener)
        // With no cached battery intent, no refresh starts here, and the rows show only their
        // labels until batteryState emits.
        if (BatteryStatus.getBatteryIntent() != null) {
            // Runs off the main thread, so results must reach the views through batteryState
            // rather than directly.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                BatteryRefresher(viewModel).refresh()
            }

        }
        StatisticsReporter.getInstance().trackEventWithValues(StringDecoder.decryptString("",""), StringDecoder.decryptString("",""), source, sourceDetail);

    }


     override fun getScreenName(): String =
        StringDecoder.decryptString("","")

     override fun getLayoutId(): Int = R.layout.a3

     override fun getTitleResId(): Int = R.string.f8
     // The level in the progress bar (animated), the state in the rows
     private fun showState(state: BatteryState) {
         binding2.firstRow.r.setText(state.statusTextRes)
         binding2.secondRow.r.setText(state.healthTextRes)
         // Temperature and voltage go in unchanged as format arguments; any unit scaling depends
         // on the bc and b7 strings.
         binding2.thirdRow.r.text = getString(R.string.bc, state.temperature)
         binding2.fourthRow.r.text = getString(R.string.b7, state.voltage)
         // Cancelling first keeps two animations from driving the same bar. For example, level 80
         // arriving mid-animation restarts at 0 and runs to 80.
         animator?.cancel()
         animator = ValueAnimator.ofInt(0, state.level).apply {
             addUpdateListener(ProgressAnimatorListener(this@BatteryInfoActivity, 0))
             start()
         }
     }

     /**
      * p takes the icon and q the label, so each row is set up in one call.
      */
     fun BaseImageTextRowBinding.bindItem(
        @DrawableRes icon: Int,
        @StringRes resId: Int,
    ) {
        p.setImageResource(icon)
        q.setText(getText(resId))
    }
}
