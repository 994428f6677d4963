package com.privivel.obrao.pay.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

/**
 * Rich-text page of a banner entry: shows the HTML given as the "data" extra (a banner's CENTENT).
 * FuwenbenActivity does the same for a news article, with its title, author and date.
 */
public class Fuwenben2Activity extends BaseActivity {

    @BindView(R.id.mWebView)
    WebView mWebView;
    String CENTENT;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_fuwenben2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setLeftIcon(R.mipmap.fanhui);
        setTitleText("详情");
        CENTENT = getIntent().getStringExtra("data");
    }

    @Override
    protected void initData() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.loadDataWithBaseURL(null, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>" + CENTENT + "</body></html>", "text/html", "utf-8", null);
    }
}
