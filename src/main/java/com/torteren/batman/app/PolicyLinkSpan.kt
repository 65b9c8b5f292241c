/*
 * A clickable span in the splash text that logs and reports each tap, then opens a web page from
 * the activity, and draws its text in the app color eg.
 */
package com.torteren.batman.app

import app.analytics.StatisticsReporter
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.torteren.scan.clean.batman.R
import com.torteren.batman.lib.log.AppLog as Log

class PolicyLinkSpan(val activity: SplashActivity) : ClickableSpan() {

    override fun onClick(view: View) {
        Log.d(StringCipher.decode("", ""), StringCipher.decode("", ""))
        StatisticsReporter.getInstance().trackEvent(StringCipher.decode("", ""), StringCipher.decode("", ""))
        WebPageONESCANCLEAN.start(activity, StringCipher.decode("", ""))
    }

    override fun updateDrawState(paint: TextPaint) {
        // The superclass call applies the default link styling first, so only the color is
        // replaced afterwards.
        super.updateDrawState(paint)
        paint.color = activity.getColor(R.color.eg)
    }
}
