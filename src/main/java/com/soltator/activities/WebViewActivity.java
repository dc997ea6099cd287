/*
 * Shows a URL from the intent in a full-screen WebView with JavaScript on, and closes at once when
 * no URL is given.
 */
package com.soltator.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the web page in extra "web_url" inside the app. */
public class WebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient makes followed links load inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        String url = getIntent().getStringExtra("web_url");
        if (url == null) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }
}
