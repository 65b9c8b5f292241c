/*
 * Builds a device information screen when a context-carrying event arrives. It reads memory,
 * storage, display, battery, CPU and sensor data from system services and helper utilities and
 * turns each reading into a labeled row. The rows are grouped under three headers. A position code
 * of 0, 1 or 2 marks each row as the first, a middle or the last row of its group. After the rows
 * it works out a display model name and publishes both together as one Loaded state, which
 * replaces Idle.
 */
package app.deviceinfo.viewmodel

import android.app.ActivityManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import app.deviceinfo.state.DeviceInfoState
import app.events.ContextEvent
import app.text.StringFormat
import cleaner.SizeFormatter
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.util.BatteryStatus
import com.torteren.batman.app.fc.util.SystemPropertyUtils
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.mvi.BaseMviViewModel
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.batman.lib.utils.CpuUtils
import com.torteren.batman.lib.utils.StorageUtils
import com.torteren.scan.clean.batman.R
import item.DeviceInfoItem
import item.HeaderItem
import item.LabeledItem
import item.Item
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class DeviceInfoViewModel : BaseMviViewModel<ContextEvent, DeviceInfoState>() {
    @JvmField
    val repository = lazy { StringFormat() }

    override suspend fun handleIntent(intent: ContextEvent) {
        // Only ContextEventHolder carries a context, so any other event returns early and leaves
        // the current state unchanged.
        if (intent !is ContextEvent.ContextEventHolder) return
        val ctx: Context = intent.appContext
        val repo = repository.value
        // modelTitle is passed as the format argument to every row label below.
        val modelTitle = ctx.resources.getString(R.string.dc)
        val items = mutableListOf<Item>()

        // The last argument of LabeledItem is the row position in its group: 0 first, 1 middle, 2 last
        items.add(HeaderItem(R.string.db))

        val am = ctx.getSystemService(ActivityManager::class.java)
        val memInfo = ActivityManager.MemoryInfo()
        am.getMemoryInfo(memInfo)
        val totalMem = memInfo.totalMem
        // Used memory is total minus available; for example, 8 GB total with 3 GB available shows
        // 5 GB out of 8 GB.
        val usedMem = memInfo.totalMem - memInfo.availMem
        // Builds and writes the log text only when AppLog.enabled is set.
        if (AppLog.enabled) { val enc = ""; val dec = StringDecoder.decryptString(enc, ""); val sz = SizeFormatter.format(totalMem); val dec2 = StringDecoder.decryptString(enc, ""); val sz2 = SizeFormatter.format(usedMem); AppLog.debug(repo.label, dec + sz + dec2 + sz2) }
        items.add(
                LabeledItem(
                        StringFormat.formatWithResource(ctx, R.string.dg, modelTitle),
                        StringFormat.formatRange(usedMem, totalMem), 0
                )
        )

        // Storage is shown the same way as memory: the used amount (total minus available) over
        // the total, as a middle row of the group.
        val gbTotal = StorageUtils.getTotalSize()
        val gbAvailable = StorageUtils.getAvailableSize()
        if (AppLog.enabled) { val enc = ""; val dec = StringDecoder.decryptString(enc, ""); val sz = SizeFormatter.format(gbTotal); val dec2 = StringDecoder.decryptString(enc, ""); val sz2 = SizeFormatter.format(gbTotal - gbAvailable); val dec3 = StringDecoder.decryptString(enc, ""); AppLog.debug(repo.label, dec + sz + dec2 + sz2 + dec3) }
        items.add(
                LabeledItem(
                        StringFormat.formatWithResource(ctx, R.string.dp, modelTitle),
                        StringFormat.formatRange(gbTotal - gbAvailable, gbTotal), 1
                )
        )

        val wm = ctx.getSystemService(WindowManager::class.java)
        val dm = DisplayMetrics()
        // getRealMetrics reports the full physical display size, including areas taken by system
        // bars.
        wm.defaultDisplay.getRealMetrics(dm)
        val widthPixels = dm.widthPixels
        val heightPixels = dm.heightPixels
        // Taking the min and max makes the result independent of orientation: 1080x2400 and
        // 2400x1080 both give 1080 and 2400.
        val minSize = min(widthPixels, heightPixels)
        val maxSize = max(widthPixels, heightPixels)
        if (AppLog.enabled) { val enc = ""; val dec = StringDecoder.decryptString(enc, ""); AppLog.debug(repo.label, dec + minSize + StringDecoder.decryptString(enc, "") + maxSize) }
        items.add(
                LabeledItem(
                        StringFormat.formatWithResource(ctx, R.string.dh, modelTitle),
                        minSize.toString() + "" + maxSize.toString(), 1
                )
        )

        val batteryCapacity = BatteryStatus.readBatteryValue()
        // Without a known capacity, estimate it from the charge counter (µAh) and the current level (none at 0%)
        val batteryDisplay = (if (!(batteryCapacity > 0.0)) {
            val battery = ContextHolder.getContext()
                    .getSystemService(BatteryManager::class.java)
            // This reads from ContextHolder's context rather than ctx. An estimate of 2,000,000
            // µAh at 50% becomes 2000 / 0.5 = 4000 mAh.
            val current = battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
            val percent = BatteryStatus.getBatteryPercent()
            // A level of 0 yields 0.0, avoiding division by zero; the later toInt truncates any
            // fraction.
            if (percent > 0) (current / 1000.0) / (percent / 100.0) else 0.0
        } else batteryCapacity).toInt()
        if (AppLog.enabled) { val enc = ""; val dec = StringDecoder.decryptString(enc, ""); AppLog.debug(repo.label, dec + batteryDisplay + StringDecoder.decryptString(enc, "")) }
        // When the capacity is 0 or less, the row is still added but its value is empty; position
        // 2 closes the first group.
        items.add(
                LabeledItem(
                        StringFormat.formatWithResource(ctx, R.string.d7, modelTitle),
                        if (batteryDisplay > 0) batteryDisplay.toString() + StringDecoder.decryptString("", "") else "",
                        2
                )
        )

        items.add(HeaderItem(R.string.d9))

        items.add(
                LabeledItem(
                        StringFormat
                                .formatWithResource(ctx, R.string.da, modelTitle),
                        run cpuName@{
                            // The labeled run lets the brand-specific branches return early. The
                            // first brand uses a system property, but only when it is non-empty
                            // and differs from a decoded string; otherwise control falls through
                            // to the general lookup.
                            if (Build.BRAND == StringDecoder.decryptString("", "")) {
                                val x = SystemPropertyUtils
                                        .getSystemProperty(StringDecoder.decryptString("", "")).trim()
                                if (x.isNotEmpty() && StringDecoder.decryptString("", "") != x) {
                                    return@cpuName x
                                }
                            } else if (Build.BRAND == StringDecoder.decryptString("", "")
                                    && Build.MODEL == StringDecoder.decryptString("", "")) {
                                return@cpuName StringDecoder.decryptString("", "")
                            }
                            // The SoC fields exist from Android 12 (S). On older versions, or when
                            // the field equals a decoded string, a system property is read
                            // instead.
                            val brand = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                var brand = Build.SOC_MANUFACTURER
                                if (StringDecoder.decryptString("", "") == brand) brand =
                                        SystemPropertyUtils.getSystemProperty(StringDecoder
                                                .decryptString("", ""))
                                brand
                            } else SystemPropertyUtils
                                    .getSystemProperty(StringDecoder.decryptString("", ""))
                            val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            ) {
                                var model = Build.SOC_MODEL
                                if (StringDecoder.decryptString("", "") == model) model =
                                        SystemPropertyUtils.getSystemProperty(StringDecoder
                                                .decryptString("", ""))
                                model
                            } else SystemPropertyUtils.getSystemProperty(StringDecoder
                                    .decryptString("", ""))
                            // Brand and model are combined only when neither equals the decoded
                            // string; otherwise the row's value is empty.
                            if (StringDecoder.decryptString("", "") != brand && StringDecoder.decryptString("", "") != model) {
                                String.format(StringDecoder.decryptString("", ""), brand, model).trim()
                            } else {
                                ""
                            }
                        }, 0
                )
        )

        items.add(
                LabeledItem(
                        StringFormat.formatWithResource(ctx, R.string.d_, modelTitle),
                        CpuUtils.getCpuCount().toString(), 1
                )
        )

        // The maximum frequency is divided by 1000 before formatting in the default locale, so a
        // reading of 2841600 becomes 2841.6.
        items.add(
                LabeledItem(
                        StringFormat.formatWithResource(ctx, R.string.d8, modelTitle),
                        String.format(
                                Locale.getDefault(),
                                StringDecoder
                                        .decryptString(
                                                "",
                                                ""
                                        ),
                                CpuUtils.getMaxCpuFreq() / 1000.0f
                        ), 1
                )
        )

        // Build.CPU_ABI closes the CPU group with position 2.
        items.add(
                LabeledItem(
                        StringFormat.formatWithResource(ctx, R.string.d6, modelTitle),
                        Build.CPU_ABI, 2
                )
        )

        items.add(HeaderItem(R.string.dl))

        val sensorManager = ctx.getSystemService(SensorManager::class.java)
        val sensors = sensorManager.getSensorList(Sensor.TYPE_ALL)
        if (AppLog.enabled) { val enc = ""; val dec = StringDecoder.decryptString(enc, ""); AppLog.debug(repo.label, dec + sensors) }
        // Keys are compared with Sensor.type and values are label string resources. The map's
        // iteration order sets the row order.
        val sensorMap = repo.lazyInstance.value
        sensorMap.entries.forEachIndexed { index, entry ->
            var flag = false
            // The loop does not stop at the first match, but the result is the same: flag is true
            // if any reported sensor has that type.
            sensors.forEach {
                if (it.type == entry.key) {
                    flag = true
                }
            }
            // One of two strings is chosen, depending on whether the type was found.
            val value = ctx.getString(if (flag) R.string.dj else R.string.dm)
            // For five entries the positions are 0, 1, 1, 1, 2. A one-entry map gives 0 because
            // index 0 is checked first.
            val type = if (index == 0) 0
            else if (index == sensorMap.size - 1) 2
            else 1
            items.add(LabeledItem(StringFormat.formatWithResource(ctx, entry.value, modelTitle), value, type))
        }
        if (AppLog.enabled) { val enc = ""; val dec = StringDecoder.decryptString(enc, ""); AppLog.debug(repo.label, dec + items + "") }

        // For the listed brands the model comes from a brand-specific property. If that property
        // is empty or equals fourthKey, Build.MODEL is used instead.
        val model = when (Build.BRAND) {
            SystemPropertyUtils.firstKey, SystemPropertyUtils.secondKey -> SystemPropertyUtils.getSystemProperty(SystemPropertyUtils.fifthKey)
            SystemPropertyUtils.thirdKey -> SystemPropertyUtils.getSystemProperty(SystemPropertyUtils.sixthKey)
            else -> Build.MODEL
        }.let {
            if (TextUtils.isEmpty(it) || SystemPropertyUtils.fourthKey == it) Build.MODEL else it
        }
        // The brand is prefixed only when the model does not already contain it. trim removes any
        // leading or trailing characters at or below a space that the format leaves.
        val fullModelName = String.format(StringDecoder.decryptString("", ""), if (!model.contains(Build.BRAND)) Build.BRAND else "", model).trim { it <= ' ' }

        val content = Pair(DeviceInfoItem(fullModelName), items)
        // Emits the single Loaded state; the header item and the rows are delivered together,
        // never separately.
        updateState(DeviceInfoState.Loaded(content))
    }

    /**
     * Idle is the state before any ContextEventHolder has been handled.
     */
    override fun initialState() = DeviceInfoState.Idle
}
