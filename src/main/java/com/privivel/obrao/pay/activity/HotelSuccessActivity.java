/*
 * Shows the paid amount after a hotel payment. When OK is pressed, it finishes the earlier
 * hotel-flow screens still registered with ActivityManager, opens OrderCheckActivity with the
 * order id, and closes itself. The back key is absorbed in both onBackPressed and onKeyDown, so OK
 * is the only way off this screen. It expects the amt and id extras, as sent by
 * HotelPayCardIntegralActivity.
 */
package com.privivel.obrao.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.base.BaseActivity;
import com.privivel.obrao.pay.utils.comm.ActivityManager;

public class HotelSuccessActivity extends BaseActivity {
    TextView tv_consumption_amount_of_money;
    String id;

    @Override
    protected void initView(Bundle savedInstanceState) {

        String amt=getIntent().getStringExtra("amt");
        // Kept in a field because the OK handler forwards it to OrderCheckActivity.
        id=getIntent().getStringExtra("id");

        tv_consumption_amount_of_money=(TextView)findViewById(R.id.tv_consumption_amount_of_money);
        tv_consumption_amount_of_money.setText(amt);

        findViewById(R.id.mBtnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Close every activity of the hotel booking and payment flow
                Activity mHotelDetailsActivity=ActivityManager.getInstance().isThisActivity(HotelDetailsActivity.class);
                // Each lookup can yield null, and the check skips any screen that was not found.
                // This way the flow closes cleanly whichever pay screens the user actually passed
                // through.
                if(mHotelDetailsActivity!=null){
                    mHotelDetailsActivity.finish();
                }
                Activity mHotelOrderActivity=ActivityManager.getInstance().isThisActivity(HotelOrderActivity.class);
                if(mHotelOrderActivity!=null){
                    mHotelOrderActivity.finish();
                }
                Activity mHotelpayActivity=ActivityManager.getInstance().isThisActivity(HotelpayActivity.class);
                if(mHotelpayActivity!=null){
                    mHotelpayActivity.finish();
                }

                Activity mHotelPayCardBalanceActivity=ActivityManager.getInstance().isThisActivity(HotelPayCardBalanceActivity.class);
                if(mHotelPayCardBalanceActivity!=null){
                    mHotelPayCardBalanceActivity.finish();
                }
                Activity mHotelPayCardIntegralActivity=ActivityManager.getInstance().isThisActivity(HotelPayCardIntegralActivity.class);
                if(mHotelPayCardIntegralActivity!=null){
                    mHotelPayCardIntegralActivity.finish();
                }
                Activity mHotelPayCard=ActivityManager.getInstance().isThisActivity(HotelPayCard.class);
                if(mHotelPayCard!=null){
                    mHotelPayCard.finish();
                }


                // The order list is closed too, so the order check screen opened below is the next
                // screen and not a stale list.
                Activity mHotelOrderListActivity=ActivityManager.getInstance().isThisActivity(HotelOrderListActivity.class);
                if(mHotelOrderListActivity!=null){
                    mHotelOrderListActivity.finish();
                }


                // The next screen is started before finish(), so the new screen is already on its
                // way when this one closes.
                Intent intent=new Intent(HotelSuccessActivity.this,OrderCheckActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                finish();
            }
        });



    }

    @Override
    protected int setLayoutContent() {
        return R.layout.activity_hotel_success;
    }

    @Override
    protected void initData() {

    }
    @Override
    public void onBackPressed() {
        // Only logs a line and does not call super, so pressing back leaves this screen open.
        System.out.println("按下了back键   onBackPressed()");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.e("DDDDD","PPPPPPP");
            // Returning false without calling super means the activity's default back handling
            // never runs. Other keys still reach super.
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }



    }
}
