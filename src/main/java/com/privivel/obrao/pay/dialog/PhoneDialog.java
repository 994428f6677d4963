/*
 * Shows a phone number passed in by the caller, with one button that only closes the dialog and
 * one that reports code 0 to the callback and then closes it. Back presses and outside taps are
 * disabled, so only these two buttons can end the dialog.
 */
package com.privivel.obrao.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.privivel.obrao.pay.R;

public class PhoneDialog extends Dialog {

    private Context context;
    private OnClickBtn onClickBtn;
    String phone;

    public interface OnClickBtn{
        void onClick(int type);
    }

    public PhoneDialog(@NonNull Context context, OnClickBtn onClickBtn,String phone) {
        super(context);
        this.context = context;
        this.onClickBtn = onClickBtn;
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_phone);
        findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The callback is null-checked but dismiss() runs either way. So btn2 always closes the
        // dialog, even when no callback was given.
        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtn != null) {
                    onClickBtn.onClick(0);
                }
                dismiss();
            }
        });

        TextView mTvPhone = findViewById(R.id.mTvPhone);
        // The phone string goes in unchanged; a null phone leaves the TextView empty.
        mTvPhone.setText(phone);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
