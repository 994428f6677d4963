/*
 * First step of a transfer: the user types or picks a destination card number and confirms it. The
 * choose button opens TransferDepositCardBagActivity, which starts this screen again with the
 * picked number in the "cnumber" extra, and that number pre-fills the field. Confirming passes the
 * field's text on to TransferDepositDetailActivity.
 */
package com.privivel.obrao.pay.activity.transferdeposit;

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

public class TransferDepositInputNumberActivity extends AppCompatActivity implements View.OnClickListener {
    private Button mChooseCard;
    private Button mSure;
    private EditText mCardNumber;
    private ImageView mBack;
    private String cnumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_deposit_input_number);
        WindowUtils.setStatusBarFullTransparent(this);

        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();

        // Replaces the listener that initView set on mBack, so the back arrow finishes the screen
        // instead of reaching onClick, which has no case for it.
        mBack.setOnClickListener(new View.OnClickListener() {
            //触发onClick事件的           时候会调用onClick函数, (如果不使用OnClickListener，也可让Activity实现OnClickListener接口)
            @Override
            public void onClick(View v) {            //当触发时要执行的动作写在其中
                finish();       //finish当前Activity，返回之前的Activity页面
            }
        });


        Intent intent = getIntent();
        cnumber = intent.getStringExtra("cnumber");
        // A missing extra leaves the field empty, while a number from the card bag screen
        // pre-fills it.
        if (cnumber == null) {
            mCardNumber.setText("");
        } else {
            mCardNumber.setText(cnumber);
        }
    }

    private void initView() {
        mChooseCard = findViewById(R.id.bt_choose_card);
        mSure = findViewById(R.id.bt_sure);
        mChooseCard.setOnClickListener((View.OnClickListener) this);
        mSure.setOnClickListener((View.OnClickListener) this);

        mCardNumber = findViewById(R.id.et_card_number);
        mCardNumber.setOnClickListener((View.OnClickListener) this);


        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_choose_card:
                startActivity(new Intent(this, TransferDepositCardBagActivity.class));
                break;
            case R.id.bt_sure:
                // The field text is read as typed, and only an empty field is rejected below.
                cnumber = mCardNumber.getText().toString();
                if (TextUtils.isEmpty(cnumber)) {
                    DialogTool.showToastDialog(TransferDepositInputNumberActivity.this, "请选择卡号");
                    return;
                }
                // The destination number travels on in the same "cnumber" extra that the detail
                // screen reads in its onCreate.
                Intent intent = new Intent(this, TransferDepositDetailActivity.class);
                intent.putExtra("cnumber", cnumber);
                startActivity(intent);
                break;
        }
    }
}
