package com.torteren.batman.app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.l0_2;

// Keeps every URL from loading in the WebView
@l0_2
public final class BlockingWebViewClient extends WebViewClient {

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
