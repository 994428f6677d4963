/*
 * Shows the former privacy policy from a fixed layout, with a see-through status bar and dark
 * status icons; the back arrow closes the screen.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

/**
 * The former privacy policy, opened from PrivacyPolicyActivity ("查看旧版隐私政策").
 */
public class OldPrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_privacy_policy);
        // The status bar is made transparent first, then light mode is applied to the same
        // window's status bar.
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
