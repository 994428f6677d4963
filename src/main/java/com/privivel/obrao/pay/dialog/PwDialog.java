/*
 * Collects a payment password in an input field and passes the raw text to the callback when the
 * check button is pressed. Empty input shows a toast instead. The close icon dismisses the dialog,
 * but the check button does not, so the caller decides when to close it after handling the
 * password.
 */
package com.privivel.obrao.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.privivel.obrao.pay.R;

public class PwDialog extends Dialog {

    private Context context;
    private OnClickBtn onClickBtn;
    private EditText et_input;


    public interface OnClickBtn {
        void onClick(String s);
    }

    public PwDialog(@NonNull Context context, OnClickBtn onClickBtn) {
        super(context);
        this.context = context;
        this.onClickBtn = onClickBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_pay_password);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        et_input = findViewById(R.id.et_input);
        findViewById(R.id.bt_check).setOnClickListener(v -> {
            // TextUtils.isEmpty treats "" as empty, so an empty field never reaches the callback.
            // A field holding only spaces is not empty and is passed on as typed.
            if (TextUtils.isEmpty(et_input.getText().toString())) {
                Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
            } else {
                onClickBtn.onClick(et_input.getText().toString());
            }
        });
    }
}
