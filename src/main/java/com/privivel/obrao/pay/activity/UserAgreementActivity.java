package com.privivel.obrao.pay.activity;

import android.os.Bundle;

import com.privivel.obrao.pay.InfoUtils;

/**
 * The user agreement, a web page on the app's server (userAgreement.html).
 */
public class UserAgreementActivity extends UrlActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("用户协议");
        url = InfoUtils.getURL() + "userAgreement.html";
    }
}
