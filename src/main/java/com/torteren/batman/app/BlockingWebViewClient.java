package com.torteren.batman.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;

// Keeps every URL from loading in the WebView
@Keep
public final class BlockingWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
