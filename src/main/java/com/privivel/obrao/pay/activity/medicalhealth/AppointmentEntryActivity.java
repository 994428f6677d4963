/*
 * Shows one exam card's name and number and turns the status text into that card's action, based
 * on Intent extras. When saveUpdate contains "0", the text reads as a view action and opens
 * AppointmentChangeTimeActivity with every stored extra. Otherwise, states chooses between booking
 * through AppointmentFillInformationActivity and a disabled used or expired label.
 */
package com.privivel.obrao.pay.activity.medicalhealth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

/**
 * 体检预约列表进入
 */
public class AppointmentEntryActivity extends AppCompatActivity {
    private ImageView mBack;
    private TextView mStates;
    private TextView mPhysicalExaminationName;
    private TextView mPhysicalExaminationCardNumber;
    private ImageView mBg;
    /**
     * All of these are read from the Intent in initView. saveUpdate must be non-null for the
     * indexOf check, and states must be non-null when the switch runs.
     */
    String cardNumber;
    String states;
    String saveUpdate;
    String cardName;
    String id;
    String name;
    String phone;
    String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_entry);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cardName = getIntent().getStringExtra("cardName");
        mPhysicalExaminationName = findViewById(R.id.tv_physical_examination_name);
        mPhysicalExaminationName.setText(cardName);
        cardNumber = getIntent().getStringExtra("cardNumber");
        mPhysicalExaminationCardNumber = findViewById(R.id.tv_physical_examination_card_number);
        mPhysicalExaminationCardNumber.setText(cardNumber);
        states = getIntent().getStringExtra("states");
        saveUpdate = getIntent().getStringExtra("saveUpdate");
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        time = getIntent().getStringExtra("time");
        mStates = findViewById(R.id.tv_states);
        mBg = findViewById(R.id.iv_bg);
        // indexOf matches "0" anywhere in the string, so a value such as "10" also takes this
        // branch, not only an exact "0".
        if (saveUpdate.indexOf("0") != -1) {
            mStates.setText("查看");
            mStates.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AppointmentEntryActivity.this,
                            AppointmentChangeTimeActivity.class);
                    intent.putExtra("cardNumber", cardNumber);
                    intent.putExtra("saveUpdate", saveUpdate);
                    intent.putExtra("cardName", cardName);
                    intent.putExtra("phone", phone);
                    intent.putExtra("name", name);
                    intent.putExtra("time", time);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });
        } else {
            // A states value other than "0", "1" or "2" leaves mStates with its layout text and no
            // click listener.
            switch (states) {
                case "0": // 未使用
                    mStates.setText("预约");
                    mStates.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AppointmentEntryActivity.this,
                                    AppointmentFillInformationActivity.class);
                            // Only the card number and saveUpdate go to the booking form; id,
                            // name, phone and time are not forwarded.
                            intent.putExtra("cardNumber", cardNumber);
                            intent.putExtra("saveUpdate", saveUpdate);
                            startActivity(intent);
                        }
                    });
                    break;
                case "1": // 已使用
                    mStates.setText("已使用");
                    // Used and expired cards share the same disabled state and background image;
                    // only the label differs.
                    mStates.setEnabled(false);
                    mBg.setBackgroundResource(R.mipmap.icon_used);
                    break;
                case "2": // 过期
                    mStates.setText("过期");
                    mStates.setEnabled(false);
                    mBg.setBackgroundResource(R.mipmap.icon_used);
                    break;
            }
        }
    }
}
