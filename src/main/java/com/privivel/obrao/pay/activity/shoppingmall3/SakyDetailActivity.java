/*
 * Displays HTML passed in the Intent's "data" extra in a WebView titled 活动详情. It appends a script
 * that stretches every image to full width with automatic height, and it makes no network
 * requests.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

public class SakyDetailActivity extends BaseActivity {

    String data;
    @BindView(R.id.mWebView) WebView mWebView;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_saky_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("活动详情");
        setLeftIcon(R.mipmap.fanhui);
        data = getIntent().getStringExtra("data");
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The script runs after the passed markup, so it sees all of its images; if the extra is
        // missing, Java string concatenation puts the text "null" before the script.
        final String html = data + "<script type=\"text/javascript\">var imgs = document.getElementsByTagName('img');for(var i = 0; i<imgs.length; i++){imgs[i].style.width = '100%';imgs[i].style.height = 'auto';}</script>";
        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
