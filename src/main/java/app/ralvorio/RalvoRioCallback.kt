/*
 * Turns scan callbacks into ScanListener events and tags every debug log with config.region. e
 * calls onScanStart, d reports percentage progress, b reports an empty result list, and c filters
 * the results, converts them to VirusAppItem objects and hands them to a ListNotifyTask through
 * ThreadUtils.execute.
 */
package app.ralvorio

import app.scan.ScanListener
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.model.data.fc11.VirusAppItem
import com.torteren.batman.lib.log.AppLog
import com.torteren.batman.lib.utils.ThreadUtils
import com.trustlook.sdk.ralvorio.k_2
import com.trustlook.sdk.data.b_2
import java.util.Locale

class RalvoRioCallback(
    val config: RalvoRioConfig,
    val resultListener: ScanListener
) : k_2() {

    override fun a() {
        AppLog.debug(config.region, StringDecoder.decryptString("", ""))
    }

    override fun d(scanned: Int, total: Int, info: b_2) {
        AppLog.debug(config.region, StringDecoder.decryptString("", ""), scanned, total, info.c)
        // The percentage is truncated, not rounded: 3 of 8 gives 37.5 and reports 37, and with
        // both counts zero the NaN converts to 0.
        resultListener.onProgress((scanned.toFloat() / total.toFloat() * 100).toInt(), total)
    }

    override fun e() {
        AppLog.debug(config.region, StringDecoder.decryptString("", ""))
        resultListener.onScanStart()
    }

    override fun b(resultCode: Int, message: String?) {
        AppLog.debug(config.region, StringDecoder.decryptString("", ""), resultCode, message)
        // On this path listeners get onResults with an empty list, never a null.
        resultListener.onResults(emptyList<VirusAppItem>())
    }

    override fun c(results: List<b_2>) {
        val totalCount = results.size
        // Only entries whose e is above 5 are kept, so an e of 6 passes and an e of 5 is dropped.
        val virusInfoList = results.filter { it.e > 5 }
        AppLog.debug(config.region, String.format(Locale.CHINA, StringDecoder.decryptString("", ""), totalCount, virusInfoList.size))
        val topVirus = virusInfoList.firstOrNull()
        if (topVirus != null) {
            AppLog.debug(config.region,
                StringDecoder.decryptString("", ""), topVirus.k,
                StringDecoder.decryptString("", ""), topVirus.c,
                StringDecoder.decryptString("", ""), topVirus.b,
                StringDecoder.decryptString("", ""), topVirus.h,
                StringDecoder.decryptString("", ""), topVirus.g?.getOrNull(1) ?: StringDecoder.decryptString("", ""),
                StringDecoder.decryptString("", ""), topVirus.f?.joinToString(StringDecoder.decryptString("", "")) ?: StringDecoder.decryptString("", ""))
        }

        // runCatching drops any entry whose conversion throws instead of failing the whole list; f
        // yields its second element when it has two or more, otherwise all its elements joined,
        // and g yields its second element or an empty string.
        val virusAppItems = virusInfoList.mapNotNull { info ->
            runCatching {
                VirusAppItem(
                    info.k,
                    info.c,
                    info.b,
                    info.e,
                    info.h.replace(StringDecoder.decryptString("", ""), ""),
                    info.f?.let { names ->
                        if (names.size > 1) names[1]
                        else names.joinToString(StringDecoder.decryptString("", ""))
                    } ?: "",
                    info.g?.getOrNull(1) ?: ""
                )
            }.getOrNull()
        }
        ThreadUtils.execute(ListNotifyTask(ArrayList(virusAppItems), resultListener))
    }
}
