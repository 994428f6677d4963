package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privivel.obrao.pay.InfoUtils;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

/**
 * The user agreement, a web page on the app's server (userAgreement.html).
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setLeftIcon(R.mipmap.fanhui);
        setTitleText("用户协议");
    }

    @Override
    protected void initData() {
        WebView mWebView = findViewById(R.id.mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(InfoUtils.getURL() + "userAgreement.html");
    }
}
