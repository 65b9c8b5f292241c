/*
 * Loads one page in the WebView p and picks both the page and the title from the URL extra.
 * onCreate reads the extra into intentUrl before super.onCreate and then calls init. init sets
 * targetUrl to one of two addresses by comparing intentUrl with PRIMARY_PAGE. It then configures
 * the WebView, installs BlockingWebViewClient, removes three JavaScript interfaces and loads the
 * page. getTitleResId uses the same comparison to choose between two titles.
 */
package com.torteren.batman.app

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import app.activity.DataBindingActivity
import app.databinding.BaseWebViewBinding
import com.mbridge.msdk.video.bt.component.e_2
import com.torteren.scan.clean.batman.R

/**
 * 根据传入的参数加载对应的网页
 */
class WebPageONESCANCLEAN : DataBindingActivity<BaseWebViewBinding>() {
    companion object {
        @JvmField
        val EXTRA_URL = StringDecoder.decryptString("", "")
        @JvmField
        val PRIMARY_PAGE = StringDecoder.decryptString("", "")

        fun start(activity: DataBindingActivity<*>, url: String?) {
            val intent = Intent(activity, WebPageONESCANCLEAN::class.java)
            intent.putExtra(StringDecoder.decryptString("", ""), url)
            activity.startActivity(intent)
        }
    }

    /**
     * Replaced in onCreate by the extra, which is null when the intent has no EXTRA_URL.
     */
    @JvmField
    var intentUrl: String? = StringDecoder.decryptString("", "")
    @JvmField
    var targetUrl: String = StringDecoder.decryptString("", "")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Wall clock minus time since boot gives the estimated boot time; for example 50000 minus
        // 20000 logs 30000, which is also used as the tag.
        val currentTimeMillis = System.currentTimeMillis()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val value = currentTimeMillis - elapsedRealtime
        Log.d(
            value.toString(),
            e_2.g(currentTimeMillis, ' ', elapsedRealtime).append(' ').append(value).toString()
        )
        // Read before super.onCreate, so getTitleResId already has it if the base class asks for
        // the title during that call.
        intentUrl = intent.getStringExtra(EXTRA_URL)
        super.onCreate(savedInstanceState)
        init()
    }

    fun init() {
        e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
        // TextUtils.equals accepts null; a missing extra matches PRIMARY_PAGE only if PRIMARY_PAGE
        // is also null.
        targetUrl =
            if (TextUtils.equals(intentUrl, PRIMARY_PAGE)) StringDecoder.decryptString(
                "",
                ""
            ) else StringDecoder.decryptString(
                "",
                ""
            )
        // A zoom of 100 keeps page text at its own size regardless of the system font scale.
        binding!!.p.settings.textZoom = 100
        binding!!.p.settings.domStorageEnabled = true
        binding!!.p.settings.databaseEnabled = true
        binding!!.p.settings.javaScriptEnabled = true
        // These two together honor the page's viewport width and zoom out so the content fits the
        // screen width.
        binding!!.p.settings.loadWithOverviewMode = true
        binding!!.p.settings.useWideViewPort = true
        binding!!.p.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        binding!!.p.requestFocus(View.FOCUS_DOWN)
        // Installed before loadUrl, so the first page load already goes through this client.
        binding!!.p.webViewClient = BlockingWebViewClient()
        // Clears any JavaScript bridges registered under these three names before the page can run
        // script.
        binding!!.p.removeJavascriptInterface(
            StringDecoder.decryptString(
                "",
                ""
            )
        )
        binding!!.p.removeJavascriptInterface(
            StringDecoder.decryptString(
                "",
                ""
            )
        )
        binding!!.p.removeJavascriptInterface(
            StringDecoder.decryptString(
                "",
                ""
            )
        )
        // Runs last, after every setting and the client are in place.
        binding!!.p.loadUrl(targetUrl)
    }

    override fun getLayoutId(): Int {
        return R.layout.av
    }

    override fun getTitleResId(): Int {
        return if (TextUtils.equals(intentUrl, PRIMARY_PAGE)) R.string.p3 else R.string.p4
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        e_2.h("com.torteren.batman.app.intent", "context", "com.torteren.batman.app", "index", 72000)
    }
}
