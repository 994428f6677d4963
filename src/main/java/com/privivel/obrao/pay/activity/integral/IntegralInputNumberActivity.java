/*
 * Lets the user pick a member card number and opens IntegralDetailActivity for it. The "cnumber"
 * extra prefills the text box, the choose button opens IntegralCardBagActivity, and the confirm
 * button forwards cnumber as the same extra.
 */
package com.privivel.obrao.pay.activity.integral;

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

public class IntegralInputNumberActivity extends AppCompatActivity implements View.OnClickListener {

    private Button mChooseCard;
    private Button mSure;
    private EditText mCardNumber;
    private String cnumber;
    private ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_input_number);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());

        initView();

        // This listener replaces the activity-wide one set on mBack in initView, so a back tap
        // finishes the screen.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cnumber = getIntent().getStringExtra("cnumber");
        // A missing extra leaves the box empty rather than showing "null".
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_choose_card:
                startActivity(new Intent(IntegralInputNumberActivity.this, IntegralCardBagActivity.class));
                break;
            case R.id.bt_sure:
                // The confirm button checks and forwards the cnumber taken from the extra, not the
                // box text; null or empty shows the prompt toast and opens nothing.
                if (TextUtils.isEmpty(cnumber)) {
                    DialogTool.showToastDialog(IntegralInputNumberActivity.this, "请选择卡号");
                    return;
                }
                Intent intent = new Intent(IntegralInputNumberActivity.this, IntegralDetailActivity.class);
                intent.putExtra("cnumber", cnumber);
                startActivity(intent);
                break;
        }
    }
}
