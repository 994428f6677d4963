/*
 * Shows the paid amount after a successful payment. On OK it clears the purchase flow from the
 * back stack, then routes on. A type extra of 1 goes to MainActivity. Otherwise IS_NOT_PACKAGE
 * chooses between the order list and JuanBaoActivity, and each is started only after finishing
 * whichever earlier flow screens ActivityManager still finds. Neither back-key override finishes
 * the screen, so OK is the exit.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.utils.comm.ActivityManager;

public class PaySuccessActivity extends BaseActivity {
    private String amt;
    /**
     * Defaults to 0 when the extra is absent, so only an explicit 1 selects MainActivity.
     */
    int type;
    /**
     * Compared with "1" in the click handler; any other string takes the JuanBaoActivity route.
     */
    String IS_NOT_PACKAGE;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This local, not the amt field, is the value the amount text view shows at the end of
        // initView.
        String amt = getIntent().getStringExtra("amt");
        type = getIntent().getIntExtra("type", 0);
        IS_NOT_PACKAGE=getIntent().getStringExtra("IS_NOT_PACKAGE");
        findViewById(R.id.mBtnOk).setOnClickListener(v -> {
            // The type 1 route skips all cleanup and opens MainActivity on top of whatever screens
            // remain.
            if (type == 1) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                // Route for "1": six flow screens are finished, ShoppingActivity included, and the
                // order list then opens with type 0.
                if(IS_NOT_PACKAGE.equals("1")){
                    // Each lookup returns the running instance or null, so screens not on the
                    // stack are simply skipped.
                    Activity galleryActivitya = ActivityManager.getInstance().isThisActivity(ShoppingActivity.class);
                    if (galleryActivitya != null) {
                        galleryActivitya.finish();
                    }
                    Activity goodDetail = ActivityManager.getInstance().isThisActivity(GoodsDetailActivity.class);
                    if (goodDetail != null) {
                        goodDetail.finish();
                    }
                    Activity mShopingPayActivity = ActivityManager.getInstance().isThisActivity(ShopingPayActivity.class);
                    if (mShopingPayActivity != null) {
                        mShopingPayActivity.finish();
                    }
                    Activity mShoppingPayCardBalanceActivity = ActivityManager.getInstance().isThisActivity(ShoppingPayCardBalanceActivity.class);
                    if (mShoppingPayCardBalanceActivity != null) {
                        mShoppingPayCardBalanceActivity.finish();
                    }
                    Activity mShoppingPayCardIntegralActivity = ActivityManager.getInstance().isThisActivity(ShoppingPayCardIntegralActivity.class);
                    if (mShoppingPayCardIntegralActivity != null) {
                        mShoppingPayCardIntegralActivity.finish();
                    }
                    Activity mShoppingPayCard = ActivityManager.getInstance().isThisActivity(ShoppingPayCard.class);
                    if (mShoppingPayCard != null) {
                        mShoppingPayCard.finish();
                    }


                    // Started after the cleanup, so the screens finished above are not left
                    // beneath the order list.
                    Intent intent = new Intent(this, OrderListActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    finish();
                }else{
                    Activity goodDetail = ActivityManager.getInstance().isThisActivity(GoodsDetailActivity.class);
                    if (goodDetail != null) {
                        goodDetail.finish();
                    }
                    Activity mShopingPayActivity = ActivityManager.getInstance().isThisActivity(ShopingPayActivity.class);
                    if (mShopingPayActivity != null) {
                        mShopingPayActivity.finish();
                    }
                    Activity mShoppingPayCardBalanceActivity = ActivityManager.getInstance().isThisActivity(ShoppingPayCardBalanceActivity.class);
                    if (mShoppingPayCardBalanceActivity != null) {
                        mShoppingPayCardBalanceActivity.finish();
                    }
                    Activity mShoppingPayCardIntegralActivity = ActivityManager.getInstance().isThisActivity(ShoppingPayCardIntegralActivity.class);
                    if (mShoppingPayCardIntegralActivity != null) {
                        mShoppingPayCardIntegralActivity.finish();
                    }
                    Activity galleryActivity = ActivityManager.getInstance().isThisActivity(JuanBaoActivity.class);
                    if (galleryActivity != null) {
                        galleryActivity.finish();
                    }
                    Activity OrderListActivity = ActivityManager.getInstance().isThisActivity(OrderListActivity.class);
                    if (OrderListActivity != null) {
                        OrderListActivity.finish();
                    }
                    Activity mShoppingPayCard = ActivityManager.getInstance().isThisActivity(ShoppingPayCard.class);
                    if (mShoppingPayCard != null) {
                        mShoppingPayCard.finish();
                    }
                    Intent intent = new Intent(this, JuanBaoActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    finish();
                }



            }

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
     * Only prints; the superclass is not called, so Back does not finish this screen.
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
