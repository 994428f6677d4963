/*
 * Lets the user enter or confirm the source card number, prefilled from a "cnumber" extra, and
 * forwards it as "cnumber" to TransferAccountsDetailActivity, which opens above this screen on the
 * stack. The choose-card button opens the card bag with startActivity, so no selection is read
 * back here.
 */
package com.privivel.obrao.pay.activity.transferaccounts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

public class TransferAccountsInputNumberActivity extends AppCompatActivity implements View.OnClickListener {


    private Button mChooseCard;
    private Button mSure;
    private EditText mCardNumber;
    private String cnumber;
    private ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_accounts_input_number);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(this.getWindow());//亮~~~~~~~~~~
        initView();
        // This replaces the listener initView registered on mBack, so the back icon simply
        // finishes; onClick has no case for it anyway.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cnumber = getIntent().getStringExtra("cnumber");
        // A missing extra leaves the field empty rather than showing null.
        if (cnumber == null) {
            mCardNumber.setText("");
        } else {
            mCardNumber.setText(cnumber);
        }
    }

    private void initView() {
        mChooseCard = (Button) findViewById(R.id.bt_choose_card);
        mSure = (Button) findViewById(R.id.bt_sure);
        mChooseCard.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mCardNumber = (EditText) findViewById(R.id.et_card_number);
        mCardNumber.setOnClickListener(this);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_choose_card:
                Intent intent = new Intent(TransferAccountsInputNumberActivity.this, TransferAccountsCardBagActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_sure:
                // The text is not trimmed, so a value of only spaces passes the emptiness check
                // and is forwarded.
                cnumber = mCardNumber.getText().toString();
                if (TextUtils.isEmpty(cnumber)) {
                    DialogTool.showToastDialog(this, "请选择卡号");
                    return;
                }
                Intent intent1 = new Intent(TransferAccountsInputNumberActivity.this, TransferAccountsDetailActivity.class);
                intent1.putExtra("cnumber", cnumber);
                startActivity(intent1);
                break;
        }
    }
}
