/*
 * A static page. onCreate sets its layout, makes the status bar fully transparent with dark icons,
 * and wires the back arrow to finish; no data is loaded, so the rules shown come entirely from the
 * layout.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

/**
 * Account cancellation rules (注销细则), opened from the cancellation sheet of AccountsSetUpActivity.
 */
public class CancellationDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation_details);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        // The back arrow only finishes, returning to the cancellation sheet that opened this page.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
