/*
 * Confirms a completed return. The OK button is the only way off the screen, because the back key
 * is swallowed. The button also closes a card-bag detail screen if one is still open.
 */
package com.privivel.obrao.pay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.activity.cardbag.CardBagDetailActivity;
import com.privivel.obrao.pay.utils.comm.ActivityManager;

/**
 * 归还成功
 */
public class GuiHuanSuccesActivity extends BaseActivity {

    String flag;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_gui_huan_succes;
    }

    TextView tv_consumption_amount_of_money;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tv_consumption_amount_of_money = findViewById(R.id.tv_consumption_amount_of_money);
        findViewById(R.id.mBtnOk).setOnClickListener(v -> {
            // ActivityManager is asked for a live CardBagDetailActivity; the result is null when
            // that screen is not open, so finish is called only on an instance that was found.
            Activity mActivity = ActivityManager.getInstance().isThisActivity(CardBagDetailActivity.class);
            if (mActivity != null) {
                mActivity.finish();
            }
            // This screen closes in either case.
            finish();
        });
    }



    /**
     * 拦截返回键
     */
    @Override
    public void onBackPressed() {
        // super is not called, so pressing back only logs a line and the screen stays open.
        System.out.println("按下了back键   onBackPressed()");
    }


    /**
     * 拦截返回键按下事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("DDDDD", "PPPPPPP");
            // The back key returns false without calling super, so it never reaches the default
            // key handling.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {

    }
}
