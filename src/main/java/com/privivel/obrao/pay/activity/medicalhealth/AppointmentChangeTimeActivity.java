/*
 * Shows an existing appointment's card number, card name, person's name and time, all read from
 * Intent extras, and lets the user go on to choose a new time. The values are kept in fields so
 * the change button's listener can forward some of them to AppointmentChooseTimeActivity. The
 * cancel and back buttons both just close the screen.
 */
package com.privivel.obrao.pay.activity.medicalhealth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

public class AppointmentChangeTimeActivity extends AppCompatActivity {

    private ImageView mBack;
    private Button mCancel;
    private TextView mCardNumber;
    private TextView mCardName;
    private TextView mName;
    private TextView mTime;
    private Button mChange;
    String cardNumber;
    String cardName;
    String saveUpdate;
    String id;
    String phone2;
    String name;
    String time;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_change_time);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    private void initView() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Cancel behaves exactly like back: the screen closes with nothing sent or changed.
        mCancel = (Button) findViewById(R.id.bt_cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // saveUpdate and id are never displayed; they are only passed on to the time-choosing
        // screen.
        saveUpdate = getIntent().getStringExtra("saveUpdate");
        id = getIntent().getStringExtra("id");


        cardNumber = getIntent().getStringExtra("cardNumber");
        mCardNumber = (TextView) findViewById(R.id.tv_card_number);
        mCardNumber.setText(cardNumber);
        cardName =  getIntent().getStringExtra("cardName");
        mCardName = (TextView) findViewById(R.id.tv_project);
        mCardName.setText(cardName );

        // This value is read from the "phone" extra but forwarded under the key "phone2", so the
        // next screen has to read it by that name.
        phone2 = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");
        mName = (TextView) findViewById(R.id.tv_name);
        mName.setText(name );
        time = getIntent().getStringExtra("time");
        mTime = (TextView) findViewById(R.id.tv_time);
        mTime.setText(time );
        mChange = (Button) findViewById(R.id.bt_change);

        mChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only cardNumber, saveUpdate, phone2 and id are forwarded. The name, time and
                // cardName shown on this screen are not passed on.
                Intent intent = new Intent(AppointmentChangeTimeActivity.this,AppointmentChooseTimeActivity.class);
                intent.putExtra("cardNumber",cardNumber);
                intent.putExtra("saveUpdate",saveUpdate);
                intent.putExtra("phone2",phone2);
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
    }
}
