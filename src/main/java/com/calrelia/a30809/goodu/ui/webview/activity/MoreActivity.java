/*
 * Shows an activity's detail web page. The ActivityBean arrives as the "getUrl" Intent extra, and
 * its url is loaded in a WebView with JavaScript enabled that fills the screen.
 */
package com.calrelia.a30809.goodu.ui.webview.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrelia.a30809.goodu.bean.message.ActivityBean;

/**
 * 活动详情里"查看详情"打开的网页, 活动在Intent的"getUrl"里
 */
public class MoreActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must put an ActivityBean under "getUrl"; without that extra, bean is null and
        // the loadUrl line below throws.
        ActivityBean bean = getIntent().getParcelableExtra("getUrl");
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面里的链接继续在这里打开
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(bean.getUrl());
    }
}
