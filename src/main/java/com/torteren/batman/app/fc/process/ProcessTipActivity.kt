/*
 * Shows a tip screen whose title and subtitle come from intent extras. If the title extra is null
 * or empty, a string resource with one substring removed is used instead. If the subtitle extra is
 * empty, the layout's own subtitle stays. onClick closes the screen as a back press.
 */
package com.torteren.batman.app.fc.process

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.activity.DataBindingActivity
import app.databinding.TitleBinding
import com.torteren.batman.app.StringDecoder
import com.torteren.batman.lib.utils.ContextHolder
import com.torteren.scan.clean.batman.R

class ProcessTipActivity : DataBindingActivity<TitleBinding>() {
    override fun getLayoutId(): Int = R.layout.az
    override fun isEnabled(): Boolean = false
    override fun getTitleResId(): Int = 0

    override fun setupContent(savedInstanceState: Bundle?) {
        // elapsedRealtime returns milliseconds since boot, so the difference is the wall-clock
        // time of boot in epoch milliseconds. It is used as both the log tag and part of the
        // message.
        val systemTimeMillis = System.currentTimeMillis()
        val systemTimeNanos = SystemClock.elapsedRealtime()
        val timeDifference = systemTimeMillis - systemTimeNanos
        val logMessage = "$systemTimeMillis $systemTimeNanos $timeDifference"

        Log.d(timeDifference.toString(), logMessage)


        setStatusBar(ContextCompat.getColor(ContextHolder.context, R.color.dg), false)
        val fromText = getIntent().getStringExtra(StringDecoder.decryptString("", ""))
        var str = fromText
        // TextUtils.isEmpty is true for both null and "", so a missing extra takes the fallback
        // branch.
        if (!TextUtils.isEmpty(str)) {
            if (binding != null) {
                val titleView = binding!!.title
                if (titleView != null) {
                    titleView.setText(str)
                }
            }
        } else {
            val stringResult = getString(R.string.je)
            val fromIteratorMapNotNull = StringDecoder.decryptString("", "")
            val replacement = ""
            // Removes every case-sensitive occurrence of the decoded substring from the resource
            // text.
            str = stringResult.replace(fromIteratorMapNotNull, replacement, false)

            if (binding != null) {
                val titleView = binding!!.title
                if (titleView != null) {
                    titleView.setText(str)
                }
            }
        }
        val fromText2 = getIntent().getStringExtra(StringDecoder.decryptString("", ""))
        val subStr = fromText2
        // The subtitle view is left unchanged when this extra is missing or empty.
        if (!TextUtils.isEmpty(subStr)) {
            if (binding != null) {
                binding!!.subtitle.setText(subStr)
            }
        }
    }

    fun onClick(view: View) {
        onBackPressed()
    }
}
