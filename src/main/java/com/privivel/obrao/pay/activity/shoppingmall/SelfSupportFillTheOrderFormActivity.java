/*
 * Inflates activity_self_support_fill_the_order_form on creation and nothing else; it reads no
 * intent extras, binds no views and submits no order here.
 */
package com.privivel.obrao.pay.activity.shoppingmall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;

//自营填写订单表单
public class SelfSupportFillTheOrderFormActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_support_fill_the_order_form);
    }
}
