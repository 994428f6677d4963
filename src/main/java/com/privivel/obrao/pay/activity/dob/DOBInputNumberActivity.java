/*
 * Screen where the user confirms a card number before opening its records. The number comes only
 * from the "cnumber" extra the screen was started with and is shown in the text field. The choose
 * button opens DOBCardBagActivity to pick a card. The confirm button forwards the number to
 * DOBRecordActivity, or shows a dialog when no number was given.
 */
package com.privivel.obrao.pay.activity.dob;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

public class DOBInputNumberActivity extends AppCompatActivity implements View.OnClickListener {
    private Button mChooseCard;
    private Button mSure;
    private ImageView mBack;
    private EditText mCardNumber;
    private String cnumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dob_input_number);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
        // Replaces the listener initView just set on the back icon, so back opens MainActivity and
        // onClick never sees this view.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });
        Intent constintent = getIntent();
        // A missing extra leaves the field empty.
        cnumber = constintent.getStringExtra("cnumber");
        if (cnumber == null) {
            mCardNumber.setText("");
        } else {
            mCardNumber.setText(cnumber);
        }
    }

    private void initView() {
        mChooseCard = findViewById(R.id.bt_choose_card);
        mSure = findViewById(R.id.bt_sure);
        mChooseCard.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mCardNumber = findViewById(R.id.et_card_number);
        // onClick has no case for the text field, so a tap on it does nothing there.
        mCardNumber.setOnClickListener(this);
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_choose_card: //选择卡号
                Intent intent = new Intent(DOBInputNumberActivity.this, DOBCardBagActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_sure: //确定
                // Checks the number from the launch extra, not the EditText contents; an empty
                // string counts as missing, just like null.
                if (TextUtils.isEmpty(cnumber)) {
                    DialogTool.showToastDialog(this, "请选择卡号");
                } else {
                    Intent intent1 = new Intent(DOBInputNumberActivity.this, DOBRecordActivity.class);
                    intent1.putExtra("cnumber", cnumber);
                    startActivity(intent1);
                }
                break;
        }

    }
}
