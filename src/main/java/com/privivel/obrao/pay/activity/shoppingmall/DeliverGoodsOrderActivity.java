/*
 * Inflates activity_deliver_goods_order on creation and stops there; it binds no views, loads no
 * data and holds no state of its own.
 */
package com.privivel.obrao.pay.activity.shoppingmall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;

//待发货
public class DeliverGoodsOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_goods_order);
    }
}
