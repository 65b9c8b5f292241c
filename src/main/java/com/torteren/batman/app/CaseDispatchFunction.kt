/*
 * Provides one function object whose behaviour is chosen by caseIndex, so a single class serves as
 * several one-argument callbacks. Each case casts p0 to the type it expects, so an argument of the
 * wrong type throws. Case 0 stores an attribution string under a global config key and syncs it.
 * Case 1 may launch SplashActivity over a gated activity, and case 5 builds localized day-count
 * text. The remaining cases only cast and return Unit or an empty string.
 */
package com.torteren.batman.app

import android.app.Activity
import com.torteren.batman.app.ads.AdConfigManager
import com.torteren.batman.lib.log.LogUtils
import com.torteren.batman.lib.utils.ContextHolder as AppContextHolder
import com.torteren.scan.clean.batman.R
import config.ConfigStore
import helper.AttributionHandler

class CaseDispatchFunction(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> { // store install attribution
                val junkcleanerscanactivity = p0 as String
                ConfigStore.putString("key_user_install_attribution", junkcleanerscanactivity, "__global_config__")
                AttributionHandler.sync()
                Unit
            }
            1 -> { // reopen the splash screen for gated activities
                val context = p0 as Activity
                // Both conditions must hold: the activity implements Gated and reports itself
                // enabled. Otherwise nothing is started.
                if (context is Gated && context.isEnabled()) {
                    // Even for an enabled gated activity, the splash screen is launched only when
                    // AdConfigManager allows an open ad.
                    if (AdConfigManager.shouldShowOpenAd()) {
                        LogUtils.log(
                            StringResolver.resolve("", ""),
                            StringResolver.resolve("", "") + context.javaClass.simpleName
                        )
                        // The intent is built with the context from AppContextHolder, but it is
                        // started from the gated activity.
                        context.startActivity(
                            SplashActivity.createIntent(
                                AppContextHolder.getContext(),
                                StringResolver.resolve("", ""),
                                null
                            )
                        )
                    }
                }
                // Case 1 returns null instead of Unit, whether or not anything was launched.
                null
            }
            2 -> {
                // Cases 2, 3, 6 and the default only check that p0 is a Boolean; the value is
                // otherwise unused.
                p0 as Boolean
                Unit
            }
            3 -> {
                p0 as Boolean
                Unit
            }
            4 -> {
                // The Long is only type-checked; the result is always an empty string.
                p0 as Long
                ""
            }
            5 -> { // localized day count text
                val long = p0 as Long
                when {
                    // A count of 0 uses R.string.ee. A count of 1, or any negative count, uses ef,
                    // and 2 or more uses eg. The count is passed as the format argument, so 3
                    // gives eg formatted with 3.
                    long == 0L -> AppContextHolder.getContext().getString(R.string.ee)
                    else -> AppContextHolder.getContext()
                        .getString(if (long > 1L) R.string.eg else R.string.ef, long)
                }
            }
            6 -> {
                p0 as Boolean
                Unit
            }
            else -> {
                p0 as Boolean
                Unit
            }
        }
    }
}
