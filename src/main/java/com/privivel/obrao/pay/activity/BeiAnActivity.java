package com.privivel.obrao.pay.activity;

import android.os.Bundle;


/**
 * The record-filing (ICP 备案) page: loads the URL its caller passes as the "data" extra.
 */
public class BeiAnActivity extends UrlActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("备案信息");
    }
}
