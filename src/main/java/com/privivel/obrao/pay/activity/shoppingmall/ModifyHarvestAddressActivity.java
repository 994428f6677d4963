/*
 * Inflates activity_modify_harvest_address when created and does nothing else, so no address is
 * loaded, edited or returned to the caller by this code.
 */
package com.privivel.obrao.pay.activity.shoppingmall;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;

//修改收货地址
public class ModifyHarvestAddressActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_harvest_address);
    }
}
