package com.privivel.obrao.pay.activity;

import android.os.Bundle;

import com.privivel.obrao.pay.InfoUtils;

/**
 * The privacy policy, a web page on the app's server (privacyPolicy.html).
 */
public class PrivacyUrlActivity extends UrlActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("隐私政策");
        url = InfoUtils.getURL() + "privacyPolicy.html";
    }
}
