/*
 * Shows a payment-success screen with the amount passed in the "amt" extra, and returns to a fresh
 * IntegralShoppingActivity when OK is tapped.
 */
package com.privivel.obrao.pay.activity.shoppingmall3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.utils.comm.ActivityManager;

public class IntegralPaySuccessActivity extends BaseActivity {

    private String amt;

    @Override
    protected void initView(Bundle savedInstanceState) {
        amt = getIntent().getStringExtra("amt");
        findViewById(R.id.mBtnOk).setOnClickListener(v -> {
            // Any IntegralShoppingActivity still registered with ActivityManager is finished
            // before the new one starts, so the earlier instance is not left beneath it; the new
            // one gets type 0.
            Activity activity = ActivityManager.getInstance().isThisActivity(IntegralShoppingActivity.class);
            if (activity!=null){
                activity.finish();
            }
            Intent intent = new Intent(IntegralPaySuccessActivity.this, IntegralShoppingActivity.class);
            intent.putExtra("type",0);
            startActivity(intent);
            finish();
        });
        ((TextView) findViewById(R.id.tv_consumption_amount_of_money)).setText(amt);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_pay_success;
    }

    /**
     * Super is not called, so pressing back does not finish this screen.
     */
    @Override
    public void onBackPressed() {
        System.out.println("按下了back键   onBackPressed()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key-down returns false without reaching super; every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("DDDDD", "PPPPPPP");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
