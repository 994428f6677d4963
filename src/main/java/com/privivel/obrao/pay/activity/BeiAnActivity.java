package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

/**
 * The record-filing (ICP 备案) page: loads the URL its caller passes as the "data" extra.
 */
public class BeiAnActivity extends BaseActivity {

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setLeftIcon(R.mipmap.fanhui);
        setTitleText("备案信息");
    }

    @Override
    protected void initData() {
        WebView mWebView = findViewById(R.id.mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("data"));
    }
}
