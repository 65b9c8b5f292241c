package com.torteren.batman.app.fc.battery

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.BatteryManager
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
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R

import app.databinding.BaseImageTextRowBinding
import app.databinding.MainScanBaseBinding

import app.excuse.recordExcuseTime

import kotlin.math.abs

import kotlinx.coroutines.launch
import kotlinx.coroutines.p1_2

class BatteryInfoActivity : BaseBatteryFuncActivity<MainScanBaseBinding>() {
    companion object

     override val adPlacement: AdSlot
        get() = AdSlots.interstitialSlot19

     private val viewModel by viewModels<BatteryInfoViewModel>()
    private val cleanListener = BatteryChangeListener(this)
    private var refreshing: Boolean = false
    private var animator: ValueAnimator? = null

    private val binding2 by lazy(BindingInitializer(this, 3))

     override fun onDestroy() {
         e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
         super.onDestroy()

         animator?.run {
             cancel()
             removeAllUpdateListeners()
         }
         BatteryStatus.batteryListeners.remove(cleanListener)
     }

    @SuppressLint("", "UseCompatLoadingForDrawables")
     override fun setupContent(bundle: Bundle?) {
         e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
        super.setupContent(bundle)
         getScreenName().recordExcuseTime()

        initToolbar()
        binding.firstRow.bindItem(R.drawable.ea, R.string.aw)
        binding.secondRow.bindItem(R.drawable.ei, R.string.bb)
        binding.thirdRow.bindItem(R.drawable.ej, R.string.bd)
        binding.fourthRow.bindItem(R.drawable.ek, R.string.bf)
        viewModel.batteryState.observe(this) {
            refreshing = false
        }

        BatteryStatus.batteryListeners.add(cleanListener)
        if (BatteryStatus.batteryIntent != null) {
            viewModel.viewModelScope.launch(p1_2.b) {

                val batteryStateData = viewModel.batteryStateData
                (ContextHolder.context.getSystemService(StringDecoder.decryptString("","")) as BatteryManager).run {
                    val batteryTemperature = BatteryStatus.readBatteryValue()
                    val currentAvg = getIntProperty(1)
                    val voltage = (if (batteryTemperature > 0.0) batteryTemperature
                        else currentAvg / 1000.0 / (BatteryStatus.batteryPercent / 100.0)).toInt()
                    val capacity = (((batteryTemperature * BatteryStatus.batteryPercent / 100.0f)).toInt() * 1000);
                    val currentNow = maxOf(currentAvg,capacity,0 )
                    val currentNowSafe = if (currentNow > 0) ((currentNow / 400000.0) * 60).toInt() else -1;

                    AppLog.debug(BatteryInfoViewModel.LOG_TAG, "${StringDecoder.decryptString("","")}${currentAvg}",
                        "${StringDecoder.decryptString("","")}$capacity")
                    val intentLevel = BatteryStatus.batteryIntent?.getIntExtra(StringDecoder.decryptString("",""), 0) ?: 0
                    val intentStatus = BatteryStatus.batteryIntent?.getIntExtra(StringDecoder.decryptString("",""), 1) ?: 1
                    val intentPlugType = BatteryStatus.batteryIntent?.getIntExtra(StringDecoder.decryptString("",""), 1) ?: 1
                    val intentHealth = ((BatteryStatus.batteryIntent?.getIntExtra(StringDecoder.decryptString("",""), 0) ?: 0) / 10.0f).toInt()
                    var temp = BatteryStatus.batteryIntent?.getIntExtra(StringDecoder.decryptString("",""), 0) ?: 0
                    // Scale down readings reported in a smaller unit
                    while (abs(temp) > 5500) {
                        temp /= 1000;
                    }

                    batteryStateData.i(
                        BatteryState(
                            intentLevel,
                            intentStatus,
                            intentPlugType,
                            intentHealth,
                            temp,
                             BatteryStatus.batteryIntent?.getStringExtra(StringDecoder.decryptString("","")) ?: "",
                            voltage,
                            currentNowSafe
                        )
                    )
                }
            }

        }
        StatisticsReporter.getInstance().trackEventWithValues(StringDecoder.decryptString("",""), StringDecoder.decryptString("",""), source, sourceDetail);

    }


     override fun getScreenName(): String =
        StringDecoder.decryptString("","")

     override fun getLayoutId(): Int = R.layout.a3

     override fun getTitleResId(): Int = R.string.f8
     val binding: MainScanBaseBinding
        get() = binding2

     fun BaseImageTextRowBinding.bindItem(
        @DrawableRes icon: Int,
        @StringRes resId: Int,
    ) {
        p.setImageResource(icon)
        q.setText(getText(resId))
    }
}
