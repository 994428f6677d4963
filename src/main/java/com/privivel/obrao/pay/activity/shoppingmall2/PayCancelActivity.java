/*
 * Shows the amount from the amt extra after a cancelled payment, with one OK button as the way
 * out. Pressing OK closes any running ShoppingActivity, starts a new one with type 0 and finishes
 * this screen.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.utils.comm.ActivityManager;

public class PayCancelActivity extends BaseActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        String amt = getIntent().getStringExtra("amt");
        findViewById(R.id.mBtnOk).setOnClickListener(v -> {
            // isThisActivity yields the running instance or null; finishing it first means the new
            // ShoppingActivity is not stacked on an older one.
            Activity galleryActivity = ActivityManager.getInstance().isThisActivity(ShoppingActivity.class);
            if (galleryActivity != null) {
                galleryActivity.finish();
            }
            Intent   intent=new Intent(this,ShoppingActivity.class);
            intent.putExtra("type",0);
            startActivity(intent);
             finish();
        });
        ((TextView)findViewById(R.id.tv_consumption_amount_of_money)).setText(amt);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_pay_cancel;
    }


    /**
     * Neither back-key override finishes the activity: onBackPressed only prints, and onKeyDown
     * answers Back without calling the superclass.
     */
    @Override
    public void onBackPressed() {
        System.out.println("按下了back键   onBackPressed()");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("DDDDD", "PPPPPPP");
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
