/*
 * Entry screen for booking an appointment. Tapping the card panel opens the
 * card-number-and-password form, tapping the guest panel opens the individual guest form, and the
 * back icon closes the screen.
 */
package com.privivel.obrao.pay.activity.medicalhealth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

public class AppointmentActivity extends AppCompatActivity {

    private ImageView mBack;
    private ConstraintLayout mCardAppointment;
    private ConstraintLayout mGuestAppointment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        // Applies the same transparent status bar with light-mode icons as the points list screen.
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
        mCardAppointment = (ConstraintLayout) findViewById(R.id.layout_card_appointment);
        mCardAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither panel puts any extras on its Intent, so the next screens receive no card
                // or guest data from here.
                startActivity(new Intent(getApplicationContext(), AppointmentFillInCardAndPswActivity.class));
            }
        });
        mGuestAppointment = (ConstraintLayout) findViewById(R.id.layout_guest_appointment);
        mGuestAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), AppointmentIndividualGuestActivity.class));
            }
        });
    }
}
