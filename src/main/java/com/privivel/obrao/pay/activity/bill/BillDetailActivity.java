/*
 * Fills a read-only detail screen from the Intent that started it. onCreate inflates the layout,
 * sets up the status bar, wires the back arrow to finish, then copies seven string extras straight
 * into their TextViews. An absent extra comes back as null, which a TextView shows as empty text,
 * so a missing field leaves its row blank instead of failing.
 */
package com.privivel.obrao.pay.activity.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

/**
 * One bill record, as BillActivity hands it over in extras (all strings): card number, amount,
 * type name and detail, the transaction's name, time and serial number. Nothing is fetched.
 */
public class BillDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);

        // The back arrow is the only control; every other view only shows text.
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the screen beneath without setting a result, since nothing on this
                // screen is edited.
                finish();
            }
        });

        ((TextView) findViewById(R.id.tv_amount)).setText(getIntent().getStringExtra("amount"));
        ((TextView) findViewById(R.id.tv_typemc)).setText(getIntent().getStringExtra("typemc"));
        ((TextView) findViewById(R.id.tv_typedetailmc)).setText(getIntent().getStringExtra("typedetailmc"));
        ((TextView) findViewById(R.id.tv_transactionname)).setText(getIntent().getStringExtra("transactionname"));
        ((TextView) findViewById(R.id.tv_cnumber)).setText(getIntent().getStringExtra("cnumber"));
        ((TextView) findViewById(R.id.tv_entertime)).setText(getIntent().getStringExtra("entertime"));
        ((TextView) findViewById(R.id.tv_serialnumber)).setText(getIntent().getStringExtra("serialnumber"));
    }
}
