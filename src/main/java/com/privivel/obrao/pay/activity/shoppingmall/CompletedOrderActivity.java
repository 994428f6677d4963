/*
 * Inflates activity_completed_order when created and nothing more; no views are bound, no data is
 * fetched and no state is kept.
 */
package com.privivel.obrao.pay.activity.shoppingmall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;

//已完成
public class CompletedOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_order);
    }
}
