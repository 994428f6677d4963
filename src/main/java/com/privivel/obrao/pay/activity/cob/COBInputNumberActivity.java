/*
 * Screen where the user enters or confirms a card number and then moves on to the detail screen
 * with it. onCreate sets the layout, makes the status bar transparent with light-mode icons and
 * wires the views. It then fills the number field from the "cnumber" intent extra. The choose-card
 * button opens COBCardBagActivity, and the confirm button forwards the trimmed number under the
 * same "cnumber" key to COBDetailActivity.
 */
package com.privivel.obrao.pay.activity.cob;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.MainActivity;
import com.privivel.obrao.pay.utils.DialogTool;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

public class COBInputNumberActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mBack;
    private Button mChooseCard;
    private Button mSure;
    private EditText mCardNumber;
    private  String cnumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cob_input_number);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        initView();
        // This replaces the listener that initView set on mBack, so a back tap starts MainActivity
        // directly and never reaches onClick.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(i);
            }
        });
        cnumber= getIntent().getStringExtra("cnumber");
        // A missing extra leaves the field empty rather than showing the text "null".
        if( cnumber==null){
            mCardNumber.setText("");
        }else{
            mCardNumber.setText( cnumber);
        }
    }

    private void initView() {
        mChooseCard = findViewById(R.id.bt_choose_card);
        mSure = findViewById(R.id.bt_sure);
        mChooseCard.setOnClickListener(this);
        mSure.setOnClickListener(this);
        mCardNumber = findViewById(R.id.et_card_number);
        mCardNumber.setOnClickListener(this);
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_choose_card:
                Intent intent = new Intent(this, COBCardBagActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_sure:
                // Input made only of spaces trims to empty, so the dialog shows and no screen
                // opens.
                if (TextUtils.isEmpty(mCardNumber.getText().toString().trim())) {
                    DialogTool.showToastDialog(this, "请选择卡号");
                    return;
                }
                Intent intent1= new Intent(this,COBDetailActivity.class);
                // The value is trimmed again here, so " 6222 " is sent as "6222".
                intent1.putExtra("cnumber", mCardNumber.getText().toString().trim());
               startActivity(intent1);
                break;
        }
    }

    /**
     * Only checks that the trimmed number is non-empty and shows a toast if it is. It starts no
     * screen and sends nothing.
     */
    private void submit() {
        String cardNumber = mCardNumber.getText().toString().trim();
        if (TextUtils.isEmpty(cardNumber)) {
            Toast.makeText(this, "请输入转入卡号", Toast.LENGTH_SHORT).show();
        }
    }
}
