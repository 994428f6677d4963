package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

/**
 * Web page: loads the URL given as the "data" extra (a news link, a live stream, a health report
 * page), following its links inside this screen.
 */
public class UrlActivity extends BaseActivity {

    WebView mWebView;
    String url;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_url;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setLeftIcon(R.mipmap.fanhui);
        setTitleText("详情");
        mWebView = findViewById(R.id.mWebView);
        url = getIntent().getStringExtra("data");
    }

    @Override
    protected void initData() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.setWebViewClient(new WebViewClient());
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Back steps through the page's history before closing the screen.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
