/*
 * Inflates activity_to_be_paid_order when created and does nothing else; no payment data is
 * loaded, shown or sent from this code.
 */
package com.privivel.obrao.pay.activity.shoppingmall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;

//待支付
public class ToBePaidOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_to_be_paid_order);
    }
}
