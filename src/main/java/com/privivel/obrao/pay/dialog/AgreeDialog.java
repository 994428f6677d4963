/*
 * Shows a statement screen with two detail links and two buttons, and maps each tap to a fixed
 * integer code for the caller. The dialog never dismisses itself, and back presses and outside
 * taps cannot close it. Closing or moving on is left wholly to the callback's handling of the
 * codes.
 */
package com.privivel.obrao.pay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.privivel.obrao.pay.R;

public class AgreeDialog extends Dialog {

    private Context context;
    private OnClickBtn onClickBtn;

    public interface OnClickBtn {
        void onClick(int type);
    }

    public AgreeDialog(@NonNull Context context, OnClickBtn onClickBtn) {
        super(context);
        this.context = context;
        this.onClickBtn = onClickBtn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_statement);
        // Codes are fixed per view: details1 gives 0, details2 gives 1, mBtn1 gives 2 and mBtn2
        // gives 3. Each listener skips the call when no callback was supplied, so a null callback
        // leaves every tap without effect.
        findViewById(R.id.details1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtn != null) {
                    onClickBtn.onClick(0);
                }
            }
        });
        findViewById(R.id.details2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtn != null) {
                    onClickBtn.onClick(1);
                }
            }
        });
        findViewById(R.id.mBtn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtn != null) {
                    onClickBtn.onClick(2);
                }
            }
        });
        findViewById(R.id.mBtn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBtn != null) {
                    onClickBtn.onClick(3);
                }
            }
        });

        // Turning off both cancel paths means the only ways out are the four buttons and whatever
        // the callback does with their codes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
