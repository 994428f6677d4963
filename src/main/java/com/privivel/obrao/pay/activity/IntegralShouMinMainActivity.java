/*
 * Static page explaining points: it sets the title "积分说明", uses the fanhui icon on the left, and
 * loads no data.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

public class IntegralShouMinMainActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleText("积分说明");
        setLeftIcon(R.mipmap.fanhui);
    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_integral_shou_min_main;
    }

    @Override
    protected void initData() {

    }
}
