package com.privivel.obrao.pay.utils.zxing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.utils.comm.ToastUtils;

/**
 * Stands in for the camera QR scanner (the camera is a device, not here): the code is typed in,
 * and "确定" returns it as the scan result, RESULT_OK with the extra RESULT (MainActivity reads it
 * as the store id).
 */
public class CaptureActivity extends AppCompatActivity {

    /** Extra holding the scanned code. */
    public static final String RESULT = "result";

    private EditText mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        mCode = findViewById(R.id.et_code);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = mCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入收款码");
                    return;
                }
                Intent data = new Intent();
                data.putExtra(RESULT, code);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
