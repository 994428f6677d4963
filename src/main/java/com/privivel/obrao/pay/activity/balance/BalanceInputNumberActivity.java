/*
 * Holds a card-number field and two buttons. One button opens the card list, and the other opens
 * BalanceDetailActivity for the card this screen was started with. onCreate fills the field from
 * the cnumber extra, and the confirm check reads the cnumber field that holds the same extra.
 */
package com.privivel.obrao.pay.activity.balance;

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

/**
 * Entry screen for a card number. The confirm button needs one passed in as the cnumber extra,
 * and hands it on to BalanceDetailActivity with the card's other extras (cardtype, totalamount,
 * totalintegral).
 */
public class BalanceInputNumberActivity extends AppCompatActivity implements View.OnClickListener {


    private ImageView mIvBack;
    private Button mBtChooseCard;
    private Button mBtSure;
    private EditText mEtCardNumber;
    private String cnumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_input_number);
        WindowUtils.setStatusBarFullTransparent(BalanceInputNumberActivity.this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
        // Set after initView, so it replaces the listener initView gave mIvBack, and this is what
        // closes the screen.
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cnumber = getIntent().getStringExtra("cnumber");
        // A missing extra shows an empty field and leaves cnumber null, which the confirm button
        // rejects.
        if (cnumber == null) {
            mEtCardNumber.setText("");
        } else {
            mEtCardNumber.setText(cnumber);
        }
    }

    private void initView() {
        mBtChooseCard = (Button) findViewById(R.id.bt_choose_card);
        mBtSure = (Button) findViewById(R.id.bt_sure);
        mBtChooseCard.setOnClickListener(this);
        mBtSure.setOnClickListener(this);
        mEtCardNumber = (EditText) findViewById(R.id.et_card_number);
        mEtCardNumber.setOnClickListener(this);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_choose_card:
                // Started without asking for a result; tapping a card in that list opens the
                // detail screen directly.
                Intent intent = new Intent(BalanceInputNumberActivity.this, BalanceCardBagActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_sure:
                // isEmpty covers both a null and an empty card number, and the dialog asks the
                // user to choose a card.
                if (TextUtils.isEmpty(cnumber)) {
                    DialogTool.showToastDialog(BalanceInputNumberActivity.this, "请选择卡号");
                    return;
                }
                Intent intent1 = new Intent(BalanceInputNumberActivity.this, BalanceDetailActivity.class);
                intent1.putExtra("cnumber", cnumber);
                // putExtras runs after putExtra, so the incoming cnumber overwrites the one just
                // set; both hold the same string.
                intent1.putExtras(getIntent());
                startActivity(intent1);
                break;
        }

    }
}
