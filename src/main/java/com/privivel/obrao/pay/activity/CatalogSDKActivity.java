/*
 * A static page. onCreate sets its layout, makes the status bar fully transparent with dark icons,
 * and wires the back arrow; the SDK list itself lives in the layout and no request is made.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

/**
 * The catalogue of third-party SDKs in the app (已接入第三方SDK目录), linked from the privacy policy.
 */
public class CatalogSDKActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog_sdk);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
        // Finishing returns to the screen that opened this one.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
