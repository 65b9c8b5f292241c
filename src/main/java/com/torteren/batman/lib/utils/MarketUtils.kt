package com.torteren.batman.lib.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torteren.batman.lib.log.AppLog

object MarketUtils {
    /** Opens the app's page in the Play Store, passing [referrer] on when there is one. */
    @JvmStatic
    fun openMarket(context: Context?, packageName: String, referrer: String) {
        // Uri.encode escapes the referrer, so "a b" becomes "&referrer=a%20b".
        val query = if (referrer.isEmpty()) "" else "&referrer=" + Uri.encode(referrer)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName$query"))
            .setPackage("com.android.vending")
        // A null or non-Activity context needs NEW_TASK to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without the Play Store, startActivity throws; the exception is logged and nothing opens.
        try {
            (context ?: ContextHolder.getContext()).startActivity(intent)
        } catch (e: Exception) {
            AppLog.debug("MarketUtils", e.message)
        }
    }
}
