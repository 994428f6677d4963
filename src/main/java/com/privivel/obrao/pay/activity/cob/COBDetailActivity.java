/*
 * Shows the card number passed in through the "cnumber" extra and echoes whatever amount the user
 * types into a second text view. The confirm button sends the amount and card number to
 * COBPayActivity, and the change button sends the card number to COBChangeCardActivity. The card
 * number is read once in onCreate and shared by both branches of onClick. initView has to run
 * before any listener is attached, because it is what fills the view fields.
 */
package com.privivel.obrao.pay.activity.cob;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.UserIntegralAndBalanceInfor;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

import java.util.ArrayList;

public class COBDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mShowCardNumber;
    private Button mSure;
    private EditText mInputMoney;
    private TextView mActualMoney;
    private Button mChange;
    private ImageView mBack;
    private String cnumber;
    private ArrayList<UserIntegralAndBalanceInfor.DataBean> dataBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cob_detail);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
        // This replaces the listener that initView put on the back image, so a tap finishes the
        // activity directly and never reaches onClick.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // getStringExtra yields null when the extra is absent, and that null is then shown here
        // and forwarded by both click branches.
        cnumber = intent.getStringExtra("cnumber");
        mShowCardNumber.setText(cnumber);
        mInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is copied on every change, so the second view always
                // matches the field exactly; typing "12.5" shows "12.5", with no conversion.
                mActualMoney.setText(s.toString());
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        mShowCardNumber = (TextView) findViewById(R.id.tv_show_card_number);
        mSure = (Button) findViewById(R.id.bt_sure);
        mSure.setOnClickListener(this);
        mInputMoney = (EditText) findViewById(R.id.et_input_money);
        mActualMoney = (TextView) findViewById(R.id.tv_actual_money);
        mActualMoney.setOnClickListener(this);
        mChange = (Button) findViewById(R.id.bt_change);
        mChange.setOnClickListener(this);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_sure:
                // Input that is only whitespace counts as empty and triggers the prompt, but the
                // extra below carries the untrimmed text.
                if (TextUtils.isEmpty(mInputMoney.getText().toString().trim())) {
                    DialogTool.showToastDialog(this, "请输入金额");
                } else {
                    Intent intent = new Intent(this, COBPayActivity.class);
                    intent.putExtra("number", mInputMoney.getText().toString());
                    intent.putExtra("cnumber", cnumber);
                    startActivity(intent);
                }
                break;
            case R.id.bt_change:
                // This variable is scoped to the switch block, while the one in the bt_sure branch
                // lives only inside its else block, so the two names do not collide.
                Intent intent = new Intent(this, COBChangeCardActivity.class);
                intent.putExtra("cnumber", cnumber);
                startActivity(intent);
                break;
        }
    }
}
