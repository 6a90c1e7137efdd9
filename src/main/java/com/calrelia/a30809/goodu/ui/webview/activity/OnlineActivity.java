/*
 * Opens the online customer service page. The router reaches it at /activity/OnlineActivity, and
 * it fills the screen with a WebView that runs JavaScript and loads URLService.WEBVIEW.
 */
package com.calrelia.a30809.goodu.ui.webview.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calrelia.a30809.goodu.service.URLService;

/**
 * 在线客服网页
 */
@Route(path = "/activity/OnlineActivity")
public class OnlineActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the user follows inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(URLService.WEBVIEW);
    }
}
