/*
 * Shows the text passed in the "data" extra on one TextView, or the word "null" when that extra is
 * missing or empty.
 */
package com.privivel.obrao.pay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.privivel.obrao.pay.R;

public class CrashActivity extends AppCompatActivity {
    TextView mTextView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        mTextView = findViewById(R.id.mTextView);
        String data = getIntent().getStringExtra("data");
        // TextUtils.isEmpty covers both an absent extra (null) and an empty string.
        if (TextUtils.isEmpty(data)) {
            mTextView.setText("null");
        } else {
            mTextView.setText(data);
        }

    }
}
