/*
 * Shows a screen whose OK button closes it, while the back key does not. onBackPressed only prints
 * a line, and onKeyDown returns false for the back key without calling the superclass.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

public class YuZhiSuccesActivity extends BaseActivity {


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle outState) {
        findViewById(R.id.mBtnOk).setOnClickListener(v -> {
            finish();//关闭当前页面
        });

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_yu_zhi_succes;
    }

    @Override
    //监听到返回按钮点击事件
    public void onBackPressed() {
        System.out.println("按下了back键   onBackPressed()");
    }

    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            Log.e("DDDDD","PPPPPPP");
            // Returning false here skips the superclass handling of the back key press.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
