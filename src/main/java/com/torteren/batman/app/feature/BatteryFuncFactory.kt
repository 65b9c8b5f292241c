package com.torteren.batman.app.feature

import com.torteren.batman.app.StringDecoder
import com.torteren.batman.app.fc.flavor.IntentFactory
import com.torteren.scan.clean.batman.R

/**
 * The tool screens that open through IntentFactory (battery, empty folders, running apps, permissions,
 * uninstaller, device info), one ScanConfig per feature key: the promo card's and push notification's
 * texts and art, and the intent that opens the screen.
 */
object BatteryFuncFactory {
    private val configs: List<Pair<String, ScanConfig>> by lazy {
        listOf(R.string.f8, R.string.fd, R.string.ah, R.string.ip, R.string.f6, R.string.dd)
            .mapIndexed { factoryId, title ->
                StringDecoder.decryptString("", "") to ScanConfig(
                    id = title,
                    colorRes = R.string.mk,
                    sizeRes = R.drawable.i1,
                    iconRes = title,
                    marginTop = R.string.bx,
                    marginBottom = R.mipmap.t,
                    paddingStart = R.string.jn,
                    paddingEnd = R.string.l0,
                    style = R.string.oy,
                    onClick = IntentFactory(factoryId)
                )
            }
    }

    /** The config of a key; an unknown key gets the last one (device info, IntentFactory's default). */
    @JvmStatic
    fun forKey(key: String): ScanConfig = (configs.firstOrNull { it.first == key } ?: configs.last()).second

    @JvmStatic
    fun getFeatureKeys(): List<String> = configs.map { it.first }
}
