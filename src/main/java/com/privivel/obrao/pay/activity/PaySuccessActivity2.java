/*
 * Confirms a balance or points transfer, showing the "amt" extra as the amount and choosing the
 * heading from the "cptype" extra. The back key is swallowed, so the screen closes only through
 * mBtnOk.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;

public class PaySuccessActivity2 extends BaseActivity {

    int cptype;

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String amt = getIntent().getStringExtra("amt");
        // The default of 1 means a missing extra is treated as a balance transfer; any other value
        // shows the points message.
        cptype = getIntent().getIntExtra("cptype",1);
        findViewById(R.id.mBtnOk).setOnClickListener(v -> finish());
        TextView tv_consumption_name = findViewById(R.id.tv_consumption_name);
        TextView tv_consumption_amount_of_money = ((TextView) findViewById(R.id.tv_consumption_amount_of_money));
        tv_consumption_amount_of_money.setText(amt);

        if (cptype==1){
            tv_consumption_name.setText("余额转账成功");
        }else {
            tv_consumption_name.setText("积分转账成功");
        }

    }

    @Override
    public void onBackPressed() {
        System.out.println("按下了back键   onBackPressed()");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning false without calling super, together with an onBackPressed that only prints,
        // keeps the back key from finishing this screen.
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
