/*
 * Shows the about screen. onCreate sets the layout, makes the status bar fully transparent with
 * light-mode icons, and then wires the views. The back icon finishes the screen. The version text
 * is filled from the installed package's versionName. Tapping the beian row opens BeiAnActivity
 * and passes it a web address.
 */
package com.privivel.obrao.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.StatusBarUtils;
import com.privivel.obrao.pay.utils.WindowUtils;

public class AboutUsActivity extends AppCompatActivity {

    // 返回按钮
    private ImageView mBack;
    // 版本号
    private TextView mVersion;
    LinearLayout beian;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        WindowUtils.setStatusBarFullTransparent(this);
        StatusBarUtils.setStatusBarLightMode(getWindow());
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

        mVersion = findViewById(R.id.tv_edition_number);
        // Shows an empty label when the version lookup fails or the manifest has no versionName.
        mVersion.setText(getAppVersionName(this));
        beian = (LinearLayout) findViewById(R.id.beian);
        beian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutUsActivity.this,BeiAnActivity.class);
                // The address travels in the intent extra keyed "data". The sender and the
                // receiving screen must use the same key.
                intent.putExtra("data","https://beian.miit.gov.cn");
                startActivity(intent);
            }
        });
    }

    /**
     * 获取软件的版本号及版本(逻辑：就是解析 AndroidManifest.xml文件中 <manifest>根结点中的 android:versionName属性)
     * @param context :上下文对象
     * @return 返回空串表示获取失败
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            //获取软件版本号，对应 AndroidManifest.xml下android:versionName
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null or empty versionName becomes "", so setText never receives null.
            if(TextUtils.isEmpty(versionName) || versionName.length() <= 0) {
                return "";
            } else {
                return versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only after NameNotFoundException. versionName is still its initial "" at that
        // point.
        return versionName;
    }
}
