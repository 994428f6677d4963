/*
 * A help-center menu screen: the back icon closes it, and the message row opens
 * HelpCenterDetailActivity. Before any views are wired, the status bar is made fully transparent
 * and switched to light mode.
 */
package com.privivel.obrao.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.WindowUtils;
import com.privivel.obrao.pay.utils.comm.StatusBarUtil;

public class HelpCenterActivity extends AppCompatActivity {

    private ImageView mBack;
    private LinearLayout mDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // The window styling is applied right after setContentView and before initView, which only
        // looks up views and attaches click listeners.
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
        mDetail = findViewById(R.id.ll_message);
        mDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new detail screen, and this screen stays beneath it.
                startActivity(new Intent(getApplicationContext(),HelpCenterDetailActivity.class));
            }
        });

    }
}
