/*
 * Entry menu for the medical health section: a back image finishes the activity, and three images
 * open the appointment flow, the report query and the hospital introduction.
 */
package com.privivel.obrao.pay.activity.medicalhealth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.activity.QueryReport1Activity;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

public class MedicalHealthActivity extends AppCompatActivity {

    private ImageView mBack;
    private ImageView mAppointment;
    private ImageView mReport;
    private ImageView mBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_health);
        //设置沉浸式属性
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtil.setLightMode(this);
        initView();
    }

    /**
     * Each listener launches its screen without finishing this one, so this menu stays beneath the
     * screen it opens.
     */
    private void initView() {
        mBack = findViewById(R.id.iv_back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // ll_appointment and ll_report are held as ImageView fields, but only their click
        // listeners are used.
        mAppointment = findViewById(R.id.ll_appointment);
        mAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getApplicationContext() only names the package for the intent's component. The
                // launch itself goes through this activity, so no new-task flag is needed.
                startActivity(new Intent(getApplicationContext(), AppointmentActivity.class));

            }
        });
        mReport = findViewById(R.id.ll_report);
        mReport.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), QueryReport1Activity.class));
            }
        });
        mBanner = findViewById(R.id.iv_banner);
        mBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getApplicationContext(), HospitalIntroductionActivity.class));
            }
        });
    }
}
