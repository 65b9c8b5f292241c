package com.torteren.batman.app.fc.battery

import android.os.BatteryManager
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.util.BatteryStatus
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.math.abs

// Reads the last battery broadcast and the battery service into a BatteryState and posts it to the
// view model; the battery screen runs it on start and again on each battery broadcast.
class BatteryRefresher(private val viewModel: BatteryViewModel) :
    Function2<CoroutineScope, Continuation<*>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        refresh()
        return Unit
    }

    fun refresh() {
        val batteryStateData = viewModel._batteryState
        ContextHolder.context.getSystemService(BatteryManager::class.java).run {
            // design capacity in mAh (0 when unknown), charge counter in µAh
            val designCapacity = BatteryStatus.readBatteryValue()
            val chargeCounter = getIntProperty(1)
            val percent = BatteryStatus.getBatteryPercent()
            val capacity = (if (designCapacity > 0.0) designCapacity
                else if (percent > 0) chargeCounter / 1000.0 / (percent / 100.0) else 0.0).toInt()
            val remainingCharge = (((designCapacity * percent / 100.0f)).toInt() * 1000)
            val currentNow = maxOf(chargeCounter, remainingCharge, 0)
            // minutes left at 400 mA
            val remainingMinutes = if (currentNow > 0) ((currentNow / 400000.0) * 60).toInt() else -1

            AppLog.debug(BatteryViewModel.LOG_TAG, "${StringDecoder.decryptString("","")}${chargeCounter}",
                "${StringDecoder.decryptString("","")}$remainingCharge")
            val batteryIntent = BatteryStatus.getBatteryIntent()
            val level = batteryIntent?.getIntExtra(StringDecoder.decryptString("",""), 0) ?: 0
            val status = batteryIntent?.getIntExtra(StringDecoder.decryptString("",""), 1) ?: 1
            val health = batteryIntent?.getIntExtra(StringDecoder.decryptString("",""), 1) ?: 1
            // tenths of a degree
            val temperature = ((batteryIntent?.getIntExtra(StringDecoder.decryptString("",""), 0) ?: 0) / 10.0f).toInt()
            var voltage = batteryIntent?.getIntExtra(StringDecoder.decryptString("",""), 0) ?: 0
            // Scale down readings reported in a smaller unit
            while (abs(voltage) > 5500) {
                voltage /= 1000;
            }

            batteryStateData.postValue(
                BatteryState(
                    level,
                    status,
                    health,
                    temperature,
                    voltage,
                    batteryIntent?.getStringExtra(StringDecoder.decryptString("","")) ?: "",
                    capacity,
                    remainingMinutes
                )
            )
        }
    }
}
