/*
 * Shows a payment-success screen on the same layout as PaySuccessActivity2, with the amount view
 * holding a fixed success text instead of an amount. The OK button opens MainActivity and closes
 * this screen, and the back key is ignored.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

public class PaySuccessActivity3 extends BaseActivity {

    private String amt;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        findViewById(R.id.mBtnOk).setOnClickListener(v -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
        ((TextView) findViewById(R.id.tv_consumption_amount_of_money)).setText("支付成功");

    }

    @Override
    public void onBackPressed() {
        System.out.println("按下了back键   onBackPressed()");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is reported as unhandled and super is skipped, matching onBackPressed, so
        // the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("DDDDD","PPPPPPP");
            return false;
        }else
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void initData() {
    }
}
